package fenlavio.analysis;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AccessQuery {
    /**
     * ODBC data source name
     */
    public String dataSource;
    public String jdbcOdbcDataSource;

    private Connection connect;

    /**
     * Constructor to define <TT>dataSource</TT> as the ODBC data source
     */
    public AccessQuery(String dataSource) {
      this.dataSource = dataSource;
    }


    /**
     * Allocates driver, open connection
     */
    public void activate() {
      try {
        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
        // For the data source "Expression" this gives "jdbc:odbc:Expression".
        jdbcOdbcDataSource = "jdbc:odbc:"+dataSource;
        connect = DriverManager.getConnection(jdbcOdbcDataSource, "", "");
      }
      catch (Exception ex) {
        // Failure is only printed, so connect stays null and the next createStatement call throws
        // NullPointerException.
        System.err.println("Exception: " + ex.getMessage());
      }
    }


    public void CloseConnection(){
   	  try {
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
      Statement query = null;
      ResultSet result = null;

      // Connects on the first query, or again after CloseConnection.
      if (connect == null) this.activate();

	  try{
      	// Unlike AccessOraSchema, this result set is updatable as well as scrollable.
      	query = connect.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_UPDATABLE);
      	// Closing the returned result set also closes this statement.
      	query.closeOnCompletion();

    	   result = query.executeQuery(QueryString);
		} catch (SQLException ex) {
      		System.err.println("SQLException: " + ex.getMessage());
		}
      return result;
	}

}
