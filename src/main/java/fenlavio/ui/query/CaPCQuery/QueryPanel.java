package fenlavio.ui.query.CaPCQuery;

import fenlavio.data.oracle.ReactionQueryOrcl;
import fenlavio.ui.query.reactionQuery.TableEntry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * The criterion panels of the query "compound as participant". The button in
 * the header of each table opens the LookupDialog with the names to choose
 * from; getEvent() tells the dialog which table was meant.
 */
public class QueryPanel {

	public static QueryTable tableOfReactant;

	public static QueryTable tableOfProduct;

	public static QueryTable tableOfEcnumber;

	static String event = "";

	ReactionQueryOrcl rq = new ReactionQueryOrcl();

	public QueryPanel() {
		tableOfReactant = new LookupTable(new String[] { "Reactant", "not" },
				new Class[] { String.class, Boolean.class }, "reactant");
		tableOfProduct = new LookupTable(new String[] { "Product", "not" },
				new Class[] { String.class, Boolean.class }, "product");
		tableOfEcnumber = new LookupTable(new String[] { "EC", "EC", "EC", "EC", "Name", "not" },
				new Class[] { String.class, String.class, String.class, String.class, String.class, Boolean.class },
				"ecnumber");
	}

	public static String getEvent() {
		return event;
	}

	public Component reactantQueryPanel() {
		return tablePanel("Reactants", tableOfReactant);
	}

	public Component productQueryPanel() {
		return tablePanel("Products", tableOfProduct);
	}

	public Component ecnumberQueryPanel() {
		return tablePanel("EC Number", tableOfEcnumber);
	}

	JPanel tablePanel(String title, QueryTable table) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(new TitledBorder(title));
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	/**
	 * the names the LookupDialog offers for the table of the given event; the
	 * EC classes come as "2.7.1.1.   name", which the dialog splits at the dots
	 */
	Object[] lookupList(String tableEvent) {
		if (tableEvent.equals("reactant")) {
			ArrayList all = rq.getNameOfAllReactant();
			Object[] names = new Object[all.size()];
			for (int i = 0; i < all.size(); i++)
				names[i] = ((TableEntry) all.get(i)).Name;
			return names;
		} else if (tableEvent.equals("product"))
			return rq.getAllProduct().toArray();
		else
			return rq.getEzymeList("").toArray();
	}

	class LookupTable extends QueryTable {
		String tableEvent;

		LookupTable(String[] colNames, Class[] colClasses, String tableEvent) {
			super(colNames, colClasses, null);
			this.tableEvent = tableEvent;
			setButtonHeader(0);
		}

		// called while the header is painted: the modal dialog opens after the painting
		public void buttonHeaderPressed() {
			event = tableEvent;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					LookupDialog lookupDialog = new LookupDialog();
					lookupDialog.setList(lookupList(tableEvent));
					lookupDialog.setVisible(true);
				}
			});
		}
	}
}
