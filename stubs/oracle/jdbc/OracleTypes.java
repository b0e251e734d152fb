/*
 * Stand-in for oracle.jdbc.OracleTypes (Oracle's JDBC driver, which cannot be had):
 * the type code of a VARRAY out parameter.
 */
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes {
    public static final int ARRAY = Types.ARRAY;
}
