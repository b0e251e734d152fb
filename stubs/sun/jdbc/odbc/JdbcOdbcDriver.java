/*
 * Stand-in for sun.jdbc.odbc.JdbcOdbcDriver (the JDBC-ODBC bridge, gone from the JDK since
 * Java 8, and the MS Access data source behind it). It accepts every jdbc:odbc:<DSN> URL and any
 * user and connects to the H2 database of the Oracle stand-in, with the schema named like the
 * data source (jdbc:odbc:Expression reads schema EXPRESSION) as the current schema.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.jdbc.driver.OracleDriver;

public class JdbcOdbcDriver implements Driver {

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
        return OracleDriver.openDatabase(url.substring("jdbc:odbc:".length()).toUpperCase());
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:odbc:");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
