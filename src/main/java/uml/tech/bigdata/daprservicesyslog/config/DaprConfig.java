/*
 * Exposes one shared DaprClient bean, built with the default builder settings, for injection
 * wherever Dapr calls are made.
 */
package uml.tech.bigdata.daprservicesyslog.config;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DaprConfig {

    @Bean
    public DaprClient daprClient(){
        return new DaprClientBuilder().build();
    }
}
