/*
 * Stand-in for sun.jdbc.odbc.JdbcOdbcDriver (the JDBC-ODBC bridge, gone from the JDK since
 * Java 8, and the MS Access data source behind it). It accepts every jdbc:odbc:<DSN> URL and any
 * user and connects to the H2 database of the Oracle stand-in, with the schema named like the
 * data source (jdbc:odbc:Expression reads schema EXPRESSION) as the current schema.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.jdbc.driver.OracleDriver;

public class JdbcOdbcDriver extends OracleDriver {

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        // info is ignored, unlike the bridge, which passes user and password to ODBC.
        return OracleDriver.openDatabase(url.substring("jdbc:odbc:".length()).toUpperCase());
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:odbc:");
    }
}
