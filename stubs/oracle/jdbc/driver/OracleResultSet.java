/*
 * Stand-in for oracle.jdbc.driver.OracleResultSet (Oracle's JDBC driver, which cannot be had):
 * the result set of the database stand-in, with getBFILE.
 */
package oracle.jdbc.driver;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BFILE;

public interface OracleResultSet extends ResultSet {

    /** The file that the column names, null when the column is SQL NULL. */
    BFILE getBFILE(int columnIndex) throws SQLException;
}
