/*
 * Builds a Reaction Query window whose upper half holds eight query tables from QueryPanel and
 * whose lower half shows search results. Searching reads each table into a list of Searchentry
 * objects and hands the lists and the selected query type to ControlPanel, whose result panel
 * replaces the previous one. A "Reactions" search also replaces the static paintList, which is
 * shared by every instance. It also appends those reactions to reactionList, which the cumulative
 * search shows again. The layout radio buttons only set index2, which is passed along when
 * CPaintReaction draws paintList.
 */
package fenlavio.ui.query.reactionQuery;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;
import fenlavio.ui.Graph.CPaintReaction;
import fenlavio.ui.Graph.CPaintReaction1;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class ReactionQueryView
    extends JInternalFrame {
    static final int START_INDEX = 0;
    /**
     * These texts are both the radio labels and their action commands, and
     * layoutradio_actionPerformed compares against the same literals, so a change here must be
     * made there too.
     */
    static String hierString = "Hierarchic Layout";
    static String orgString = "Organic Layout";
    static String pathString = "Pathway Layout";
    /**
     * Static, so every open query window shares it: a "Reactions" search clears and refills it,
     * Clear empties it, and getPaintList and the painters read it.
     */
    private static ReactionList paintList = new ReactionList();
    /**
     * Scratch lists for getPaintList; because sortList is returned and reused, a caller's earlier
     * result is emptied by the next call.
     */
    private static ArrayList cList = new ArrayList();
    private static StringList sortList = new StringList();

	ArrayList reactantList = new ArrayList();
	ArrayList productList = new ArrayList();
	ArrayList pathwayList = new ArrayList();
	ArrayList enzymeList = new ArrayList();
	ArrayList organismList = new ArrayList();
	ArrayList geneList = new ArrayList();
	ArrayList proteinList = new ArrayList();

	ArrayList catalystList = new ArrayList();
	int index1 = 1;
	/**
	 * Layout code handed to the painters: 2 hierarchic, 1 organic, 0 pathway; it starts at 2 to
	 * match the preselected hierarchic button.
	 */
	int index2 = 2;
	JRadioButton hierButton = new JRadioButton();
	JRadioButton orgButton = new JRadioButton();
	JRadioButton pathButton = new JRadioButton();
	JComboBox queryType;

	/**
	 * Frame size in pixels; Y also places the split divider at (int)(0.9 * 550) = 495.
	 */
	public static int X = 430;

	public static int Y = 550;

	JButton clearButton;

	JButton searchButton;

	JButton visualiseButton;

	JButton cumulativeSearchButton;

	boolean cumulativeSearch = false;

	JPanel resultPanel = new JPanel();

	QueryPanel pane = new QueryPanel();

	private QueryTable reactantTable;

	private QueryTable productTable;

	private QueryTable pathwayTable;

	private QueryTable geneTable;

	private QueryTable proteinTable;

	private QueryTable ecnumberTable;

	private QueryTable catalystTable;

	private QueryTable organismTable;

	private String tableName = "";

	private MTableListener tableListener;

	private SymAction lSymAction;

	/**
	 * Grows with every "Reactions" search and is emptied only by Clear; cumulative search displays
	 * its whole contents.
	 */
	private ReactionList reactionList = new ReactionList();

	ButtonGroup buttonGroup1 = new ButtonGroup();

	Vector react = new Vector();

	public ReactionQueryView() {
		setMaximizable(true);
		setResizable(true);
		setClosable(true);
		setIconifiable(true);
		getContentPane().setLayout(new BorderLayout(0, 0));
		setSize(X, Y);
		setTitle("Reaction Query");
		// This replaces the BorderLayout set above, so the content pane ends up with a
		// GridBagLayout holding just the split pane.
		getContentPane().setLayout(new GridBagLayout());
		queryType = new JComboBox();
		queryType.addItem(new String("Compounds"));
		queryType.addItem(new String("Compounds as Catalysts"));
		queryType.addItem(new String("Enzymes"));
		queryType.addItem(new String("Genes"));
		queryType.addItem(new String("Pathways"));
		queryType.addItem(new String("Proteins"));
		queryType.addItem(new String("Reactions"));
		// Index 6 is "Reactions", the only type for which a search copies results into paintList
		// and reactionList.
		queryType.setSelectedIndex(6);
		JLabel queryLabel = new JLabel();
		queryLabel.setText("Query");

		hierButton = new JRadioButton(hierString);
		hierButton.setMnemonic(KeyEvent.VK_B);
		hierButton.setActionCommand(hierString);
		hierButton.setSelected(true);
		orgButton = new JRadioButton(orgString);
		orgButton.setMnemonic(KeyEvent.VK_C);
		orgButton.setActionCommand(orgString);
		pathButton = new JRadioButton(pathString);
		pathButton.setMnemonic(KeyEvent.VK_D);
		pathButton.setActionCommand(pathString);
		ButtonGroup group = new ButtonGroup();
		group.add(hierButton);
		group.add(orgButton);
		group.add(pathButton);
		JPanel radioPanel = new JPanel();
		radioPanel.setLayout(new GridLayout(3, 0));
		radioPanel.add(hierButton);
		radioPanel.add(orgButton);
		radioPanel.add(pathButton);
		JPanel layoutPanel = new JPanel();
		layoutPanel.setLayout(new FlowLayout());
		layoutPanel.add(radioPanel);
		JPanel upperPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		// One constraints object is reused for every panel; add() takes the values current at that
		// call, so each block below sets gridx/gridy/gridheight before its add.
		GridBagConstraints c = new GridBagConstraints();
		upperPanel.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 0.5;
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 6;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		upperPanel.add(pane.reactantQueryPanel(), c);
		c.gridheight = 5;
		c.gridwidth = 1;
		c.gridx = 1;
		c.gridy = 0;
		upperPanel.add(pane.productQueryPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 5;
		upperPanel.add(pane.pathwayQueryPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 1;
		c.gridy = 5;
		upperPanel.add(pane.ecNumberQueryPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 10;

		upperPanel.add(pane.geneQueryPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 1;
		c.gridy = 10;

		upperPanel.add(pane.proteinQueryPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy = 15;
		upperPanel.add(pane.organismPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 1;
		c.gridy = 15;
		upperPanel.add(pane.catalystQueryPanel(), c);
		c.gridheight = 4;
		c.gridwidth = 1;
		c.gridx = 1;
		c.gridy = 15;
		// The control row sits at gridy 20, spans both columns and has weighty 0, so extra height
		// goes to the query panels above it.
		c.gridx = 0;
		c.gridy = 20;
		c.gridheight = 1;
		c.gridwidth = 2;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.NORTHWEST;
		JPanel controlPanel = new JPanel();

		clearButton = new JButton("Clear");
		searchButton = new JButton("Search");
		cumulativeSearchButton = new JButton("cumulative Search");
		visualiseButton = new JButton("Paint Path");
		controlPanel.add(queryLabel);
		controlPanel.add(queryType);
		controlPanel.add(clearButton);
		controlPanel.add(searchButton);
		controlPanel.add(cumulativeSearchButton);
		controlPanel.add(visualiseButton);
		controlPanel.add(layoutPanel);
		upperPanel.add(controlPanel, c);

		TitledBorder resultsBorder = new TitledBorder("");
		resultsBorder.setTitle("Reactions (pathways in bold)");
		resultPanel.setLayout(new BorderLayout());

		// The continuous-layout split lets the user resize between the query form and the results.
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true,
		                                      upperPanel, resultPanel);
		splitPane.setDividerLocation((int) (0.9 * Y));
		splitPane.setDividerSize(4);

		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weighty = 1.0;
		c.weightx = 1.0;
		getContentPane().add(splitPane, c);

		lSymAction = new SymAction();
		clearButton.addActionListener(lSymAction);
		searchButton.addActionListener(lSymAction);
		cumulativeSearchButton.addActionListener(lSymAction);
		visualiseButton.addActionListener(lSymAction);
		hierButton.addActionListener(lSymAction);
		orgButton.addActionListener(lSymAction);
		pathButton.addActionListener(lSymAction);
		// The tables are static fields of QueryPanel read after the panel-building calls above;
		// the listener registration below dereferences them, so they must be non-null by this
		// point.
		reactantTable = QueryPanel.tableOfReactant;
		productTable = QueryPanel.tableOfProduct;
		pathwayTable = QueryPanel.tableOfPathway;
		geneTable = QueryPanel.tableOfGenes;
		proteinTable = QueryPanel.tableOfProteins;
		ecnumberTable = QueryPanel.tableOfEcnumber;
		catalystTable = QueryPanel.tableOfCatalysts;
		organismTable = QueryPanel.tableOfOrganism;
		// One shared listener serves all eight models; it tells them apart by comparing the event
		// source with each table's model.
		tableListener = new MTableListener();
		reactantTable.getModel().addTableModelListener(tableListener);
		productTable.getModel().addTableModelListener(tableListener);
		pathwayTable.getModel().addTableModelListener(tableListener);
		geneTable.getModel().addTableModelListener(tableListener);
		proteinTable.getModel().addTableModelListener(tableListener);
		ecnumberTable.getModel().addTableModelListener(tableListener);
		catalystTable.getModel().addTableModelListener(tableListener);
		organismTable.getModel().addTableModelListener(tableListener);
		ecnumberTable.setCellSelectionEnabled(true);
		ecnumberTable.setColumnSelectionAllowed(true);
		ecnumberTable.setEditingColumn(2);

		try {
			this.jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	} // constructor

	public static StringList getPaintList() {
		Reaction r = null;

		CompoundList rList = new CompoundList();

		CompoundList pList = new CompoundList();

		// Gathers the reactant and product names of every reaction in paintList, repeats included,
		// then keeps only names that occur at least three times. Example: A+B→C, C→D, C+E→F gives
		// A,B,C,C,D,C,E,F; C occurs three times and is returned, the rest are dropped.
		cList.clear();
		for (int i = 0; i < paintList.size(); i++) {
			r = paintList.getReaction(i);
			rList.clear();
			rList = r.getReactantsList();
			for (int j = 0; j < rList.size(); j++) {
				Compound c = rList.getCompound(j);
				cList.add(c.getRecommendedChemName());
			}
			pList.clear();
			pList = r.getProductsList();
			for (int k = 0; k < pList.size(); k++) {
				Compound c = pList.getCompound(k);
				cList.add(c.getRecommendedChemName());
			}
		} // for

		int ind = 0;
		sortList.clear();
		for (int l = 0; l < cList.size(); l++) {
			String s1 = (String) cList.get(l);
			// The inner loop also counts s1 itself, so ind is the total number of occurrences and
			// ind > 2 means three or more.
			for (int m = 0; m < cList.size(); m++) {
				String s2 = (String) cList.get(m);
				if (s1.equals(s2)) {
					ind++;
				}

			}
			if (ind > 2) { // we have found more than 2 same compounds

				sortList.addString(s1);
				// Every copy is removed, walking backwards so removals do not shift unvisited
				// indices; this keeps a name from being added to sortList twice.
				for (int n = cList.size() - 1; n >= 0; n--) {
					String s = (String) cList.get(n);
					if (s1.equals(s)) {
						cList.remove(n);
					} // if

				} // for
				l--; // the next compound has moved to index l
				ind = 0;
			} // if
			else {
				ind = 0;
			}
		} // for

		return sortList;

	}

	public void clearButton_actionPerformed(ActionEvent event) {

		// Empties all eight tables, the result area, the shared paintList (also seen by other
		// windows) and the accumulated reactionList.
		QueryPanel.tableOfProduct.model.removeAllRows();
		QueryPanel.tableOfPathway.model.removeAllRows();
		QueryPanel.tableOfGenes.model.removeAllRows();
		QueryPanel.tableOfProteins.model.removeAllRows();
		QueryPanel.tableOfReactant.model.removeAllRows();
		QueryPanel.tableOfEcnumber.model.removeAllRows();
		QueryPanel.tableOfCatalysts.model.removeAllRows();
		QueryPanel.tableOfOrganism.model.removeAllRows();
		resultPanel.removeAll();
		paintList.clear();
		reactionList.clear();
		resultPanel.repaint();
	}

	public void cumulativeSearchButton_actionPerformed(ActionEvent event) {

        // Only these five tables are emptied; the EC number, catalyst and organism tables keep
        // their rows.
        QueryPanel.tableOfProduct.model.removeAllRows();
		QueryPanel.tableOfPathway.model.removeAllRows();
		QueryPanel.tableOfGenes.model.removeAllRows();
		QueryPanel.tableOfProteins.model.removeAllRows();
		QueryPanel.tableOfReactant.model.removeAllRows();
        resultPanel.removeAll();  //remove the old panel
        resultPanel.repaint();

        // The result is built from reactionList, the union of reactions gathered by earlier
        // "Reactions" searches.
        ControlPanel cPanel = new ControlPanel(reactionList);
        resultPanel.add(cPanel.getResult());
		resultPanel.updateUI();
	}

    public void searchButton_actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        Cursor cursor;
		// The wait cursor is set only on the search button and restored at the end; an exception
		// in between leaves it set.
		cursor = new Cursor(Cursor.WAIT_CURSOR);
        this.resultPanel.removeAll();
		searchButton.setCursor(cursor);
		reactantList = searchCriteria(QueryPanel.tableOfReactant);
		productList = searchCriteria(QueryPanel.tableOfProduct);
		pathwayList = searchCriteria(QueryPanel.tableOfPathway);
		organismList = searchCriteria(QueryPanel.tableOfOrganism);
		enzymeList = searchCriteriaEnz(QueryPanel.tableOfEcnumber);
		geneList = searchCriteria(QueryPanel.tableOfGenes);
		proteinList = searchCriteria(QueryPanel.tableOfProteins);
		catalystList = searchCriteria(QueryPanel.tableOfCatalysts);

        // Enzyme criteria come from searchCriteriaEnz because that table spreads one EC number
        // over several columns.
        ControlPanel controlPanel = new ControlPanel(null, reactantList,
                                                     productList, pathwayList,
                                                     enzymeList, organismList,
                                                     geneList, proteinList,
                                                     catalystList,
                                                     (String) queryType.
                                                     getSelectedItem());
        resultPanel.add(controlPanel.getResult());
		resultPanel.updateUI();
        if (((String) queryType.getSelectedItem()).equals("Reactions")) {
            // paintList is replaced by this search's reactions, while reactionList is appended to,
            // so repeated searches can add the same reaction to it more than once.
            paintList.clear();
			ReactionList rs = controlPanel.getReactionList();
			for (int i = 0; i < rs.size(); i++) {
				reactionList.add(rs.get(i));
				paintList.add(rs.get(i));
			}
		}
		cursor = new Cursor(Cursor.DEFAULT_CURSOR);
		searchButton.setCursor(cursor);
	}

	public void searchComponentInAllReaction(QueryTable datenTable,
	                                         QueryTable productTable) {
		// Walks every cell row by row; a cell reading "true" removes the most recently added name
		// instead of adding one. A "true" cell reached while the list is empty makes remove(-1)
		// throw.
		int row = datenTable.model.getRowCount();
		reactantList.clear();
		productList.clear();
		TableModel m = datenTable.getModel();
		int numCols = datenTable.model.getColumnCount();
		int size = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < numCols; j++) {
				if (m.getValueAt(i, j) != null) {
					size++;
					String s = m.getValueAt(i, j).toString();
					if (!s.equals("true")) {
						reactantList.add(new String(s));
						System.out.println(s);
					}
					else {
						int l=reactantList.size() - 1;
						reactantList.remove(l);
					}
				}
			}
		}

		// The product table is walked by the same rule into productList; both lists were cleared
		// above, so earlier contents do not carry over.
		int r = productTable.model.getRowCount();
		TableModel mod = productTable.getModel();
		int col = productTable.model.getColumnCount();
		int laenge = 0;
		for (int i = 0; i < r; i++) {
			for (int j = 0; j < col; j++) {
				if (mod.getValueAt(i, j) != null) {
					laenge++;
					String product1 = mod.getValueAt(i, j).toString();
					if (!product1.equals("true"))
					{
						productList.add(new String(product1));
						System.out.println(product1);
					}
					else {
						int l=productList.size() - 1;
						productList.remove(l);
					}

				}
			}
		}
	}

	public ArrayList searchCriteria(QueryTable table) {
		ArrayList List = new ArrayList();
		// Column 0 holds the name and column 1 the flag; rows with no name are skipped. A null or
		// "false" flag gives display true and any other value gives false, so the row ("ATP",
		// true) becomes Searchentry("ATP", false).
		int r = table.model.getRowCount();
		String name = "";
		TableModel mod = table.getModel();
		for (int i = 0; i < r; i++) {
			if (mod.getValueAt(i, 0) != null) {
				name = mod.getValueAt(i, 0).toString();
				boolean display = true;
				if (mod.getValueAt(i, 1) != null) {
					if (mod.getValueAt(i,1).toString().equals("false")) {
						display = true;
					}
					else {
						display = false;
					}
				}
				Searchentry entryToAdd = new Searchentry(name, display);
				List.add(entryToAdd);
			}
		}
		return List;
	}

	public ArrayList searchCriteriaEnz(QueryTable table) {
		ArrayList List = new ArrayList();

		int r = table.model.getRowCount();
		System.out.println(r);
		TableModel mod = table.getModel();
		for (int i = 0; i < r; i++) {
			// Built anew for each row, so parts of one row's number never carry into the next.
			String namen = "";
			boolean display = true;
			if (mod.getValueAt(i, 0) != null) {

				// join the first four columns with dots
				for (int j = 0; j < 4; j++) {
					if (mod.getValueAt(i, j) != null) {
						namen += mod.getValueAt(i, j).toString();
						if (j < 3) {
							namen += ".";
						}
					}

				}
				// The flag is read from column 5, with the same null/"false" rule as
				// searchCriteria; column 4 is not read.
				if (mod.getValueAt(i, 5) != null) {
					if (mod.getValueAt(i, 5).toString().equals("false")) {
						display = true;
					}
					else {
						display = false;
					}
				}
				Searchentry entryToAdd = new Searchentry(namen, display);
				List.add(entryToAdd);
			}
		}
		return List;
	}

	public void searchGraph(QueryTable graphElementsTable) {
		int r = graphElementsTable.model.getRowCount();
		ArrayList graphList = new ArrayList();
		TableModel mod = graphElementsTable.getModel();
		int col = graphElementsTable.model.getColumnCount();
		int laenge = 0;
		graphList.clear();
		// Same cell walk as searchComponentInAllReaction: names are collected and a "true" cell
		// drops the last one.
		for (int i = 0; i < r; i++) {
			for (int j = 0; j < col; j++) {
				if (mod.getValueAt(i, j) != null) {
					laenge++;
					String product = mod.getValueAt(i, j).toString();
					if (!product.equals("true")) {
						graphList.add(new String(product));
						System.out.println(product);
					}
					else {
						int l=graphList.size() - 1;
						graphList.remove(l);
					}
				}
			}
		}
		// The painter is not kept, so any effect comes from its constructor using paintList, the
		// current layout code and the collected names.
		CPaintReaction1 pR = new CPaintReaction1(paintList, index2, graphList);
	}

	public void paintReaction_actionPerformed(ActionEvent event) {
		Object data = null;

		// Draws the shared paintList with the current layout code; the object is discarded, so the
		// drawing is the constructor's work.
		new CPaintReaction(paintList, index2);

	}

	public void layoutradio_actionPerformed(ActionEvent event) {
		// The command strings equal hierString, orgString and pathString; any other command leaves
		// index2 unchanged.
		if (event.getActionCommand().equals("Hierarchic Layout")) {
			index2 = 2;
		}
		else if (event.getActionCommand().equals("Organic Layout")) {
			index2 = 1;
		}
		else if (event.getActionCommand().equals("Pathway Layout")) {
			index2 = 0;

		}
	}

	class SymAction
	    implements ActionListener {
		/**
		 * Dispatches by comparing the source with each component by identity; all three radio
		 * buttons share one handler, which reads the action command.
		 */
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == clearButton) {
				clearButton_actionPerformed(event);
			}
			else if (object == visualiseButton) {
				paintReaction_actionPerformed(event);
			} // end if

			else if (object == searchButton) {
				searchButton_actionPerformed(event);
			}

			else if (object == cumulativeSearchButton) {
				cumulativeSearchButton_actionPerformed(event);
			}

			else if (object == hierButton) {
				layoutradio_actionPerformed(event);
			} // end if

			else if (object == orgButton) {
				layoutradio_actionPerformed(event);
			} // end if

			else if (object == pathButton) {
				layoutradio_actionPerformed(event);
			} // end

		}
	}

	class MTableListener
	    implements TableModelListener {
		public void tableChanged(TableModelEvent e) {
			// The cast expects every registered model to be a QueryTableModel; any other source
			// would throw ClassCastException.
			QueryTable.QueryTableModel table =
			    (QueryTable.QueryTableModel) e.getSource();
			// Records which table changed last; the organism table matches no branch, so a change
			// there leaves tableName at its previous value.
			if (table == reactantTable.getModel()) {
				tableName = "reactantTable";
			}
			else if (table == productTable.getModel()) {
				tableName = "productTable";
			}
			else if (table == pathwayTable.getModel()) {
				tableName = "pathwayTable";
			}
			else if (table == geneTable.getModel()) {
				tableName = "GeneTable";
			}
			else if (table == proteinTable.getModel()) {
				tableName = "inhibitorsTable";
			}
			else if (table == ecnumberTable.getModel()) {
				tableName = "ecnumberTable";
			}
			else if (table == catalystTable.getModel()) {
				tableName = "graphElementsTable";
			}

		}
	}

	/**
	 * Has no body, so the constructor's try/catch never catches anything from this call.
	 */
	private void jbInit() throws Exception {
	} // jbInit() method
}
