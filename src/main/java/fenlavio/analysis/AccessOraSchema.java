/*
 * Opens an Oracle connection through the thin JDBC driver and runs scrollable, read-only queries
 * on it. QueryDatabase calls activate itself whenever no connection is held, so callers may query
 * without connecting first. After CloseConnection, the next query opens a new connection.
 */
package fenlavio.analysis;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AccessOraSchema {
    /**
     * Null until activate succeeds and again after CloseConnection; QueryDatabase tests it to
     * decide whether to connect.
     */
    private Connection connect = null;
    ResultSet result;
    String theDriver="oracle.jdbc.driver.OracleDriver";
    // Data source name
    public String dataSource;
    public String oracleDatasource;

    DatabaseMetaData dbmd;

    /**
     * Constructor to define <TT>dataSource</TT> as the data source
     */
    public AccessOraSchema(String dataSource) {
      this.dataSource = dataSource;
    }

    /**
     * Allocates driver, open connection
     */
    public void activate() {
      try {
        Class.forName(theDriver);
        oracleDatasource = "jdbc:oracle:thin:@dbserver.example:1521:sabionew";
        connect = DriverManager.getConnection(oracleDatasource,"DB_USER", "DB_PASSWORD");
  	  connect.isReadOnly();
        dbmd = connect.getMetaData ( );
        connect.setAutoCommit(false);
      }
      catch (Exception ex) {
        System.err.println("Oracle DB Exception with schema Tessa: " + ex.getMessage());
        // Because the exception is rethrown unchecked, a failed connect ends QueryDatabase before
        // any statement is created.
        throw new IllegalStateException(ex);
      }
    }


    public void CloseConnection(){
   	  try {
        // If no connection is open, the resulting exception is printed here rather than passed on.
        connect.close();
        connect = null;
      }
      catch (Exception ex) {
        System.err.println("Exception: " + ex.getMessage());
      }
    }


    /**
     * Allocates statement, executes query and return result set
     *
     * @param QueryString is SQL statement which delivers result set
     */
    public ResultSet QueryDatabase(String QueryString) {
      result = null;

      if (connect == null) this.activate();

	  try{
  	    Statement query = connect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                              ResultSet.CONCUR_READ_ONLY);
      	// The statement closes itself once its result set is closed, so closing the returned
      	// result also frees the statement.
      	query.closeOnCompletion();
      	connect.setAutoCommit(false);

    	  result = query.executeQuery(QueryString);
		} catch (SQLException ex) {
      		// On failure the message is printed and null is returned, so callers must check the
      		// result.
      		System.err.println("SQLException: " + ex.getMessage());
		}
      return result;
	}

}
