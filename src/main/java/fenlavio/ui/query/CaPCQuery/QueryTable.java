/*
 * Shows an editable Swing table of query entries whose model always keeps one empty row at the
 * bottom for new input. Finished edits go through editingStopped, which can run the value through
 * a LookupFilter, writes it, clears the columns of the opposite exclusive group, and then adds or
 * removes rows so that exactly the last row stays blank. The model's insert methods fill that
 * blank row and append a fresh one. removeRow never deletes it. Column headers can be turned into
 * button-like renderers whose pressed look is driven by a header mouse listener.
 */
package fenlavio.ui.query.CaPCQuery;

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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class QueryTable extends JTable {

	String[] colNames = { "A", "B", "C" };

	Class[] colClasses = null;

	LookupFilter filter;
	static JPanel Pane;

	int[] exclusiveCols1 = null;

	int[] exclusiveCols2 = null;

	public QueryTableModel model;

	private JScrollPane scrollPane;

	Vector items = new Vector();

	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setSize(405, 305);
		QueryTable table = new QueryTable(new String[] { "name", "not" },
				new Class[] { Object.class, Boolean.class }, null);
		JScrollPane scrollPane = new JScrollPane(table);
		f.setContentPane(scrollPane);
		f.setVisible(true);
		// Each of the four items goes into column 0 of the current blank row and appends a new
		// one, so rows 0 to 3 are filled and row 4 is the blank row.
		table.model.insertItems(new Object[] { "a", "b", "c", new JButton("bla") }, 0);
		System.out.println("output " + table.model.getValueAt(0, 0));
		System.out.println("output " + table.model.getValueAt(1, 0));
		System.out.println("output " + table.model.getValueAt(2, 0));
		System.out.println("           " + table.model.isCellEditable(0, 0));
	}

	/**
	 * colNames and colClasses are read directly by the model, so their lengths set the column
	 * count and column classes; filter may be null.
	 */
	public QueryTable(String[] colNames, Class[] colClasses, LookupFilter filter) {

		this.colNames = colNames;
		this.colClasses = colClasses;
		this.filter = filter;
		model = new QueryTableModel();
		setModel(model);
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_DELETE)
					model.removeSelectedRows();
			}
		});
		getTableHeader().setReorderingAllowed(false);
		// Calls the model's override, which narrows Boolean columns now that the model is
		// installed; it reads colClasses without a null check.
		model.fireTableStructureChanged();

		// The pane returned by getPane wraps this second JTable, which shares the same model, not
		// this table.
		JTable tab = new JTable(model);
		scrollPane = new JScrollPane(tab);

		scrollPane.getViewport();
	}

	private boolean contains(int[] nums, int num) {
		if (nums == null)
			return false;
		for (int i = 0; i < nums.length; i++)
			if (nums[i] == num) {
				return true;
			}
		return false;
	}

	/**
	 * Wenn die Eingabe der Tabelle Stopt wird wird ueberprueft ob in der Tabellenzeile nur gueltige Daten stehen. Sind noch Eintraege moeglich wird eine neue Zeile eingefuegt.
	 */
	public void editingStopped(ChangeEvent e) {
		TableCellEditor editor = getCellEditor();
		if (editor != null) {
			Object value = null;
			if (filter != null) {
				value = filter.filter(editor.getCellEditorValue(), getEditingColumn());
			} else {
				value = editor.getCellEditorValue();
			}
			if (value == null)
				return;
			setValueAt(value, getEditingRow(), getEditingColumn());
			// remove new values in the other group (if two groups of entries
			// exists)
			if (exclusiveCols1 != null && exclusiveCols2 != null) {
				// Example: with groups {0} and {1}, finishing an edit in column 0 of row 2 sets
				// row 2, column 1 to null.
				if (contains(exclusiveCols1, getEditingColumn())) {
					for (int i = 0; i < exclusiveCols2.length; i++) {
						setValueAt(null, getEditingRow(), exclusiveCols2[i]);
					}
				} else if (contains(exclusiveCols2, getEditingColumn())) {
					for (int i = 0; i < exclusiveCols1.length; i++) {
						setValueAt(null, getEditingRow(), exclusiveCols1[i]);
					}
				}
			}
			model.fireTableRowsUpdated(getEditingRow(), getEditingRow());
			removeEditor();
		}
		if (getSelectedRow() < 0)
			return;
		// A non-blank last row means the user just filled the blank row, so a new one is appended.
		// A blank row elsewhere was emptied and is removed.
		if (getSelectedRow() == model.getRowCount() - 1) {
			if (!model.rowEmpty(getSelectedRow()))
				model.addEmptyRow();
		} else {
			if (model.rowEmpty(getSelectedRow()))
				model.removeRow(getSelectedRow());
		}
	}

	/**
	 * Each call adds another mouse listener to the shared header, one per button column, each with
	 * its own renderer.
	 */
	public void setButtonHeader(int col) {
		String name = colNames[col];
		ButtonHeaderRenderer renderer = new ButtonHeaderRenderer(name);
		TableColumnModel colmodel = getColumnModel();
		colmodel.getColumn(col).setHeaderRenderer(renderer);
		JTableHeader header = getTableHeader();
		header.addMouseListener(new HeaderListener(header, renderer));
	}

	/**
	 * Does nothing here; header button actions end in this call.
	 */
	public void buttonHeaderPressed() {
	}

	/**
	 * This function shows which entry cant be a part of an row
	 */
	public void setExclusiveEntry(int[] cols1, int[] cols2) {
		exclusiveCols1 = cols1;
		exclusiveCols2 = cols2;
	}

	public JScrollPane getPane() {
		return scrollPane;
	}
	/*
	 * @return the query table model
	 */
	public QueryTableModel getQueryTableModel() {
		return model;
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
			// The press marks the column only when points 7 pixels to either side hit the same
			// column, so presses near a column border are ignored.
			int col2 = header.columnAtPoint(new Point(p.x + 7, p.y));
			int col3 = header.columnAtPoint(new Point(p.x - 7, p.y));
			if (col == col2 && col == col3) {
				renderer.setPressedColumn(col);
				header.repaint();
			}
		}

		public void mouseReleased(MouseEvent e) {
			renderer.setPressedColumn(-1);
			header.repaint();
		}
	}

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

		/**
		 * The header value is ignored; the text always comes from the stored name, and the button
		 * looks pressed only while its column is the pushed one.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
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

	/**
	 * Implementation eines Tabellenmodels
	 */
	class QueryTableModel extends AbstractTableModel {
		Vector rowData = new Vector();

		/**
		 * Creates the blank row that the rest of the model relies on being last.
		 */
		public QueryTableModel() {
			addEmptyRow();
		}
		/**
		 * Setzt die bevorzugte Breite der Boolean-Spalten auf ein Minimum
		 */
		public void fireTableStructureChanged() {
			super.fireTableStructureChanged();
			for (int i = 0; i < colClasses.length; i++) {
				if (colClasses[i] == Boolean.class) {
					getColumnModel().getColumn(i).setPreferredWidth(5);
				}
			}
		}

		/**
		 * Prueft, ob eine Tabellenzeile leer ist
		 * @return True, falls die Zeile keine Eintraege enthaelt (Boolean-Zellen werden ignoriert)
		 */
		public boolean rowEmpty(int row) {
			boolean result = true;
			for (int i = 0; i < colNames.length; i++) {
				Object o = getValueAt(row, i);
				if (o instanceof String)
					result = result && (o == null || (((String) o).equals("")));
				else if (o instanceof Boolean) {
					// Boolean cells do not affect emptiness
				} else
					result = result && (o == null);
			}
			return result;
		}

		public void addEmptyRow() {
			Vector emptyRowVector = new Vector();
			for (int i = 0; i < colNames.length; i++) {
				emptyRowVector.addElement(null);
			}
			rowData.addElement(emptyRowVector);
			fireTableRowsInserted(rowData.size() - 1, rowData.size() - 1);
		}

		/**
		 * Rows are removed from the highest index down, so earlier removals do not shift the rows
		 * still to be removed.
		 */
		public void removeSelectedRows() {
			int[] rows = getSelectedRows();
			Arrays.sort(rows);
			for (int i = rows.length - 1; i >= 0; i--)
				removeRow(rows[i]);
		}

		/**
		 * Stops at the blank last row because removeRow skips it, so one empty row remains.
		 */
		public void removeAllRows() {
			for (int i = getRowCount() - 1; i >= 0; i--)
				removeRow(i);
		}

		public void removeRow(int row) {
			// The last row is the input row and is never deleted.
			if (row == getRowCount() - 1)
				return;
			rowData.removeElementAt(row);
			fireTableRowsDeleted(row, row);
		}

		/**
		 * Counts only real entries, leaving out the blank row.
		 */
		public int size() {
			return getRowCount() - 1;
		}

		public void insertItems(Object[] items, int col) {
			for (int i = 0; i < items.length; i++) {
				insertItem(items[i], col);
			}
		}
		/**
		 * Writes items[i] into column i, so items may be no longer than the column count.
		 */
		public void insertItemrow(Object[] items, int col) {
			int row = getRowCount() - 1;
			for (int i = 0; i < items.length; i++) {
				setValueAt(items[i], row, i);
			}
			addEmptyRow();
		}

		public void insertItem(Object item, int col) {
			int row = getRowCount() - 1;
			setValueAt(item, row, col);
			addEmptyRow();
		}

		/**
		 * Scans every row, including the blank one; null cells never match.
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

		public Class getColumnClass(int c) {
			// If colClasses is null, the NullPointerException is caught and every column reports
			// Object.
			try {
				return colClasses[c];
			} catch (NullPointerException npe) {
				return Object.class;
			}
		}

		/**
		 * Only columns 0 and 1 are editable, whatever the row.
		 */
		public boolean isCellEditable(int row, int col) {
			boolean status = true;
			if (col <= 1)
				status = true;
			else
				status = false;
			return status;
		}

		public void setValueAt(Object value, int row, int col) {
			((Vector) rowData.elementAt(row)).setElementAt(value, col);
		}
	}

}
