/*
 * Shows a biochemical pathway taken from the view's data source: its name, an organism filter, and
 * a list of reaction equations, with controls that draw the reactions as a graph. createView must
 * run once the data source is set; it fills the combo box and the list, then wires the listeners.
 * Choosing an organism in SymAction refilters reactionList and the list model together, so list
 * rows and reaction indices stay aligned for the double-click handler. The two checkboxes set
 * drawcoreacts and comparegraph, which the graph builders read, and drawPathway and CreateGraph
 * build yFiles graphs that MyFrame shows in internal frames on the FenlaVio desktop, sharing the
 * nodes and edges maps with its popup mode.
 */
package fenlavio.ui;

import fenlavio.data.Interface.BiochemPath;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.EnzymeList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.Graph.GraphDisplay;
import fenlavio.ui.general.FenlaVio;
import fenlavio.yFiles.ChangeBackground;
import fenlavio.yFiles.FitContent;
import fenlavio.yFiles.HierarchicLayoutModule;
import fenlavio.yFiles.Layouter;
import fenlavio.yFiles.PathPopupMode;
import fenlavio.yFiles.Zoom;
import fenlavio.yFiles.ZoomSelected;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.view.Arrow;
import y.view.EdgeRealizer;
import y.view.EditMode;
import y.view.Graph2D;
import y.view.Graph2DView;
import y.view.LineType;
import y.view.NodeLabel;
import y.view.ShapeNodeRealizer;

/**
 * Extends View, whose data source must be a BiochemPath; the cast in createView fails otherwise.
 */
public class BiochemPathView extends View {

	JLabel nameLabel = new JLabel();
	JTextField name = new JTextField();
	JPanel JPanel1 = new JPanel();
	JPanel JPanel2 = new JPanel();
	JPanel JPanel3 = new JPanel();
	JPanel JPanel4 = new JPanel();
	JPanel controlPanel = new JPanel();
	JScrollPane subreactions = new JScrollPane();
	JList subreactionsList = new JList();
	/**
	 * Rows shown in the reaction list; row i holds the equation of reactionList entry i, which
	 * showReaction relies on when it maps a clicked row to a reaction.
	 */
	BasicListModel subReactionsModel = new BasicListModel();
	JList subreactionsAll = new JList();
	/**
	 * Snapshot of every row taken at the end of createView, used to restore the list when "all" is
	 * chosen again.
	 */
	BasicListModel subReactionsModelAll = new BasicListModel();
	TitledBorder subreactionsLabel = new TitledBorder();
	JButton paint = new JButton("paint");

	JComboBox organismTyp = new JComboBox();
	ReactionList reactionList = new ReactionList();
	/**
	 * Filled with every reaction only when the compare box is ticked; drawPathway draws from it
	 * while comparegraph is true.
	 */
	ReactionList GenreactionList = new ReactionList();
	/**
	 * Refilled on each organism change with the selected organism's reactions.
	 */
	ReactionList paintList = new ReactionList();
	BiochemPath rs;
	CompoundList cList = new CompoundList();

	JCheckBox sidecomp = new JCheckBox("Display co-reactants");
	JCheckBox compare = new JCheckBox("Display on general List");
	boolean drawcoreacts = false;
	boolean comparegraph = false;

	/**
	 * Map each drawn graph node to its compound and edges to their reaction; handed to
	 * PathPopupMode and cleared by drawPathway before each drawing.
	 */
	Hashtable nodes = new Hashtable();
	Hashtable edges = new Hashtable();

	/**
	 * Created anew by each MyFrame constructor, so the Layout and Option buttons act through the
	 * module of the most recently built frame; it is null before any frame exists, but those
	 * buttons only exist inside a frame.
	 */
	private HierarchicLayoutModule layoutModule;

	/**
	 * Shared by CreateGraph and the Layout action; drawPathway builds its own view instead.
	 */
	private Graph2DView view = new Graph2DView();
	private Graph2D graph = view.getGraph2D();

	protected JPanel p = new JPanel();
	final int X = 430;
	final int Y = 340;

	public BiochemPathView() {
		setName("BiochemPathView");
	}

	public void createView() {
		// Initialisieren der Daten
		rs = (BiochemPath) getDataSource();
		name.setText(rs.getPathwayName());
		reactionList = rs.getReactionsList();
		compare.setSelected(false);
		// The "all" entry comes first, so it is the default selection and SymAction can test for
		// it by name; the pathway's organism names follow.
		organismTyp.addItem(new String("all"));
		StringList o = rs.getOrganismTyp();
		for (int i = 0; i < o.size(); i++)
			organismTyp.addItem(o.get(i));
		// Emptied so that rows match reactionList, which is filled below in the same order.
		subReactionsModel.removeAllElements();
		subReactionsModel.clear();
		reactionList.clear();
		reactionList = rs.getReactionsList();
		for (int i = 0; i < reactionList.size(); i++) {
			subReactionsModel.addElement(reactionList.getReaction(i)
					.getStochiometricEquation());
			}
		// Inner class below, not the AWT interface of the same name.
		MouseListener mouseListener = new MouseListener();

//		 Layout von Container
		setLayout(new BorderLayout(0, 0));
		setSize(800, 400);
		JPanel4.setAlignmentY(0.681481F);
		JPanel4.setLayout(new GridBagLayout());
		nameLabel.setText("Name");
		sidecomp.setEnabled(true);
		compare.setEnabled(true);
		
		JPanel pane = new JPanel();
		pane.setLayout(new FlowLayout());
		pane.add(nameLabel);
		pane.add(name);
		pane.add(organismTyp);
		pane.add(paint);
		pane.add(sidecomp);
		pane.add(compare);
		JPanel4.add(pane, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10,
				0, new Insets(2, 51, 0, 0), 0, 0));
		// The name field is display only.
		name.setEditable(false);
		name.setBackground(Color.white);

		MyItemListener mylistener = new MyItemListener();
		sidecomp.addItemListener(mylistener);
		compare.addItemListener(mylistener);
		add("North", JPanel4);

		JPanel1.setLayout(new GridBagLayout());
		add("Center", JPanel1);
		add(JPanel1);
		JPanel2.setLayout(new BoxLayout(JPanel2, BoxLayout.X_AXIS));
		JPanel1.add(JPanel2, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 10,
				1, new Insets(0, 0, 0, 0), 0, 0));
		subreactionsLabel.setTitle("Reaction");
		subreactions.setBorder(subreactionsLabel);
		subreactions.setOpaque(true);
		JPanel2.add(subreactions, new GridBagConstraintsD(0, -1, 0, 1, 1.0,
				1.0, 10, 1, new Insets(2, 2, 2, 2), 0, 0));
		subreactionsList.setModel(subReactionsModel);
		subreactionsList.setVisibleRowCount(3);
		subreactions.getViewport().add(subreactionsList);
		subreactionsList.setBounds(0, 0, 546, 25);
		subreactionsList.addMouseListener(mouseListener);
		subreactionsList
				.setToolTipText("Double-click to see the details of reaction");
		// Copy of all rows kept for the "all" filter.
		for (int i = 0; i < subReactionsModel.size(); i++)
			subReactionsModelAll.addElement(subReactionsModel.get(i));

		// One SymAction instance serves both the combo box and the paint button; actionPerformed
		// tells them apart by event source.
		SymAction lSymAction = new SymAction();
		organismTyp.addActionListener(lSymAction);
		paint.addActionListener(lSymAction);
	}

	class MouseListener extends MouseAdapter {

		/**
		 * Builds a resizable, closable, maximizable and iconifiable frame of 600 by 400 for a
		 * reaction's detail view.
		 */
		public JInternalFrame init() {
			JInternalFrame iframe = new JInternalFrame("", true, // resizable
					true, // closable
					true, // maximizable
					true); // iconifiable
			iframe.setSize(600, 400);
			iframe.setVisible(true);
			return iframe;
		}

		public void mouseClicked(MouseEvent event) {
			// Only double clicks on the reaction list open details; single clicks just select.
			if (event.getClickCount() == 2) {
				Object object = event.getSource();
				if (object == subreactionsList) {
					showReaction(event);
				}
			}
		}

		void showReaction(MouseEvent event) {
			if (event.getClickCount() == 2) {
				JList source = (JList) event.getSource();
				// locationToIndex returns -1 when the list is empty, hence the check; otherwise
				// the row index doubles as the reactionList index.
				int index = source.locationToIndex(event.getPoint());
				if (index >= 0) {
					Reaction r = reactionList.getReaction(index);

					JInternalFrame iframe = init();
					iframe.setLocation(110, 110);
					FenlaVio.desktop.add(iframe);

					// Viewable picks and fills the view for the reaction inside the frame's
					// content pane.
					Viewable.openView(r, iframe.getContentPane());

					try {
						// Focusing the frame can be vetoed; the veto is shown in an exception
						// dialog instead of being thrown.
						iframe.setSelected(true);
					} catch (PropertyVetoException e) {
						new ExceptionDialog(e)
								.setVisible(true);
					}
				}
			}
		}
	}

	class MyItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			Object source = e.getItemSelectable();
			if (source == sidecomp) {
				if (e.getStateChange() == e.DESELECTED) {
					drawcoreacts = false;
				} else {
					drawcoreacts = true;
				}
			} else if (source == compare) {
				if (e.getStateChange() == e.DESELECTED) {
					comparegraph = false;
				} else {
					comparegraph = true;
					// Fetched again each time the box is ticked; unticking keeps the last list,
					// but drawPathway ignores it while comparegraph is false.
					GenreactionList = rs.getReactionList("all");
				}

			}
		}
	}

	class SymAction implements ActionListener {
		String organismName = "";

		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Read for every event, including paint clicks, so doLayout sees the last chosen
			// organism.
			organismName = organismTyp.getSelectedItem().toString();
			// if "Organism Typ" was changed
			if (object == organismTyp) {
				subReactionsModel.removeAllElements();
				paintList.clear();
				paintList = rs.getReactionsList();

				if (organismName.equals("all")) {

					// Restores rows from the snapshot and points reactionList back to the full
					// list.
					for (int i = 0; i < subReactionsModelAll.size(); i++)
						subReactionsModel.addElement(subReactionsModelAll
								.get(i));
					reactionList.clear();
					reactionList = rs.getReactionsList();
					subreactionsList.removeAll();
					subreactionsList.setModel(subReactionsModel);
					JPanel2.add(subreactions, new GridBagConstraintsD(0, -1, 0,
							1, 1.0, 1.0, 10, 1, new Insets(2, 2, 2, 2), 0, 0));
					subreactions.repaint();
				} else {
					// Copies the organism's reactions into reactionList and rebuilds the rows in
					// the same loop order, so row i and reaction i match; picking an organism with
					// three reactions leaves three rows indexed 0 to 2.
					ReactionList rlist = rs.getReactionList(organismName);
					reactionList.clear();
					for (int i = 0; i < rlist.size(); i++)
						reactionList.add(rlist.get(i));
					subreactionsList.removeAll();
					subReactionsModel.removeAllElements();
					paintList.clear();
					for (int i = 0; i < rlist.size(); i++) {
						subReactionsModel.addElement(rlist.getReaction(i)
								.getStochiometricEquation());
						paintList.add(rlist.get(i));
					}
					subreactions.repaint();
				}
				// Returning here keeps a combo change from also drawing.
				return;
			} else if (object == paint) {
				// Draws the currently filtered reactionList; the two flags are passed by value, so
				// later checkbox changes do not affect a graph already built.
				GraphDisplay mygraph = new GraphDisplay(reactionList, rs,comparegraph,drawcoreacts);
				mygraph.createview();
			}

		}

		/**
		 * Builds a graph where each reaction becomes two tiny black dots, a reaction node and a
		 * product node, joined by an edge carrying the EC numbers; substrates point into the first
		 * dot and products out of the second. With comparegraph the full GenreactionList is drawn
		 * and the reactions also in rList are coloured orange; otherwise rList is drawn and every
		 * reaction is orange.
		 */
		public void drawPathway(ReactionList rList, String PathName) {

			Graph2DView view = new Graph2DView();
			Graph2D graph = view.getGraph2D();
			ReactionList reacList = new ReactionList();
			if (comparegraph) {
				reacList = GenreactionList;
			} else
				reacList = rList;

			Hashtable compounds = new Hashtable();
			Hashtable reactions = new Hashtable();

			// Keyed by equation text, so reactions from different lists match when their equations
			// are equal.
			for (int i = 0; i < rList.size(); i++) {
				reactions.put(rList.getReaction(i).getStochiometricEquation(),
						rList.get(i));
			}

			// Clears the shared maps, which PathPopupMode instances built by MyFrame also read.
			edges.clear();
			nodes.clear();
			for (int i = 0; i < reacList.size(); i++) {
				boolean highlight = false;
				Reaction reac = reacList.getReaction(i);
				if (reactions.containsKey(reac.getStochiometricEquation())) {
					highlight = true;
				}
				Hashtable clist = reac.getCatalystList();
				EnzymeList eList = reac.getEnzymeList();
				StringList ecList = new StringList();
				String result = "";
				String ecNumber = "";
				// Collects one EC text per enzyme, in enzyme order, for the label below.
				for (int q = 0; q < eList.size(); q++) {
					ecNumber = eList.getEnzyme(q).getECNumberText();
					ecList.addString(ecNumber);
				}
				result = reac.getStochiometricEquation();

				ShapeNodeRealizer ver = new ShapeNodeRealizer();
				ver.setShapeType(ShapeNodeRealizer.ELLIPSE);
				ver.setEdgesDirty();
				ver.setSize(2, 2);
				ver.setLineColor(Color.black);
				ver.setFillColor(Color.black);
				Node reactNode = graph.createNode(ver);

				// Decide between main and co reactants, to save space and
				// interference.
				CompoundList mainReactants = reac.getSubstrates(PathName);
				for (int j = 0; j < mainReactants.size(); j++) {
					String compName = mainReactants.getCompound(j)
							.getRecommendedChemName();
					Node node;
					// Main substrates and products share nodes by name through compounds, which
					// links the steps: a reaction producing X and a later reaction consuming X
					// give a single X node with one edge in and one edge out.
					if (!compounds.containsKey(compName)) {
						ShapeNodeRealizer vr = new ShapeNodeRealizer();
						vr.setShapeType(ShapeNodeRealizer.RECT);
						vr.setLabelText("  " + compName);
						Rectangle temprec = new Rectangle();
						vr.calcUnionRect(temprec);
						// Sizes the box to the label bounds plus three pixels of width.
						vr.setSize(temprec.width + 3, temprec.height);
						vr.setFillColor(Color.red);
						node = graph.createNode(vr);
						compounds.put(compName, node);
						nodes.put(node, mainReactants.getCompound(j));
					} else
						node = (Node) compounds.get(compName);
					// Points from substrate to reaction node; unlike the other edges it is not
					// added to edges.
					Edge e = graph.createEdge(node, reactNode);
					EdgeRealizer er = graph.getRealizer(e);
					er.setSourceArrow(Arrow.STANDARD);
					er.setLineType(LineType.LINE_6);
					if (highlight){										
						er.setLineColor(Color.orange);
						er.setLineType(LineType.LINE_6);
					}
					else
					er.setLineType(LineType.LINE_3);
					er.setSelectionColor(Color.green);
					er.setSelectionStroke(LineType.LINE_7);
				}

				// Co-reactants get a fresh node every time and are never shared, so a helper
				// compound used by five reactions appears five times and does not tie those
				// reactions together.
				if (drawcoreacts) {
					CompoundList coReactants = reac.getCoSubstrate(PathName);
					for (int j = 0; j < coReactants.size(); j++) {
						String compName = coReactants.getCompound(j)
								.getRecommendedChemName();
						ShapeNodeRealizer vr = new ShapeNodeRealizer();
						vr.setShapeType(ShapeNodeRealizer.RECT);
						vr.setLabelText("  " + compName);
						Rectangle temprec = new Rectangle();
						vr.calcUnionRect(temprec);
						vr.setSize(temprec.width + 3, temprec.height);
						Node node = graph.createNode(vr);
						nodes.put(node, coReactants.getCompound(j));
						Edge e = graph.createEdge(node, reactNode);
						edges.put(e, reac);
						EdgeRealizer er = graph.getRealizer(e);
						er.setSourceArrow(Arrow.STANDARD);
						if (highlight){										
							er.setLineColor(Color.orange);
							er.setLineType(LineType.LINE_6);
						}
						else
							er.setLineType(LineType.LINE_3);
						er.setSelectionColor(Color.green);
						er.setSelectionStroke(LineType.LINE_7);
					}
				}// end of cosubstrates

				ShapeNodeRealizer vp = new ShapeNodeRealizer();
				vp.setShapeType(ShapeNodeRealizer.ELLIPSE);
				vp.setEdgesDirty();
				vp.setSize(2, 2);
				vp.setLineColor(Color.black);
				vp.setFillColor(Color.black);
				Node prodNode = graph.createNode(vp);
				// The edge between the two dots stands for the reaction itself and carries its EC
				// label.
				Edge e = graph.createEdge(reactNode, prodNode);

				edges.put(e, reac);
				EdgeRealizer erdummy = graph.getRealizer(e);
				if (highlight){										
					erdummy.setLineColor(Color.orange);
					erdummy.setLineType(LineType.LINE_6);
				}
				else
				erdummy.setLineType(LineType.LINE_3);

				erdummy.setArrow(Arrow.NONE);
				erdummy.setSourceArrow(Arrow.NONE);
				erdummy.setSelectionColor(Color.green);
				erdummy.setSelectionStroke(LineType.LINE_7);

				// Joins the EC texts with newlines: two enzymes A and B give the label "A",
				// newline, "B"; with no enzymes no label is set.
				if (ecList.size() > 0) { {
					String ECListString = (String) ecList.get(0);
					for (int j = 1; j < ecList.size(); j++) {
						ECListString += "\n" + ecList.get(j);
					}
					erdummy.setLabelText(ECListString);
				}
				}

				CompoundList mainProducts = reac.getProducts(PathName);
				for (int j = 0; j < mainProducts.size(); j++) {
					String compName = mainProducts.getCompound(j)
							.getRecommendedChemName();
					Node node;
					if (!compounds.containsKey(compName)) {
						ShapeNodeRealizer vr = new ShapeNodeRealizer();
						vr.setShapeType(ShapeNodeRealizer.RECT);
						vr.setLabelText("  " + compName);
						Rectangle temprec = new Rectangle();
						vr.calcUnionRect(temprec);
						vr.setSize(temprec.width + 3, temprec.height);
						vr.setFillColor(Color.red);

						node = graph.createNode(vr);
						compounds.put(compName, node);
						nodes.put(node, mainProducts.getCompound(j));
					} else
						node = (Node) compounds.get(compName);
					// Points from the reaction's product dot to the compound.
					Edge e2 = graph.createEdge(prodNode, node);
					edges.put(e2, reac);
					EdgeRealizer er = graph.getRealizer(e2);
					er.setTargetArrow(Arrow.STANDARD);
					if (highlight){										
						er.setLineColor(Color.orange);
						er.setLineType(LineType.LINE_6);
					}
					else
					er.setLineType(LineType.LINE_3);
					er.setSelectionColor(Color.green);
					er.setSelectionStroke(LineType.LINE_7);
				}
				
				if (drawcoreacts) {
					CompoundList coProducts = reac.getCoProducts(PathName);
					for (int j = 0; j < coProducts.size(); j++) {
						String compName = coProducts.getCompound(j)
								.getRecommendedChemName();
						ShapeNodeRealizer vr = new ShapeNodeRealizer();
						vr.setShapeType(ShapeNodeRealizer.RECT);
						vr.setLabelText("  " + compName);
						Rectangle temprec = new Rectangle();
						vr.calcUnionRect(temprec);
						vr.setSize(temprec.width + 3, temprec.height);
						Node node = graph.createNode(vr);
						nodes.put(node, coProducts.getCompound(j));

						Edge e3 = graph.createEdge(prodNode, node);
						edges.put(e3, reac);
						EdgeRealizer er = graph.getRealizer(e3);
						er.setTargetArrow(Arrow.STANDARD);
						if (highlight){										
							er.setLineColor(Color.orange);
							er.setLineType(LineType.LINE_6);
						}
						else
							er.setLineType(LineType.LINE_3);
						er.setSelectionColor(Color.green);
						er.setSelectionStroke(LineType.LINE_7);
					}
				}// end of coproducts
			}// end of rlist
			display(view, graph);
		}

		// Little entry to the display method, for convenience only.
		public void display(Graph2DView view, Graph2D graph) {
			MyFrame f;
			// The view is first added to the enclosing panel; MyFrame then adds it to its own
			// panel, and since a Swing component keeps only its last parent, it ends up in the
			// frame.
			add(view);
			f = new MyFrame(graph, view);
			paintGraph(f);
		}

		public void paintGraph(MyFrame rq) {
			// Closing the frame disposes it.
			rq.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
			JPanel pane = rq.getContainer();
			// updateUI refreshes the panel's look-and-feel delegate before the panel is placed in
			// the frame.
			pane.updateUI();
			rq.getContentPane().add(pane);
			FenlaVio.desktop.add(rq);
			rq.setSize(600, 400);
			rq.setVisible(true);
			rq.setBackground(Color.cyan);
			rq.show();
			try {
				rq.setSelected(true);
			} catch (PropertyVetoException e) {
				new ExceptionDialog(e)
						.setVisible(true);
			}
		}

		/**
		 * Builds a chain graph of the selected organism's main compounds through CreateGraph,
		 * whose constructor does all the work.
		 */
		public void doLayout() {
			String s=organismName;
			ReactionList rlist = rs.getReactionList(organismName);
			CompoundList clist = rs.getCHauptElement(organismName);
			new CreateGraph(clist, rlist);
		}
	}

	/**
	 * Draws a list of compounds as a chain into the shared graph and view, then shows it in a
	 * MyFrame.
	 */
	class CreateGraph {
		CompoundList c = new CompoundList();
		ReactionList r = new ReactionList();
		boolean status = true;

		public CreateGraph(CompoundList clist, ReactionList rlist) {
			for (int i = 0; i < clist.size(); i++) {
				c.add(clist.get(i));
				// Also appends to the outer cList, which grows across calls because it is not
				// cleared here.
				cList.add(clist.get(i));
			}
			createView();

		}

		public void createView() {
			add(view);
			Node temp = null;
			boolean status = true;
			// Clears the shared graph first, so each CreateGraph replaces the previous drawing in
			// the shared view.
			graph.clear();

			for (int i = 0; i < c.size(); i++) {
				ShapeNodeRealizer vr = new ShapeNodeRealizer();
				vr.addLabel(new NodeLabel(" "
						+ c.getCompound(i).getRecommendedChemName() + " "));
				Rectangle temprec = new Rectangle();
				vr.calcUnionRect(temprec);
				vr.setSize(temprec.width, temprec.height);
				Node node = graph.createNode(vr);

				// The first node only remembers itself; each later node gets an edge from the one
				// before, so compounds A, B, C give edges A to B and B to C, and n compounds give
				// n minus 1 edges.
				if (status) {
					status = false;
					temp = node;
				} else {
					graph.createEdge(temp, node);
					temp = node;
				}
			}
			paint();
		}

		public void paint() {
			// Same steps as paintGraph but with a larger 800 by 600 frame.
			MyFrame rq = new MyFrame(graph, view);
			rq.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
			JPanel pane = rq.getContainer();
			rq.getContentPane().add(pane);
			FenlaVio.desktop.add(rq);
			rq.setSize(800, 600);
			rq.setVisible(true);
			rq.show();

			try {
				rq.setSelected(true);
			} catch (PropertyVetoException e) {
				new ExceptionDialog(e)
						.setVisible(true);
			}
		}

	}

	// end of create Graph

	class MyFrame extends JInternalFrame {
		JPanel container = new JPanel();
		private JButton abbrechen = new JButton("Cancel");
		private Graph2D graph;

		public MyFrame(Graph2D graph, Graph2DView view) {

			// Starts with a blank title, set below; the frame is resizable, closable, maximizable
			// and iconifiable.
			super(" ", true, true, true, true);
			this.graph = graph;
			setTitle("Graph view");

			container.setLayout(new BorderLayout(0, 0));

			container.setSize(561, 271);

			// graph-Bereich
			JPanel panel = new JPanel();
			panel.setLayout(new java.awt.BorderLayout());
			panel.add(view, java.awt.BorderLayout.CENTER);

			// Button-Bereich
			JPanel p = new JPanel();
			p.setLayout(new BorderLayout());
			JToolBar bar = new JToolBar();
			bar.add(new Zoom(view, 0.8));
			bar.add(new Zoom(view, 1.2));
			bar.add(new ZoomSelected(view));
			bar.add(new FitContent(view));
			bar.add(new ChangeBackground(view));
			// Zoom, fit and background buttons act on the view passed in, while Layout and Option
			// use the outer class's view and layoutModule.
			bar.add(new LayoutAction());
			bar.add(new OptionAction());

			p.add(bar, BorderLayout.CENTER);

			container.setLayout(new BorderLayout());
			container.add(p, "South");
			container.add(panel, "Center");

			// Layouter.doLayout runs on the graph before fitContent, so the fit uses the positions
			// it leaves.
			Layouter.doLayout(graph, 0);
			layoutModule = new HierarchicLayoutModule();
			container.repaint();

			view.fitContent();

			// The popup mode gets the live nodes and edges maps, so it sees whatever the most
			// recent drawPathway stored.
			view.addViewMode(new PathPopupMode(edges, nodes, view));

			EditMode m = new EditMode();
			// Creating nodes and edges is switched off in the edit mode, so users cannot add to
			// the drawn pathway.
			m.allowEdgeCreation(false);
			m.allowNodeCreation(false);
			view.addViewMode(m);
		}

		// Ende des Konstruktors

		public JPanel getContainer() {
			return container;
		}

	}// end of Myframe

	class LayoutAction extends AbstractAction {
		LayoutAction() {
			super("Layout");
		}

		/**
		 * Gives each edge with two or more labels distinct preferred placements for its first two
		 * labels, then runs layoutModule on the graph of the outer view field.
		 */
		public void actionPerformed(ActionEvent ev) {
			// Make sure the labels can be switched by the layouter.

			Graph2D graph = view.getGraph2D();
			EdgeCursor ec = graph.edges();
			while (ec.ok()) {
				Edge e = ec.edge();
				EdgeRealizer er = graph.getRealizer(e);
				if (er.labelCount() >= 2) {
					er.getLabel(0).setPreferredPlacement((byte) 1);
					er.getLabel(1).setPreferredPlacement((byte) 2);
				}
				ec.next();
			}
			layoutModule.start(view.getGraph2D());
		}
	}

	class OptionAction extends AbstractAction {
		OptionAction() {
			super("Option...");
		}

		public void actionPerformed(ActionEvent ev) {
			// Opens the option editor of the current layoutModule.
			layoutModule.getOptionHandler().showEditor();
		}
	}

}
