/*
 * Loads the Oracle JDBC driver, opens a connection, runs one query joining organism, name and gene
 * tables, and closes the result set, statement and connection in the reverse order they were
 * opened.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

// Dadurch wird eine Verbindung zur Oracle Datenbank erstellt
public class JDBC {
    public static void main(String args[]) throws Exception {
        // Loading the driver class registers it with DriverManager, so the thin URL below can be
        // resolved to that driver.
        Class.forName("oracle.jdbc.driver.OracleDriver");
        Connection con=DriverManager.getConnection("jdbc:oracle:thin:@oradb.example:1521:sabio",
                                                   "DB_USER","DB_PASSWORD");
        Statement stmt=con.createStatement();
        ResultSet res = stmt.executeQuery("select ng.name from individorganism i, biochemobjname ni,"
                                          +" biochemobjname ng, gene g where i.metabiochemobjid = ni.nameofbiochemobj and"
                                          +" g.metabiochemobjid = ng.nameofbiochemobj");
        res.close();
        stmt.close();
        con.close();
    }
}
