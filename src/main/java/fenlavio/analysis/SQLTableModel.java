/*
 * Copies every row of a JDBC result set into memory so a Swing table can show it. The constructor
 * reads through the cursor once, storing each cell as a string. Column counts and names are still
 * read from the result set's metadata on every call, and fall back to zero or "?" if that call
 * throws.
 */
package fenlavio.analysis;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class SQLTableModel extends AbstractTableModel
{

protected ResultSet results;

protected Vector table;

public SQLTableModel(ResultSet results) throws SQLException
{
    super();
    this.results = results;
    table = new Vector();
        while (results.next()) 
            {
            Vector row = new Vector();
            // JDBC columns are numbered from 1, so i runs from 1 up to and including the count.
            for (int i = 1; i <= getColumnCount(); i++) row.addElement(results.getString(i));
             table.addElement(row);
            }
}

public int getColumnCount() 
{
    try 
        {
        return results.getMetaData().getColumnCount();
        } catch (SQLException e) {} 
    return 0;
}


public String getColumnName(int col) 
    {
    try 
        {
        // Swing column indexes start at 0, so column 0 is read as JDBC column 1.
        return results.getMetaData().getColumnName(col+1);
        } catch (SQLException e) {} 
    return "?";
    }

public int getRowCount() { return table.size(); }


public Object getValueAt(int row, int col) 
    { 
    return ((Vector) table.elementAt(row)).elementAt(col);
    }
}
