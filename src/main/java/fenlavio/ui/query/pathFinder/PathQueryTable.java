/*
 * A JTable whose inner model stores rows as Vectors and keeps a spare blank row at the bottom for
 * typing new entries. When an edit ends, the value can pass through a PathLookupFilter, is written
 * to the cell, and can blank out the opposite group of "exclusive" columns in that row. After
 * that, rows are added or removed so there is at most one blank row, at the end. The Delete key
 * removes the selected rows, and a header cell can be turned into a clickable button. The model
 * reads the table's colNames and colClasses arrays, so those arrays decide how many columns it has
 * and what types they hold.
 */
package fenlavio.ui.query.pathFinder;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * PathQueryTable.java
 *
 */
public class PathQueryTable extends JTable 
{
    /**
     * Placeholder names only; the constructor replaces this array before the model is built.
     */
    String[] colNames = {"A","B","C"};
    Class[] colClasses = null;
	PathLookupFilter filter;
    static JPanel Pane;

    /**
     * Two groups of column indices; if either array is null, editingStopped skips the
     * exclusive-column clearing.
     */
    int[] exclusiveCols1 = null;
    int[] exclusiveCols2 = null;

    public QueryTableModel model;
	private JScrollPane scrollPane;

    Vector items = new Vector();

	
	//test
	public static void main(String[] arg){
		
	}
	//end test

    /**
     * PathQueryTable constructor
     */
    public PathQueryTable (String[] colNames, Class[] colClasses, PathLookupFilter filter)
    {

	this.colNames = colNames;
	this.colClasses = colClasses;
	this.filter = filter;

	// The model must be created after colNames is assigned, because its constructor calls
	// addEmptyRow, which sizes the first row from colNames.length.
	model = new QueryTableModel();
	setModel(model);

        // Pressing Delete removes every selected row except the last, because removeRow refuses to
        // delete the last row.
        addKeyListener( new KeyAdapter()
            {
                public void keyPressed (KeyEvent e)
                {
                    if (e.getKeyCode() == KeyEvent.VK_DELETE)
                    {
                        model.removeSelectedRows();
                    }
                }
            }
            );

        // Fixed column order keeps view indices equal to model indices. setButtonHeader, the
        // exclusive-column arrays and the header listener all use these indices interchangeably.
        getTableHeader().setReorderingAllowed(false);

        // Runs after setModel so that the table's column model already holds columns when Boolean
        // columns are narrowed.
        model.fireTableStructureChanged();
        
        //inserted for the scroll bar 
        scrollPane = new JScrollPane(this);
        scrollPane.getViewport();
        // end insertion

    }
    //***** end of Constructor ********




    //***** private utilities *********
    private boolean contains (int[] nums, int num)
    {
        // A null group never contains anything, so a null exclusive array matches no column.
        if (nums == null) return false;
        for (int i=0; i < nums.length; i++)
            if (nums[i] == num) return true;
        return false;
    }

    // *** CELL EDITOR STUFF ***
    /**
     * editingStopped from CellEditorListener
     */
    public void editingStopped (ChangeEvent e)
    {
        // Takes the edited value, filtered by column if a filter is set. It stores the value,
        // clears the exclusive counterpart columns, fires a row update and closes the editor. Then
        // it tidies the rows around the current selection.
        Object value = null;
        TableCellEditor editor = getCellEditor();

        if (editor != null)
        {
            if (filter != null)
                value = filter.filter( editor.getCellEditorValue(), getEditingColumn() );
            else
                value = editor.getCellEditorValue();

            // A null from the filter or editor abandons the edit: the editor stays open and the
            // row tidying below does not run.
            if (value == null) return;

            // Press OK automagically ;-)
            setValueAt (value, getEditingRow(), getEditingColumn());

            // exclusive columns
            if (exclusiveCols1 != null && exclusiveCols2 != null)
            {
                // A << B
                if (contains( exclusiveCols1, getEditingColumn() ))
                {
                    // Example: with exclusiveCols1 = {0} and exclusiveCols2 = {1,2}, editing
                    // column 0 sets columns 1 and 2 of the same row to null, and editing column 1
                    // sets column 0 to null.
                    for (int i=0; i < exclusiveCols2.length; i++)
                        setValueAt (null, getEditingRow(), exclusiveCols2[i]);
                }
                // B << A
                else if (contains( exclusiveCols2, getEditingColumn() ))
                {
                    for (int i=0; i < exclusiveCols1.length; i++)
                        setValueAt (null, getEditingRow(), exclusiveCols1[i]);
                }
            }

            // Both calls read getEditingRow before removeEditor, because JTable resets the editing
            // row to -1 when the editor is removed.
            model.fireTableRowsUpdated (getEditingRow(), getEditingRow());
            removeEditor();
        }

        // With no selected row there is nothing to tidy.
        if (getSelectedRow() < 0) return;

        // Last Row. If not empty, add a new row to keep focus
        if (getSelectedRow() == model.getRowCount()-1)
        {
            // Once the bottom row holds data, a new blank row is appended so there is always a
            // free row to type into.
            if (! model.rowEmpty (getSelectedRow()) )
                model.addEmptyRow();
        }
        else // Some row in between
        {
            // If the current row is empty, remove it to avoid confusing the user!
            if (model.rowEmpty (getSelectedRow()))
                model.removeRow (getSelectedRow());
        }

    }
    /**
     * setButtonHeader
     */
    public void setButtonHeader (int col)
    {
        // col indexes both colNames and the column model. Each call registers one more mouse
        // listener on the shared header.
        String name = colNames[col];
        ButtonHeaderRenderer renderer = new ButtonHeaderRenderer(name);
        TableColumnModel colmodel = getColumnModel();
        colmodel.getColumn(col).setHeaderRenderer (renderer);

        JTableHeader header = getTableHeader();
        header.addMouseListener (new HeaderListener (header, renderer));
    }
    /**
     * buttonHeaderPressed
     */
    public void buttonHeaderPressed()
    {
    }
    /**
     * A << B, B << A
     */
    public void setExclusiveEntry (int[] cols1, int[] cols2)
    {
        // The arrays are kept as given and are read on every later edit.
        exclusiveCols1 = cols1;
        exclusiveCols2 = cols2;
    }
    //***** Public utilities
    
	public JScrollPane getPane(){
        return scrollPane;
    }


    public QueryTableModel getQueryTableModel()
    {
        return model;
    }

    //***** Inner classes *******************
    class HeaderListener extends MouseAdapter
    {
        JTableHeader header;
        ButtonHeaderRenderer renderer;

        HeaderListener (JTableHeader header, ButtonHeaderRenderer renderer)
        {
            this.header = header;
            this.renderer = renderer;
        }

        public void mousePressed (MouseEvent e)
        {
            Point p = e.getPoint();
            // A press counts as a button press only if the points 7 pixels to the left and right
            // are in the same column. Example: a column spanning x = 0..104, pressed at x = 100,
            // has x = 107 in the next column, so no press is registered. Presses near a border are
            // left for column resizing.
            int col = header.columnAtPoint(p);
            int colRight = header.columnAtPoint( new Point(p.x+7, p.y) );
            int colLeft  = header.columnAtPoint( new Point(p.x-7, p.y) );
            // left + right border + center => Button press
            if (col == colRight && col == colLeft)
            {
                renderer.setPressedColumn(col);
                header.repaint();
            }
        }

        public void mouseReleased (MouseEvent e)
        {
            // Every HeaderListener on the header receives the release. Only the one whose renderer
            // is installed on the pushed column clicks it, and doClick ends in
            // buttonHeaderPressed.
            if (renderer.pushedColumn >= 0 && header.getColumnModel().getColumn(renderer.pushedColumn).getHeaderRenderer() == renderer)
                renderer.doClick(0);
            // Cleared on every release, even when no button was hit, so no header stays drawn
            // pressed.
            renderer.setPressedColumn(-1);
            header.repaint();
        }
    }

    class ButtonHeaderRenderer extends JButton implements TableCellRenderer, ActionListener
    {
        /**
         * Column currently drawn pressed, or -1 for none.
         */
        int pushedColumn;
        String name = "";

        public ButtonHeaderRenderer (String name)
        {
            pushedColumn = -1;
            setMargin( new Insets(0,0,0,0) );
            this.name = name;
            addActionListener(this);
        }

        public void actionPerformed (ActionEvent e)
        {
            buttonHeaderPressed();
        }

        public Component getTableCellRendererComponent (JTable table, Object value,
                                                        boolean isSelected, boolean hasFocus, int row, int column)
        {
            // One button instance paints each header cell it is installed on, so its pressed and
            // armed state is reset on every call by comparing the column with pushedColumn.
            setText (name + "  [...]");

            boolean isPressed = (column == pushedColumn);
            getModel().setPressed(isPressed);
            getModel().setArmed(isPressed);
            return this;
        }

        public void setPressedColumn(int col)
        {
            pushedColumn = col;
        }
    }

    class QueryTableModel extends AbstractTableModel
    {
        /**
         * One Vector per row, each holding colNames.length cells. The last row is the spare entry
         * row.
         */
        Vector rowData = new Vector();

        public QueryTableModel()
        {
            // The table starts with just the spare blank row.
            addEmptyRow();
        }

        public void fireTableStructureChanged()
        {
            // The super call makes the table rebuild its columns. Widths are set afterwards so
            // they apply to the new columns.
            super.fireTableStructureChanged();

            // All Boolean column have width = 5
            for (int i=0; colClasses != null && i < colClasses.length; i++)
                if (colClasses[i] == Boolean.class)
                    getColumnModel().getColumn(i).setPreferredWidth(5);

			 
        }

        public boolean rowEmpty (int row)
        {
            // Booleans are ignored and Strings must be empty; any other value must be null.
            // Example: a row {"", Boolean.TRUE, null} counts as empty.
            boolean result = true;

            for (int i=0; i < colNames.length; i++)
            {
                Object o = getValueAt(row, i);

                if (o instanceof String)
                {
                    result = result && ((o == null || ((String)o).equals( "" ) ));
                }
                else if (! (o instanceof Boolean) )
                {
                    // Non-String, non-Boolean must be null
                    result = result && o == null;
                }
            }

            return result;
        }


        public void addEmptyRow()
        {
            Vector emptyRowVector = new Vector();
            for (int i=0; i < colNames.length; i++)
                emptyRowVector.addElement (null);

            rowData.addElement(emptyRowVector);

            // Reports the new row by its index, which is the old size.
            fireTableRowsInserted (rowData.size()-1, rowData.size()-1);
        }


        public void removeSelectedRows()
        {
            // Indices are sorted and removed from the highest down, so each removal does not shift
            // the rows still waiting. Example: selected {3,1} removes row 3, then row 1.
            int[] rows = getSelectedRows();
            Arrays.sort(rows);

            for (int i=rows.length-1; i >= 0; i--)
                removeRow(rows[i]);
        }

        public void removeAllRows()
        {
            // Goes from the bottom up and stops short of the last row, which removeRow refuses to
            // delete, so one row always remains.
            for (int i=getRowCount()-1; i >= 0; i--)
                removeRow(i);
        }


        public void removeRow(int row)
        {
            // The final (=last row) cannot be removed
            if (row == getRowCount()-1) return;

            rowData.removeElementAt(row);

            fireTableRowsDeleted (row, row);
        }

        public int size()
        {
            // Counts rows without the spare bottom row.
            return getRowCount() - 1;
        }


        public void insertItems (Object[] items, int col)
        {
            // Writes items[i] into column i of the spare row, then appends a new spare row. More
            // items than columns makes Vector.setElementAt throw.
            int row = getRowCount()-1;
            for (int i=0; i < items.length; i++)
                setValueAt (items[i], row, i);

            addEmptyRow();
        }
        public void insertItemsV (Object[] items, int col)
        {
            // Places each item in column col of its own row. Example: three items give three
            // filled rows followed by one blank row.
            int row = getRowCount()-1;
            for (int i=0; i < items.length; i++)
                insertItem (items[i], col);
        }


        public void insertItem (Object item, int col)
        {
            // Fills the current spare row and then appends a fresh one, so the filled row is no
            // longer last.
            int row = getRowCount()-1;
            setValueAt (item, row, col);

            addEmptyRow();
        }

        public boolean contains (Object o, int col)
        {
            // Scans all rows, including the blank one, skipping null cells and comparing with
            // equals.
            for (int i=0; i < rowData.size(); i++)
            {
                Vector column = (Vector) rowData.elementAt(i);
                if (column.elementAt(col) != null &&
                    column.elementAt(col).equals(o))
                {
                    return true;
                }
            }

            return false;
        }

        public int getColumnCount()
        {
            return colNames.length;
        }

        public int getRowCount()
        {
            return rowData.size();
        }

        public String getColumnName (int col)
        {
            return colNames[col];
        }

        public Object getValueAt (int row, int col)
        {
            return ((Vector)rowData.elementAt(row)).elementAt(col);
        }

        public Class getColumnClass (int c)
        {
			
            try {
                // A null colClasses array is caught as a NullPointerException and reported as
                // Object. An index beyond the array is not caught.
                return colClasses[c];
            } catch (NullPointerException npe) {
                return Object.class;
            }

        }

        public boolean isCellEditable (int row, int col)
        {
            boolean status = true;

            // Only columns 0 and 1 can be edited.
            if (col <= 1)
                status = true;
            else
                status = false;

            return status;
        }

        /**
         * Writes in place without firing a change event. editingStopped fires the row update
         * itself after all its writes.
         */
        public void setValueAt (Object value, int row, int col)
        {
            ((Vector)rowData.elementAt(row)).setElementAt(value, col);
        }
    }
}
