package fenlavio.ui.Graph;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.EnzymeList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;
import fenlavio.ui.general.FenlaVio;
import fenlavio.yFiles.AddEdgeLabel;
import fenlavio.yFiles.ChangeBackground;
import fenlavio.yFiles.FitContent;
import fenlavio.yFiles.HierarchicLayoutModule;
import fenlavio.yFiles.Layouter;
import fenlavio.yFiles.MyEditMode;
import fenlavio.yFiles.MyPopupMode;
import fenlavio.yFiles.Zoom;
import fenlavio.yFiles.ZoomSelected;

import com.kb.elsa.ExceptionDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.view.Arrow;
import y.view.EdgeRealizer;
import y.view.Graph2D;
import y.view.Graph2DView;
import y.view.LineType;
import y.view.ShapeNodeRealizer;


/**
 * Builds one yFiles graph for a list of reactions and shows it in an internal frame on the
 * FenlaVio desktop. Each reaction gets an "r" hub for its reactants and a "p" hub for its
 * products. The labels "r" and "p" are the only markers later code uses to tell hubs from
 * compounds.
 */
public class CPaintReaction {

	static final int START_INDEX = 0;

	JComboBox phaseChoices = null;
	int index = START_INDEX;
	int index_graph = 0;
	int index_layout = 0;

	MyFrame rq = null;

	Reaction r = null;

	private byte reactnodeLabelModel = 3;
	private byte prodnodeLabelModel = 3;
	private HierarchicLayoutModule layoutModule;
	private Graph2DView view;
	private Graph2D graph;
	private MyEditMode em;
	private ReactionList reactionList = new ReactionList();
	private CompoundList allCompound = new CompoundList();
	private Vector allNode = new Vector();
	private Vector allEdge = new Vector();
	private boolean status = true;
	private boolean freq = false;
	private JButton abbrechen = new JButton("Abbrechen");

	public CPaintReaction(ReactionList reactionList, int index_layout) {
		this.reactionList = reactionList;
		this.index_layout = index_layout;
		this.index_graph = index_graph;
		view = new Graph2DView();
		graph = view.getGraph2D();

		allNode.clear();
		for (int i = 0; i < reactionList.size(); i++) {
			r = reactionList.getReaction(i);

			status = r.iSreversible();
			r.getCatalystList();
			EnzymeList eList = r.getEnzymeList();
			String sequation = r.getStochiometricEquation();

			CompoundList reactantList = new CompoundList();
			reactantList = r.getReactantsList();

			CompoundList productList = new CompoundList();
			productList = r.getProductsList();
			String ecNumber = "";
			// The hub is a 2 by 2 white ellipse, so it is barely visible and edges seem to meet in
			// a point.
			ShapeNodeRealizer ver = new ShapeNodeRealizer();
			ver.setShapeType(ShapeNodeRealizer.ELLIPSE);
			ver.setEdgesDirty();
			ver.setSize(2.0, 2.0);
			ver.setLineColor(Color.white);
			ver.setFillColor(Color.white);
			Node reactNode = graph.createNode(ver);

			graph.setLabelText(reactNode, "r");
			for (int j = 0; j < reactantList.size(); j++) {

				String text = reactantList.getCompound(j).getRecommendedChemName();

				ShapeNodeRealizer vr = new ShapeNodeRealizer();
				vr.setShapeType(ShapeNodeRealizer.ELLIPSE);
				// The spaces make every compound label at least four characters long, so it can
				// never equal the "r" or "p" markers.
				vr.setLabelText("  " + text + "  ");
				Rectangle temprec = new Rectangle();
				// The node is sized to the bounds reported for its padded label.
				vr.calcUnionRect(temprec);
				vr.setSize(temprec.width, temprec.height);
				Node node = graph.createNode(vr);

				// Duplicates are kept here; this list feeds the popup mode.
				allCompound.add(reactantList.getCompound(j));

				StringList ecList = new StringList();

				// With exactly one enzyme the entry stores a single EC string. Otherwise it stores
				// a StringList, which is empty when the reaction has no enzyme.
				if (eList.size() == 1) {
					for (int q = 0; q < eList.size(); q++) {
						ecNumber = eList.getEnzyme(q).getECNumberText();
					}
					SaveNode snode = new SaveNode(node, reactNode, status, freq, ecNumber, sequation);
					allNode.add(snode);

				}
				else {
					for (int q = 0; q < eList.size(); q++) {

						ecNumber = eList.getEnzyme(q).getECNumberText();
						ecList.addString(ecNumber);

					}

					SaveNode snode = new SaveNode(node, reactNode, status, freq, ecList, sequation);
					allNode.add(snode);
				}

			}

			ShapeNodeRealizer pver = new ShapeNodeRealizer();
			pver.setShapeType(ShapeNodeRealizer.ELLIPSE);
			pver.setEdgesDirty();
			pver.setSize(2.0, 2.0);
			pver.setLineColor(Color.white);
			pver.setFillColor(Color.white);
			Node prodNode = graph.createNode(pver);

			graph.setLabelText(prodNode, "p");

			for (int k = 0; k < productList.size(); k++) {

				String text = productList.getCompound(k).getRecommendedChemName();

				ShapeNodeRealizer vr = new ShapeNodeRealizer();
				vr.setShapeType(ShapeNodeRealizer.ELLIPSE);
				vr.setLabelText("  " + text + "  ");
				Rectangle temprec = new Rectangle();
				vr.calcUnionRect(temprec);
				vr.setSize(temprec.width, temprec.height);
				Node node = graph.createNode(vr);

				allCompound.add(productList.getCompound(k));

				StringList ecList = new StringList();

				if (eList.size() == 1) {
					for (int q = 0; q < eList.size(); q++) {

						ecNumber = eList.getEnzyme(q).getECNumberText();

					}
					SaveNode snode = new SaveNode(node, prodNode, status, freq, ecNumber, sequation);
					allNode.add(snode);
				}

				else {
					for (int q = 0; q < eList.size(); q++) {

						ecNumber = eList.getEnzyme(q).getECNumberText();

						ecList.addString(ecNumber);

					}
					SaveNode snode = new SaveNode(node, prodNode, status, freq, ecList, sequation);
					allNode.add(snode);

				}

			}

			StringList ecList = new StringList();

			if (eList.size() == 1) {

				for (int q = 0; q < eList.size(); q++) {

					ecNumber = eList.getEnzyme(q).getECNumberText();
				}
				// This entry links the reaction hub to the product hub. It keeps reactants and
				// products of one reaction connected.
				SaveNode snode = new SaveNode(reactNode, prodNode, status, freq, ecNumber, sequation);
				allNode.add(snode);
			}
			else {
				for (int q = 0; q < eList.size(); q++) {

					ecNumber = eList.getEnzyme(q).getECNumberText();

					ecList.addString(ecNumber);

				}
				SaveNode snode = new SaveNode(reactNode, prodNode, status, freq, ecList, sequation);
				allNode.add(snode);
			}

		}

		// entries with the same compound label but another target reuse the first compound node
		for (int k = 0; k < allNode.size(); k++) {

			Node nodeaus1 = (Node) ((SaveNode) allNode.elementAt(k)).getSpalte1();
			String text = graph.getRealizer(nodeaus1).getLabelText();

			Node nodeaus2 = (Node) ((SaveNode) allNode.elementAt(k)).getSpalte2();
			boolean stat = ((SaveNode) allNode.elementAt(k)).getSpalte3();
			Object ec = ((SaveNode) allNode.elementAt(k)).getEcNumber();
			String sequation = ((SaveNode) allNode.elementAt(k)).getSequation();

			if (!(text.equals("r"))) {
				// The scan starts at k, but entry k itself is never replaced because its target
				// equals nodeaus2. Nodes are merged by padded label text. Two different compounds
				// with the same recommended name therefore share one node, while the same name
				// listed twice for one target keeps two nodes.
				for (int l = k; l < allNode.size(); l++) {

					Node nodein1 = (Node) ((SaveNode) allNode.elementAt(l)).getSpalte1();
					String vtext = graph.getRealizer(nodein1).getLabelText();

					Node nodein2 = (Node) ((SaveNode) allNode.elementAt(l)).getSpalte2();

					if (!(text.equals("r")) && !(text.equals(vtext)) || (nodeaus2 != nodein2)) {

						if ((text.equals(vtext)) && (nodeaus2 != nodein2)) {

							// the entry keeps the direction, EC numbers and equation of its own reaction
							SaveNode own = (SaveNode) allNode.elementAt(l);
							SaveNode snode = new SaveNode(nodeaus1, nodein2, own.getSpalte3(), freq, own.getEcNumber(), own.getSequation());
							// The replacement goes back at the same index, so later passes of the
							// outer loop see the merged node as the first node.
							allNode.removeElementAt(l);
							allNode.add(l, snode);

						}
					}
				nodein1 = null;
				nodein2 = null;
			}

			nodeaus1 = null;
			nodeaus2 = null;

			}
		}

		String[] phases = {"PathwayLayouter", "OrganicLayouter", "HierarchicLayouter"};

		phaseChoices = new JComboBox(phases);
		phaseChoices.setSelectedIndex(index);

		SymAction symListener = new SymAction();
		abbrechen.addActionListener(symListener);
		phaseChoices.addActionListener(symListener);

		paint();

	}

	public void paint() {

		// The MyFrame constructor creates all edges in the shared graph, so each call adds them
		// again.
		rq = new MyFrame(graph, allNode);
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
			new ExceptionDialog(e).setVisible(true);
		}

	}

	public void choices_actionPerformed(ActionEvent event) {
		// JComboBox sends this command when its selection changes. The index follows the order of
		// the phases array.
		if ("comboBoxChanged".equals(event.getActionCommand())) {
			index = phaseChoices.getSelectedIndex();
			Layouter.doLayout(graph, index);
			view.fitContent();

		}

	}

	class SymAction implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			Object button = event.getSource();

			if (button == abbrechen) {
				rq.dispose();
			}
			else if (button == phaseChoices) {
				choices_actionPerformed(event);
			}
		}

	}

	class MyFrame extends JInternalFrame {
		JPanel container = new JPanel();
		private Graph2D graph;

		public MyFrame(Graph2D graph, Vector allNode) {
			super(" ", true, true, true, true);
			this.graph = graph;
			setTitle("Graph View");
			container.setLayout(new BorderLayout(0, 0));
			container.setSize(561, 271);
			boolean status = true;

			for (int i = 0; i < allNode.size(); i++) {

				Node node1 = (Node) ((SaveNode) allNode.elementAt(i)).getSpalte1();
				Node node2 = (Node) ((SaveNode) allNode.elementAt(i)).getSpalte2();
				boolean stat = ((SaveNode) allNode.elementAt(i)).getSpalte3();
				Object ec = ((SaveNode) allNode.elementAt(i)).getEcNumber();
				String sequation = ((SaveNode) allNode.elementAt(i)).getSequation();
				
				String text = graph.getRealizer(node1).getLabelText();
				String vtext = graph.getRealizer(node2).getLabelText();

				// An irreversible reactant gets a plain edge into its hub.
				if (!(text.equals("r")) && (vtext.equals("r")) && (stat == false)) {
					Edge e = graph.createEdge(node1, node2);
					SaveEdge sedge = new SaveEdge(e,ec,sequation);
					allEdge.add(sedge);
					EdgeRealizer r = graph.getRealizer(e);
					r.setLineType(LineType.LINE_3);
					// These setters are static and apply to every edge realizer.
					EdgeRealizer.setSelectionColor(Color.red);
					EdgeRealizer.setSelectionStroke(LineType.LINE_7);
				} else if (!(text.equals("r")) && (vtext.equals("r")) && (stat == true)) {
					Edge e = graph.createEdge(node1, node2);
					SaveEdge sedge = new SaveEdge(e,ec,sequation);
					allEdge.add(sedge);
					EdgeRealizer r = graph.getRealizer(e);
					r.setLineType(LineType.LINE_3);
					EdgeRealizer.setSelectionColor(Color.red);
					EdgeRealizer.setSelectionStroke(LineType.LINE_7);
					r.setArrow(Arrow.DELTA);

				} else if (!(text.equals("r")) && (vtext.equals("p"))) {
					Edge e = graph.createEdge(node2, node1);
					SaveEdge sedge = new SaveEdge(e,ec,sequation);
					allEdge.add(sedge);
					EdgeRealizer r = graph.getRealizer(e);
					r.setLineType(LineType.LINE_3);
					EdgeRealizer.setSelectionColor(Color.red);
					EdgeRealizer.setSelectionStroke(LineType.LINE_7);
					r.setArrow(Arrow.DELTA);

				}

				else if ((text.equals("r")) && (vtext.equals("p"))) {
					Edge e = graph.createEdge(node1, node2);
					SaveEdge sedge = new SaveEdge(e,ec,sequation);
					allEdge.add(sedge);
					EdgeRealizer r = graph.getRealizer(e);
					r.setLineType(LineType.LINE_3);
					EdgeRealizer.setSelectionColor(Color.red);
					EdgeRealizer.setSelectionStroke(LineType.LINE_7);
				}

			}

			// Only compound nodes that the merge replaced are left without edges. They are removed
			// before layout so they take no space.
			Node array[] = graph.getNodeArray();
			for (int f = 0; f < array.length; f++) {
				Node node = array[f];
				Edge e1 = node.firstInEdge();
				Edge e2 = node.firstOutEdge();
				if (e1 == null && e2 == null) {
					graph.removeNode(node);
				}
			}
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.add(view, BorderLayout.CENTER);
			JPanel p = new JPanel();
			p.setLayout(new BorderLayout());
			JToolBar bar = new JToolBar();
			bar.add(new Zoom(view, 0.8));
			bar.add(new Zoom(view, 1.2));
			bar.add(new ZoomSelected(view));
			bar.add(new FitContent(view));
			bar.add(new ChangeBackground(view));
			bar.add(new LayoutAction());
			bar.add(new OptionAction());
			p.add(bar, BorderLayout.CENTER);
			p.add(abbrechen, BorderLayout.EAST);
			container.setLayout(new BorderLayout());
			container.add(p, BorderLayout.SOUTH);
			container.add(panel, BorderLayout.CENTER);
			// Layout runs while every reactant edge still points into its hub. The turn below
			// happens afterwards.
			Layouter.doLayout(graph, index_layout);

			// The module is set before the frame is shown, so the Layout and Option actions do not
			// see null.
			layoutModule = new HierarchicLayoutModule();

			// arrowed edges into a reaction node are turned around
			Edge edgearray[] = graph.getEdgeArray();
			for (int g = 0; g < edgearray.length; g++) {
				Edge e = edgearray[g];
				EdgeRealizer er = graph.getRealizer(e);
				Arrow a = er.getArrow();
				Node n1 = e.source();
				graph.getLabelText(n1);
				Node n2 = e.target();
				String text2 = graph.getLabelText(n2);
				if ((text2.equals("r")) && (a.equals(Arrow.DELTA))) {
					graph.removeEdge(e);
					Edge turned = graph.createEdge(n2, n1);
					// the saved edge now names the turned edge, which gets its labels
					for (int s = 0; s < allEdge.size(); s++) {
						SaveEdge sedge = (SaveEdge) allEdge.elementAt(s);
						// The removed edge is still matched by identity. Without this update the
						// labels would go to an edge no longer in the graph.
						if (sedge.getEdge() == e) {
							allEdge.setElementAt(new SaveEdge(turned, sedge.getEcNumber(), sedge.getSequation()), s);
						}
					}
					EdgeRealizer r = graph.getRealizer(turned);
					r.setLineType(LineType.LINE_4);
					r.setArrow(Arrow.DELTA);
				}
			}

			// This runs after the turn loop, so labels are placed on the current edges.
			new AddEdgeLabel(view, allEdge);

			container.repaint();

			view.addViewMode(new MyPopupMode(allCompound, view, reactionList));

			em = new MyEditMode(view);
			em.showEdgeTips(true);
			em.showNodeTips(true);
			// No nodes or edges can be created through the view.
			em.allowNodeCreation(false);
			em.allowEdgeCreation(false);
			view.addViewMode(em);

			view.fitContent();

		}

		public JPanel getContainer() {
			return container;

		}

	}

	class LayoutAction extends AbstractAction {
		LayoutAction() {
			super("Layout");
		}

		public void actionPerformed(ActionEvent ev) {
			Graph2D graph = view.getGraph2D();
			for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
				Edge e = ec.edge();
				EdgeRealizer er = graph.getRealizer(e);
				// Edges with fewer than two labels are skipped, which avoids an index out of
				// range.
				if (er.labelCount() >= 2) {
					er.getLabel(0).setPreferredPlacement((byte) 1);
					er.getLabel(1).setPreferredPlacement((byte) 2);
				}
			}
			layoutModule.start(view.getGraph2D());
		}

	}

	class OptionAction extends AbstractAction {
		OptionAction() {
			super("Option...");
		}

		public void actionPerformed(ActionEvent ev) {
			layoutModule.getOptionHandler().showEditor();
		}

	}

}
