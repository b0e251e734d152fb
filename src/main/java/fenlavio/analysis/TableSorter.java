/*
 * Wraps another table model and shows its rows through an index array instead of copying data:
 * getValueAt maps each view row to a model row. Change events from the wrapped model rebuild the
 * index and reapply the last sort, and header clicks choose the column and direction.
 */
package fenlavio.analysis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows the rows of a table model sorted by one column. A click on a column
 * header of the table sorts by that column; a second click on the same
 * header reverses the order.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

    TableModel model;
    /**
     * View row i shows model row indexes[i]; the order is {0,1,2} until a sort, and becomes
     * {2,0,1} if row 2 holds the smallest value.
     */
    Integer[] indexes;
    /**
     * -1 means never sorted, so tableChanged forwards the event instead of sorting again.
     */
    int sortColumn = -1;
    boolean ascending = true;

    public TableSorter(TableModel model) {
        this.model = model;
        model.addTableModelListener(this);
        reallocateIndexes();
    }

    void reallocateIndexes() {
        indexes = new Integer[model.getRowCount()];
        for (int row = 0; row < indexes.length; row++) {
            indexes[row] = Integer.valueOf(row);
        }
    }

    public void sortByColumn(final int column, final boolean ascending) {
        sortColumn = column;
        this.ascending = ascending;
        // Arrays.sort on objects is stable, so rows with equal values keep their previous relative
        // order.
        Arrays.sort(indexes, new Comparator() {
            public int compare(Object a, Object b) {
                int result = compareValues(model.getValueAt(((Integer) a).intValue(), column),
                        model.getValueAt(((Integer) b).intValue(), column));
                return ascending ? result : -result;
            }
        });
        fireTableDataChanged();
    }

    int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            // Nulls sort first: two nulls give 0-0=0, null against a value gives 0-1=-1, and a
            // value against null gives 1.
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        // Values of different classes fall back to comparing their strings, so Integer 10 and
        // String "9" compare as "10" < "9".
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    public void addMouseListenerToHeaderInTable(final JTable table) {
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
                if (viewColumn == -1) {
                    return;
                }
                int column = table.convertColumnIndexToModel(viewColumn);
                // Clicking the current sort column flips the direction; any other column starts
                // ascending.
                sortByColumn(column, column == sortColumn ? !ascending : true);
            }
        });
    }

    public void tableChanged(TableModelEvent e) {
        // Rebuilt first because the row count may have changed; this drops the previous sorted
        // order.
        reallocateIndexes();
        if (sortColumn >= 0) {
            sortByColumn(sortColumn, ascending);
        } else {
            fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
        }
    }

    public int getRowCount() {
        return indexes.length;
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(indexes[row].intValue(), column);
    }
}
