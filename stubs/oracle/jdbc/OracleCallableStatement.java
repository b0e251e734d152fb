/*
 * Stand-in for oracle.jdbc.OracleCallableStatement (Oracle's JDBC driver, which cannot be had):
 * the callable statement of the database stand-in, with getARRAY.
 */
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.ARRAY;

public interface OracleCallableStatement extends CallableStatement {

    /** The array out parameter at the given index, null when it is SQL NULL. */
    ARRAY getARRAY(int parameterIndex) throws SQLException;
}
