/*
 * Opens JDBC connections to an Oracle database from a driver class, URL and credentials held in
 * fields. It wraps statement creation and query execution so that errors become a stored message
 * and a null return instead of exceptions. Callers chain getConnection, createStmt and SQLSearch
 * and read getExceptionMessage after a failure.
 */
package compound;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Provides the connection to the database
 */
public class Query{

  private String drivername =
      "oracle.jdbc.driver.OracleDriver";
  private String connectionString =
      "jdbc:oracle:thin:@db.example:1521:sabionew";
  private String username;
  private String password;
  /**
   * Overwritten by each getConnection call, which opens a new connection every time.
   */
  private Connection conn;
  /**
   * Text of the latest failure; a successful call does not clear it.
   */
  private String exceptionMessage;
  private String schema = " ALTER  SESSION SET CURRENT_SCHEMA = MYCOTESTDB ";

  /**
   * Constructor
   */
  public Query() {
      this.password = "<password>";
      this.username = "<username>";
  }


  public void setDrivername(String drivername){
    this.drivername = drivername;
  }

  public void setConnectionString(String connectionString){
    this.connectionString = connectionString;
  }

  public void setUsername(String username){
    this.username = username;
  }

  public void setPassword(String password){
    this.password = password;
  }

  public String getDrivername(){
    return this.drivername;
  }

  public String getConnectionString(){
    return this.connectionString;
  }

  public String getUsername(){
    return this.username;
  }

  public String getPassword(){
    return this.password;
  }

  /**
   * Forms the connection to the database
   */
  public Connection getConnection(){

   try  {
         Class.forName(drivername);
         conn = DriverManager.getConnection(connectionString,username,password);
         // Sets the session schema so that unprefixed table names resolve. If this step fails, the
         // error goes to exceptionMessage and the open connection is still returned.
         SQLSearch(schema, createStmt(conn));
   } //try
   catch (ClassNotFoundException cnf){
          exceptionMessage = cnf.toString();
          conn = null;
        }
  catch(SQLException sqle){
     exceptionMessage = sqle.toString();
     conn = null;
     }
     return conn;
   }


  /**
   * manages the Exception Message
   */
  public String getExceptionMessage(){
    return exceptionMessage;
  }

  public ResultSet SQLSearch(String sql, Statement stmt){

    try  {
         // Catches any Exception, including the NullPointerException from a null statement, and
         // returns null.
         return stmt.executeQuery(sql);
        } //try
    catch(Exception sqle){
          this.exceptionMessage = sqle.toString();
          return null;
        } //catch
  } //function SQLSearch

  /**
   * creates the statement to the database
   */
  public Statement createStmt(Connection con){

    try  {
            return con.createStatement();
         } //try
     catch(Exception sqle){
           this.exceptionMessage = sqle.toString();
           return null;
         } //catch

  } //function createStmt
}
