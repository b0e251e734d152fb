package fenlavio.data.oracle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

/**
 * This class is a creations of the connection to a oracle database and sending a query to 
 * this database.  
 * 
 */
public class OracleQuery {
	/* name of the oracle driver */
	private String drivername;
	/* connection string to <code>drivername</code> */
	private String connectionString;
	/* name of the user */
	private String username;
	/* password of the user */
	private String password;
	/* conenction between java and oracle */
	private java.sql.Connection conn;
	/* a execption massage */
	private String exceptionMessage;
	/* Schema */
	private String schema;

	/**
	 * This method will be used in each new instance of this <code>class</code>.
	 * The method sets the <code>drivername</code>,
	 *  the <code>connectionString</code>, the <code>password</code>, 
	 *  the <code>username</code>. This will be done from an  file named  
	 * <code>db.prop</code>. Otherwise, he will set the data with default values.  
	 */    
	public OracleQuery() 
	{	
		// db.prop is looked up in the working directory. When it exists, none of the defaults
		// below apply, so any key missing from the file leaves its field null.
		File propfile = new File( "db.prop" );
		if ( propfile.exists() ) 
		{
			try 
			{
				Properties source = new Properties();
				// A failed load is only printed and the constructor does not throw. Fields read
				// before the failure keep their values and the rest stay null.
				source.load( new FileInputStream( propfile ) );

				// The keys read are driver, url, pwd and usr. The schema field is set only in the
				// default branch, so with db.prop present getConnection runs no session schema
				// statement.
				drivername = source.getProperty( "driver" );
				connectionString = source.getProperty( "url" );
				password = source.getProperty( "pwd" );
				username = source.getProperty( "usr" );
			} 
			catch ( IOException e ) 
			{
				e.printStackTrace();
			}
		} 
		else 
		{
						
			/* setting the drivername */
			drivername = "oracle.jdbc.driver.OracleDriver";

			/* setting the connection string */
			connectionString = "jdbc:oracle:thin:@dbserver.example:1521:SABIONEW";
			
			/* Schema query */
			schema=" ALTER  SESSION SET CURRENT_SCHEMA = MYCOTESTDB ";
			
			/* setting the password */
			password = "DB_PASSWORD";

			/* setting the username */
			username = "mycotestdb";		
		}	
		
	}
	
	public static void main(String[] args) 
	{
		
	}
	
	/**
	 * This method set the driver name of an instance.
	 * 
	 * @param drivername the driver name of an oracle connection
	 * 
	 */
	public void setDrivername(String drivername) 
	{
		this.drivername = drivername;
	}

	/**
	 * This method sets the the connection string of an instance.
	 * 
	 * @param connectionString the connection string of an oracle connection
	 * 
	 */
	public void setConnectionString(String connectionString) 
	{
		this.connectionString = connectionString;
	}
	
	/**
	 * This method set the name of the user.
	 * 
	 * @param username the name of a user of an instance
	 * 
	 */
	public void setUsername(String username) 
	{
		this.username = username;
	}
	
	/**
	 * This method set the password of an instance.
	 * 
	 * @param password the password of the user of an instance
	 * 
	 */
	public void setPassword(String password) 
	{
		this.password = password;
	}

	/**
	 * This method returns the driverName of an instance.
	 * 
	 * @return driverName
	 */
	public String getDrivername() 
	{
		return this.drivername;
	}

	/**
	 * This method returns the connectionstring of an instance.
	 *  
	 * @return connectionstring
	 * 
	 */
	public String getConnectionString() 
	{
		return this.connectionString;
	}

	/**
	 * This method returns the username of an instance.
	 * 
	 * @return username of the user of an instance
	 */
	public String getUsername() 
	{
		return this.username;
	}

	/**
	 * This method returns the password of an instance.
	 * 
	 * @return password of the user of an instance
	 */
	public String getPassword() 
	{
		return this.password;
	}

	/**
	 * This method creates a connection to a oracle database
	 * 
	 * @return a connection to a oracle database
	 */
	public java.sql.Connection getConnection() 
	{
		// Every call opens a new connection and overwrites conn, and the caller must close what is
		// returned. On failure the result is null and the reason is in getExceptionMessage.
		try 
		{
			//loads the Oracle JDBC Driver and creates an instance of it.
			Class.forName( drivername );

			//creates a connection to the specified oracle database
			conn = DriverManager.getConnection( connectionString, username, password );
				
			// schema query
			if ( schema != null )
			   SQLSearch( schema, createStmt( conn ) );
		}
		catch ( ClassNotFoundException cnf ) 
		{
			// Errors are not rethrown. exceptionMessage is never cleared on success, so it can
			// still hold text from an earlier failure.
			exceptionMessage = cnf.toString();
			conn = null;
		}
		catch ( java.sql.SQLException sqle ) 
		{
			exceptionMessage = sqle.toString();
			conn = null;
		}
		return this.conn;
	}
	
	/**
	 * This method returns a exception message.
	 * 
	 * @return the exception message
	 */
	public String getExceptionMessage() 
	{
		return exceptionMessage;
	}

	/**
	 * This method generates a search.
	 * 
	 * @param sql the sql string
	 * @param stmt the statement to execute the query with
	 * @return a search 
	 */
	public java.sql.ResultSet SQLSearch( String sql, Statement stmt ) 
	{
		// Any exception, including a null stmt, gives null and records the message, so callers
		// must check for null. The schema statement in getConnection also goes through here, so
		// its failure still returns the connection.
		try 
		{	
			//executes a sql string and returns the result		
	    	return stmt.executeQuery( sql );
		}
		catch ( Exception sqle ) 
		{
			exceptionMessage = sqle.toString();
			return null;
		}
	}
	
	/**
	 * This method creates a statement
	 * 
	 * @param con the conection to a database
	 * @return a statement
	 */
	public Statement createStmt( Connection con )
	{
		try 
		 {	
			// A null con throws inside the try, which is caught, so the result is null rather than
			// an exception.
			return con.createStatement();
		  }
		    catch ( Exception sqle ) 
			{
		  	    exceptionMessage = sqle.toString();
		  	    return null;
			}
	}
	
	/**
	 * This method updates the statement
	 * 
	 * @param s an Oracle query 
	 * @param stmt the current statement
	 */
	public void SQLUpdate( String s, Statement stmt ) 
	{
		try 
		{
			// Failures are only printed to stdout and not stored in exceptionMessage, so callers
			// cannot tell that an update failed.
			stmt.executeUpdate( s );   			 
		}
		catch ( Exception e ) 
		{
			System.out.println( e.toString() );
		}
	}
	
	/**
	 * Opens its own connection from db.prop or the defaults. On an SQLException it prints the
	 * trace and returns the rows read so far, possibly an empty array, never null.
	 */
	public static String[] runQuerySelectString( String query, String colname ) 		
	{
		Vector v = new Vector();
		try
		{
			OracleQuery oq = new OracleQuery();
			Connection con = oq.getConnection();
			// A null connection is turned into an SQLException so the one catch below handles it.
			if ( con == null ) throw new SQLException( oq.getExceptionMessage() );
			Statement stmt = con.createStatement();
			ResultSet res = stmt.executeQuery( query );

			while( res.next() )
				v.add( res.getString( colname ) );
			
		    stmt.close();
		    con.close();
		}
		catch( SQLException e )
		{
			e.printStackTrace();
		}
		
		String[] arr = new String[v.size()];
		v.toArray( arr );
		
		return arr;
	}
	
	/**
	 * Returns two parallel arrays, [0] the scol strings and [1] the icol values as Integer, where
	 * the same index is the same row. For example, rows ("a",3),("b",5) give {{"a","b"},{3,5}}.
	 * getInt yields 0 for SQL NULL.
	 */
	public static Object[][] runQuerySelectStringInt( 
			String query, 
			String scol, 
			String icol ) 		
	{
		Vector sv = new Vector();
		Vector iv = new Vector();
		try
		{
			OracleQuery oq = new OracleQuery();
			Connection con = oq.getConnection();
			if ( con == null ) throw new SQLException( oq.getExceptionMessage() );
			Statement stmt = con.createStatement();
			ResultSet res = stmt.executeQuery( query );
 
			while( res.next() )
			{
				sv.add( res.getString( scol ) );
				iv.add( new Integer( res.getInt( icol ) ) );
			}
			
		    stmt.close();
		    con.close();
		}
		catch( SQLException e )
		{
			e.printStackTrace();
		}
		
		Object[] sarr = new Object[sv.size()];
		sv.toArray( sarr );
		Object[] iarr = new Object[iv.size()];
		iv.toArray( iarr );
		
		return new Object[][] { sarr, iarr };
	}
	
	/**
	 * Same layout as runQuerySelectStringInt, but both columns are read as strings.
	 */
	public static Object[][] runQuerySelectStringString( 
			String query, 
			String scol, 
			String icol ) 		
	{
		Vector sv = new Vector();
		Vector iv = new Vector();
		try
		{
			OracleQuery oq = new OracleQuery();
			Connection con = oq.getConnection();
			if ( con == null ) throw new SQLException( oq.getExceptionMessage() );
			Statement stmt = con.createStatement();
			ResultSet res = stmt.executeQuery( query );
 
			while( res.next() )
			{
				sv.add( res.getString( scol ) );
				iv.add( res.getString( icol ) );
			}
			
		    stmt.close();
		    con.close();
		}
		catch( SQLException e )
		{
			e.printStackTrace();
		}
		
		Object[] sarr = new Object[sv.size()];
		sv.toArray( sarr );
		Object[] iarr = new Object[iv.size()];
		iv.toArray( iarr );
		
		return new Object[][] { sarr, iarr };
	}
}
