/*
 * Builds the criterion tables of the reaction query and the bordered, scrolling panels that show
 * them. Pressing a table's header button records that table's event string in the shared static
 * event and then opens a LookupDialog filled by lookupList for that event. The tables, vec and
 * event are static, so each new QueryPanel replaces the tables that every other class reaches
 * through these fields.
 */
package fenlavio.ui.query.reactionQuery;

import fenlavio.data.Interface.ReactionQuery;
import fenlavio.data.factory.ReactionQueryFactory;
import fenlavio.data.oracle.GlobalTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** The criterion panels of the reaction query. Each panel holds one of the
	static QueryTables; the button in its header opens the LookupDialog with
	the names to choose from, and getEvent() tells the dialog which table
	was meant.
 */
public class QueryPanel
{
	public static QueryTable tableOfReactant;
	public static QueryTable tableOfProduct;
	public static QueryTable tableOfPathway;
	public static QueryTable tableOfEcnumber;
	public static QueryTable tableOfGenes;
	public static QueryTable tableOfProteins;
	public static QueryTable tableOfOrganism;
	public static QueryTable tableOfCatalysts;

	// compound ids in the order of the reactant lookup list
	public static Vector vec = new Vector();

	/**
	 * Holds "" until the first header button press; after that it holds the event of the table
	 * pressed last.
	 */
	static String event = "";

	ReactionQueryFactory rf = new ReactionQueryFactory();
	/**
	 * Every QueryPanel gets its own query object, and lookupList queries it again each time a
	 * dialog opens.
	 */
	ReactionQuery rq = rf.createReactionQuery();

	public QueryPanel()
	{
		tableOfReactant = new LookupTable("Reactant", "reactant");
		tableOfProduct = new LookupTable("Product", "product");
		tableOfPathway = new LookupTable("Pathway", "pathway");
		tableOfEcnumber = new LookupTable(new String[]{"EC", "EC", "EC", "EC", "Name", "not"},
			new Class[]{String.class, String.class, String.class, String.class, String.class, Boolean.class}, "ecNumber");
		// The gene, protein and catalyst tables use the events "activators", "inhibitors" and
		// "graph", so lookupList must test for exactly these strings.
		tableOfGenes = new LookupTable("Gene", "activators");
		tableOfProteins = new LookupTable("Protein", "inhibitors");
		tableOfOrganism = new LookupTable("Organism", "organism");
		tableOfCatalysts = new LookupTable("Catalyst", "graph");
	}

	public static String getEvent()
	{
		return event;
	}

	public Component reactantQueryPanel()
	{
		return tablePanel("Reactants", tableOfReactant);
	}

	public Component productQueryPanel()
	{
		return tablePanel("Products", tableOfProduct);
	}

	public Component pathwayQueryPanel()
	{
		return tablePanel("Pathways", tableOfPathway);
	}

	public Component ecNumberQueryPanel()
	{
		return tablePanel("EC Number", tableOfEcnumber);
	}

	public Component geneQueryPanel()
	{
		return tablePanel("Genes", tableOfGenes);
	}

	public Component proteinQueryPanel()
	{
		return tablePanel("Proteins", tableOfProteins);
	}

	public Component organismPanel()
	{
		return tablePanel("Organism", tableOfOrganism);
	}

	public Component catalystQueryPanel()
	{
		return tablePanel("Catalysts", tableOfCatalysts);
	}

	JPanel tablePanel(String title, QueryTable table)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(new TitledBorder(title));
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	/** the names the LookupDialog offers for the table of the given event */
	Object[] lookupList(String tableEvent)
	{
		// The events are compared with equals, so a null tableEvent would throw here; every table
		// built in the constructor passes a literal.
		if (tableEvent.equals("reactant")) {
			ArrayList all = rq.getNameOfAllReactant();
			// vec is refilled in the same order as the returned names, so the name at index i
			// belongs to the compound id vec.get(i). For example, entries (id 7, "ATP") and (id 3,
			// "ADP") give names ["ATP","ADP"] and vec [7,3].
			vec.clear();
			for (int i = 0; i < all.size(); i++)
				vec.add(((TableEntry) all.get(i)).id);
			return names(all);
		}
		else if (tableEvent.equals("graph"))
			return names(GlobalTable.getCompounds());
		else if (tableEvent.equals("product"))
			return rq.getAllProduct().toArray();
		else if (tableEvent.equals("pathway"))
			return rq.getAllPathwayName().toArray();
		else if (tableEvent.equals("ecNumber"))
			return rq.getEzymeList().toArray();
		else if (tableEvent.equals("activators"))
			return names(GlobalTable.getGene());
		else if (tableEvent.equals("inhibitors"))
			return rq.getInhibitors().toArray();
		else
			return rq.getOrganismList().toArray();
	}

	/**
	 * Each entry must be a TableEntry, or the cast throws ClassCastException; an empty list gives
	 * an empty array.
	 */
	Object[] names(ArrayList entries)
	{
		Object[] names = new Object[entries.size()];
		for (int i = 0; i < entries.size(); i++)
			names[i] = ((TableEntry) entries.get(i)).Name;
		return names;
	}

	/** the names the criterion is looked up through, in alphabetical order */
	Object[] names(Hashtable lookup)
	{
		// The keys are sorted by their natural order, so they must be mutually comparable; keys
		// "b" and "a" come back as ["a","b"].
		Object[] names = lookup.keySet().toArray();
		Arrays.sort(names);
		return names;
	}

	class LookupTable extends QueryTable
	{
		String tableEvent;

		LookupTable(String name, String tableEvent)
		{
			// Single-name tables get a text column plus a Boolean "not" column.
			this(new String[]{name, "not"}, new Class[]{String.class, Boolean.class}, tableEvent);
		}

		LookupTable(String[] colNames, Class[] colClasses, String tableEvent)
		{
			super(colNames, colClasses, null);
			this.tableEvent = tableEvent;
			setButtonHeader(0);
		}

		// called when the header button is clicked: the modal dialog opens after the click
		public void buttonHeaderPressed()
		{
			// event is set before the dialog is queued, so it already holds this table's event
			// when the dialog is created.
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
