/*
 * Holds the Dapr app IDs of the services that requests are forwarded to.
 */
package uml.tech.bigdata.daprservicesyslog.config;

public class Constant {
    public static final String MySQLCommon = "dapr-service-mysql-common";
    public static final String MySQLAgri   = "dapr-service-mysql-agri";
}
