/*
 * Boots the Spring application, and component scanning from this package picks up the
 * configuration, aspect and controllers below it.
 */
package uml.tech.bigdata.daprservicesyslog;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务 系统日志
 */
@SpringBootApplication
public class DaprServiceSyslogApplication {
    public static void main(String[] args) {
        SpringApplication.run(DaprServiceSyslogApplication.class, args);
    }
}
