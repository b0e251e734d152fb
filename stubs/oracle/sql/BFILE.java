/*
 * Stand-in for oracle.sql.BFILE (Oracle's JDBC driver, which cannot be had):
 * a read-only file outside the tables. The row holds the file's name, which the
 * stand-in reads as a resource of the stubs folder (e.g. images/MP3201.tif).
 */
package oracle.sql;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

public class BFILE {
    private final String name;
    private InputStream in;

    public BFILE(String name) {
        this.name = name;
    }

    public boolean fileExists() throws SQLException {
        return BFILE.class.getResource("/" + name) != null;
    }

    public void openFile() throws SQLException {
        in = BFILE.class.getResourceAsStream("/" + name);
        if (in == null) {
            throw new SQLException("BFILE not found: " + name);
        }
    }

    public boolean isFileOpen() throws SQLException {
        return in != null;
    }

    public InputStream getBinaryStream() throws SQLException {
        if (in == null) {
            throw new SQLException("BFILE is closed: " + name);
        }
        return in;
    }

    public void closeFile() throws SQLException {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            throw new SQLException(e);
        }
        in = null;
    }
}
