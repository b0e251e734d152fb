/*
 * Stand-in for oracle.sql.ARRAY (Oracle's JDBC driver, which cannot be had):
 * a VARRAY value, read back as rows (1-based index, element).
 */
package oracle.sql;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ARRAY {
    private final Array array;

    public ARRAY(Array array) {
        this.array = array;
    }

    public ResultSet getResultSet() throws SQLException {
        return array.getResultSet();
    }
}
