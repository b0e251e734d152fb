/*
 * A JTable whose model always keeps one blank row at the bottom, where the user types new entries.
 * When an edit is committed, editingStopped can pass the value through the LookupFilter, clears
 * any column set declared exclusive with the edited one, then adds a blank row below a filled last
 * row or removes a row that became empty. The Delete key removes the selected rows. Columns chosen
 * with setButtonHeader draw their header as a button whose click ends in buttonHeaderPressed. The
 * table sits in its own scroll pane, which callers get from getPane.
 */
package fenlavio.ui.query.reactionQuery;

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

public class QueryTable extends JTable{

	public static void main(String[] args){
	}

	String[] colNames = { "A", "B", "C" };

	Class[] colClasses = null;

	LookupFilter filter;

	static JPanel Pane;

	int[] exclusiveCols1 = null;

	int[] exclusiveCols2 = null;

	int[] exclusiveCols3 = null;

	int[] exclusiveCols4 = null;

	public QueryTableModel model;

	private JScrollPane scrollPane;

	Vector h = new Vector();

	/**
	 * The fields are assigned before the model is built because the model's constructor reads
	 * colNames.length to create its first blank row.
	 */
	public QueryTable(String[] colNames, Class[] colClasses, LookupFilter filter) {
		this.colNames = colNames;
		this.colClasses = colClasses;
		this.filter = filter;
		model = new QueryTableModel();
		this.setModel(model);
		this.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_DELETE) {
					model.removeSelectedRows();
				}
			}
		});
		this.getTableHeader().setReorderingAllowed(false);

		// Called after setModel so the column model exists when the override narrows the Boolean
		// columns.
		model.fireTableStructureChanged();

		// Create the scroll pane and add the table to it.
		scrollPane = new JScrollPane(this);
		scrollPane.getViewport();
	}

	/**
	 * A null array counts as containing nothing, so unset exclusive groups never match.
	 */
	private boolean contains(int[] nums, int num) {
		if (nums == null) {
			return false;
		} else
			for (int i = 0; i < nums.length; i++) {
				if (nums[i] == num) {
					return true;
				}
			}
		return false;
	}

	public void editingStopped(ChangeEvent e) {
		TableCellEditor editor = this.getCellEditor();
		this.setCellEditor(editor);
		if (editor != null) {
			Object value = null;
			if(filter!=null){
				// The filter gets the raw editor value and the column index, and its result is
				// what gets stored.
				value = filter.filter(editor.getCellEditorValue(), this.getEditingColumn());;
			}
			else{
				value = editor.getCellEditorValue();
			}
			// A null value from the filter or the editor returns at once, so nothing is written
			// and no rows are added or removed.
			if(value == null){
				return;
			}
			this.setValueAt(value, this.getEditingRow(), this.getEditingColumn());
			// Example: after setExclusiveEntry({0}, {1, 2}), editing column 0 sets columns 1 and 2
			// of that row to null, and editing column 2 sets column 0 to null.
			if (exclusiveCols1 != null && exclusiveCols2 != null){
				if (this.contains(exclusiveCols1, this.getEditingColumn())) {
					for (int i = 0; i < exclusiveCols2.length; i++) {
						this.setValueAt(null, this.getEditingRow(), exclusiveCols2[i]);
					}
				} else if (this.contains(exclusiveCols2, this.getEditingColumn())) {
					for (int i = 0; i < exclusiveCols1.length; i++) {
						this.setValueAt(null, this.getEditingRow(), exclusiveCols1[i]);
					}
				}
			}
			// The model's setValueAt fires no event, so the row is repainted here.
			model.fireTableRowsUpdated(this.getEditingRow(), this.getEditingRow());
			this.removeEditor();
		}

		// if no row is selected then just return
		if (this.getSelectedRow() < 0) {
			return;
		} 

		// if the last row has been filled then add a new empty row
		// if another row has been emptied then delete the row
		else if (this.getSelectedRow() == model.getRowCount() - 1) {
			if (!model.rowEmpty(this.getSelectedRow())) {
				model.addEmptyRow();
			}
		} else if (model.rowEmpty(this.getSelectedRow())) {
			model.removeRow(this.getSelectedRow());
		}

	}
	
	/**
	 * Each call adds another listener to the header, which all the header columns share.
	 * HeaderListener.mouseReleased checks the renderer so that only the listener that owns the
	 * pushed column clicks its button.
	 */
	public void setButtonHeader(int col) {
		String name = colNames[col];
		ButtonHeaderRenderer renderer = new ButtonHeaderRenderer(name);
		TableColumnModel colmodel = this.getColumnModel();
		colmodel.getColumn(col).setHeaderRenderer(renderer);
		JTableHeader header = this.getTableHeader();
		header.addMouseListener(new HeaderListener(header, renderer));
	}

	/**
	 * One button instance paints every cell of its column's header. It shows the pressed look only
	 * while pushedColumn matches the column being painted.
	 */
	class ButtonHeaderRenderer extends JButton implements TableCellRenderer, ActionListener {
		int pushedColumn;

		String name = "";

		public ButtonHeaderRenderer(String name) {
			pushedColumn = -1;
			setMargin(new Insets(0, 0, 0, 0));
			this.name = name;
			addActionListener(this);
		}

		public void actionPerformed(ActionEvent e) {
			buttonHeaderPressed();
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			setText(name + "  [...]");
			boolean isPressed = (column == pushedColumn);
			getModel().setPressed(isPressed);
			getModel().setArmed(isPressed);
			return this;
		}

		public void setPressedColumn(int col) {
			pushedColumn = col;
		}
	}

	class HeaderListener extends MouseAdapter {
		JTableHeader header;

		ButtonHeaderRenderer renderer;

		HeaderListener(JTableHeader header, ButtonHeaderRenderer renderer) {
			this.header = header;
			this.renderer = renderer;
		}

		public void mousePressed(MouseEvent e) {
			Point p = e.getPoint();
			int col = header.columnAtPoint(p);
			// The press counts only if the points 7 pixels to the left and right fall in the same
			// column. This ignores presses near a column border.
			int col2 = header.columnAtPoint(new Point(p.x + 7, p.y));
			int col3 = header.columnAtPoint(new Point(p.x - 7, p.y));
			if (col == col2 && col == col3) {
				renderer.setPressedColumn(col);
				header.repaint();
			}
		}

		public void mouseReleased(MouseEvent e) {
			if (renderer.pushedColumn >= 0 && header.getColumnModel().getColumn(renderer.pushedColumn).getHeaderRenderer() == renderer)
				renderer.doClick(0);
			renderer.setPressedColumn(-1);
			header.repaint();
		}
	}

	/**
	 * Hook for header button clicks. It does nothing here.
	 */
	public void buttonHeaderPressed() {
	}

	
	
	
	public void setExclusiveEntry(int[] cols1, int[] cols2) {
		exclusiveCols1 = cols1;
		exclusiveCols2 = cols2;
	}

	public JScrollPane getPane() {
		return scrollPane;
	}

	public QueryTableModel getQueryTableModel() {
		return model;
	}

	public class QueryTableModel extends AbstractTableModel {
		Vector rowData = new Vector();

		public QueryTableModel() {
			addEmptyRow();
		}

		/**
		 * Widths are set after super because a structure change can rebuild the table's columns.
		 */
		public void fireTableStructureChanged() {
			super.fireTableStructureChanged();
			for (int i = 0; QueryTable.this.colClasses != null && i < QueryTable.this.colClasses.length; i++) {
				if (QueryTable.this.colClasses[i] == Boolean.class) {
					QueryTable.this.getColumnModel().getColumn(i).setPreferredWidth(5);
				}
			}
		}

		public boolean rowEmpty(int row) {
			boolean result = true;
			for (int i = 0; i < colNames.length; i++) {
				Object o = this.getValueAt(row, i);
				// Only String and Integer cells can make a row non-empty. Nulls and other types
				// are skipped. The Integer test compares with an empty String, which never
				// succeeds, so any Integer makes the row non-empty.
				if (o instanceof String) {
					result = result && ((o == null || ((String) o).equals("")));
				} else if (o instanceof Boolean) {
					continue;
				} else if (o instanceof Integer) {
					result = result && (o == null || ((Integer) o).equals(""));
				} else {
					continue;
				}
			}
			// true if no String or Integer data was found in the row
			return result;
		}

		public void addEmptyRow() {
			Vector emptyRowVector = new Vector();
			for (int i = 0; i < colNames.length; i++) {
				emptyRowVector.addElement(null);
			}
			rowData.addElement(emptyRowVector);
			this.fireTableRowsInserted(rowData.size() - 1, rowData.size() - 1);
		}

		/**
		 * Rows are removed from the highest index down, so earlier removals do not shift the
		 * indices still to be removed. The trailing blank row is kept by removeRow.
		 */
		public void removeSelectedRows() {
			int[] rows = QueryTable.this.getSelectedRows();
			Arrays.sort(rows);
			for (int i = rows.length - 1; i >= 0; i--) {
				this.removeRow(rows[i]);
			}
		}

		/**
		 * This leaves only the trailing blank row.
		 */
		public void removeAllRows() {
			for (int i = this.getRowCount() - 1; i >= 0; i--) {
				this.removeRow(i);
			}
		}

		public void removeRow(int row) {
			// don't allow removal of last row. this last row always provides a
			// place where the user can place new information
			if (row == this.getRowCount() - 1) {
				return;
			}
			// removeElementAt shifts every later row up by one.
			rowData.removeElementAt(row);
			this.fireTableRowsDeleted(row, row);
		}

		/**
		 * Counts only the data rows, leaving out the trailing blank row.
		 */
		public int size() {
			return getRowCount() - 1;
		}

		/**
		 * Fills columns 0 to items.length-1 of the blank row, which then becomes a data row, and
		 * appends a new blank row. More items than columns throws from Vector.setElementAt.
		 * setVisible resolves to the enclosing table.
		 */
		public void insertItems(Object[] items, int col) {
			int row = this.getRowCount() - 1;
			for (int i = 0; i < items.length; i++) {
				this.setValueAt(items[i], row, i);
			}
			addEmptyRow();
			setVisible(true);
		}

		/**
		 * Each item goes into column col of its own new row. Example: with one data row plus the
		 * blank row, three items fill rows 1 to 3, the blank row ends up at index 4, and rows 1 to
		 * 4 are reported as inserted.
		 */
		public void insertItemsV(Object[] items, int col) {
			int row = this.getRowCount() - 1;
			for (int i = 0; i < items.length; i++) {
				this.insertItem(items[i], col);
				setVisible(true);
			}
			this.fireTableRowsInserted(row, this.getRowCount() - 1);
		}

		public void insertItem(Object item, int col) {
			int row = this.getRowCount() - 1;
			this.setValueAt(item, row, col);
			addEmptyRow();
			setVisible(true);
		}

		/**
		 * Scans every row, including the blank one. Null cells are skipped, so searching for null
		 * returns false.
		 */
		public boolean contains(Object o, int col) {
			for (int i = 0; i < rowData.size(); i++) {
				Vector column = (Vector) rowData.elementAt(i);
				if (column.elementAt(col) != null && column.elementAt(col).equals(o)) {
					return true;
				}
			}
			return false;
		}

		public int getColumnCount() {
			return colNames.length;
		}

		public int getRowCount() {
			return rowData.size();
		}

		public String getColumnName(int col) {
			return colNames[col];
		}

		public Object getValueAt(int row, int col) {
			return ((Vector) rowData.elementAt(row)).elementAt(col);
		}

		/**
		 * With no column classes given, every column reports Object.class.
		 */
		public Class getColumnClass(int c) {
			try {
				return colClasses[c];
			} catch (NullPointerException npe) {
				return Object.class;
			}
		}

		public boolean isCellEditable(int row, int col) {
			boolean status = true;
			// Columns 0 to 5 are editable, and any later column is read-only.
			if (col <= 5) {
				status = true;
			} else {
				status = false;
			}
			return status;
		}

		/**
		 * The cell is written without firing an event, so callers must notify listeners
		 * themselves.
		 */
		public void setValueAt(Object value, int row, int col) {
			((Vector) rowData.elementAt(row)).setElementAt(value, col);
		}

	};

}
