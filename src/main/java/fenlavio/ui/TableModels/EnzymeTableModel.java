/*
 * Table model that takes its rows and column names when built and refuses every cell edit.
 */
package fenlavio.ui.TableModels;

import javax.swing.table.DefaultTableModel;

public class EnzymeTableModel extends DefaultTableModel {

    public EnzymeTableModel(Object[][] data, Object[] colnames) {
        super(data, colnames);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
