/*
 * Builds a yFiles graph from a list of reactions and shows it in an internal frame on the FenlaVio
 * desktop. The constructor only stores its inputs; createview builds the graph and then calls
 * paint, which wraps the view in MyFrame, where layout, popup and edit modes and edge tool tips
 * are set up. Without drawcoreacts, reactions are grouped by equivalence class and one
 * representative per class is drawn, with extra orange reverse edges; with drawcoreacts, every
 * reaction is drawn on its own and its co-substrates and co-products are added. The shared nodes
 * and edges tables map graph elements back to compounds and reactions, and they must be filled
 * before MyFrame reads them.
 */
package fenlavio.ui.Graph;

import fenlavio.data.Interface.BiochemPath;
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
import fenlavio.yFiles.PathPopupMode;
import fenlavio.yFiles.Zoom;
import fenlavio.yFiles.ZoomSelected;

import com.kb.elsa.ExceptionDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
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
 * Class <tt>GraphDisplay</tt> 
 * shows a list of reactions as a graph.
 * 
 */

public class GraphDisplay {

  /**
   * Starting value for the index fields; index_layout is the layout choice passed to
   * Layouter.doLayout when the frame is built.
   */
  static final int START_INDEX = 0;

  Vector nodeTest = new Vector();
  JComboBox phaseChoices = null;
  int index = START_INDEX;
  int index_graph = START_INDEX;
  int index_layout = START_INDEX;
  /**
   * Frame created by paint; the abbrechen button disposes it through SymAction.
   */
  MyFrame rq = null;
  Reaction r = null;
  private byte nodeLabelModel = 3;
  private byte reactnodeLabelModel = 3;
  private byte prodnodeLabelModel = 3;
  /**
   * Created in the MyFrame constructor, so LayoutAction and OptionAction only work once a frame
   * has been built.
   */
  private HierarchicLayoutModule layoutModule;
  private Graph2DView view;
  private Graph2D graph;
  private MyEditMode em;
  /**
   * Reactions of the connection result: they always decide highlighting, and they are also the
   * reactions drawn unless comparegraph is set.
   */
  private ReactionList rList = new ReactionList();
  private CompoundList allCompound = new CompoundList();
  private ArrayList arrayList = new ArrayList();
  private Vector allNode = new Vector();
  private Vector allEdge = new Vector();
  private boolean status = true;
  private boolean freq = false;
  /**
   * When true, all reactions of the path rs are drawn, and those also in rList are highlighted in
   * orange.
   */
  private boolean comparegraph = false;
  private BiochemPath rs;
  /**
   * Cancel button placed at the right end of the frame's toolbar panel; pressing it disposes rq.
   */
  private JButton abbrechen = new JButton("Abbrechen");

  /**
   * Selects which of the two drawing branches createview takes.
   */
  boolean drawcoreacts = false;

  /**
   * Maps each compound Node to the compound object it was created for; handed to PathPopupMode.
   */
  private Hashtable nodes = new Hashtable();
  /**
   * Maps every Edge to the Reaction it belongs to; read by PathPopupMode and by the tool tip loop
   * in MyFrame.
   */
  private Hashtable edges = new Hashtable();

  /**
   * Creates a new <tt>GraphDisplay</tt> instance.
   * 
   * @param  rList     a <tt>ReactionList</tt> value
   */
  public GraphDisplay(ReactionList rList,
                      BiochemPath Path,
                      boolean comparegraph,
                      boolean drawcoreacts) {
    // Nothing is drawn here; the graph exists only after createview.
    this.rList = rList;

    this.drawcoreacts = drawcoreacts;

    rs = Path;
    index_layout = START_INDEX;
    index_graph = START_INDEX;
    this.comparegraph = comparegraph;
  }

  /**
   * Creates a view from a connection result
   */
  public void createview() {

    // The view must exist before paint, because MyFrame places this same view field into its
    // panel.
    view = new Graph2DView();
    graph = view.getGraph2D();

    // The pathway name is passed to getSubstrates, getProducts and the co-compound getters to pick
    // which compounds count for this pathway.
    String PathName = rs.getPathwayName();

    ReactionList reacList = new ReactionList();

    if (!drawcoreacts) {
      // A Vector of HashSets of reaction ID strings, as read by getequiveclass.
      Vector equivclasses = rs.getEquivReactionList();

      if (comparegraph) {

        reacList = rs.getReactionList("all");
      }
      else {

        reacList = rList;
      }

      // Reactions of rList keyed by ID string, so the representative of a class can be checked for
      // highlighting.
      Hashtable reactions = new Hashtable();
      for (int i = 0; i < rList.size(); i++) {
        reactions.put(rList.getReaction(i).getReactionIDString(), rList.get(i));

      }

      // groups the reactions by equivalence class
      Hashtable reacRep = new Hashtable();
      for (int i = 0; i < reacList.size(); i++) {
        Reaction r_treated = reacList.getReaction(i);
        // The class index is turned into a string key, e.g. index 2 gives "2" and no class gives
        // "-1".
        String reaceqclass = getequiveclass(r_treated.getReactionIDString(), equivclasses) + "";
        // a reaction in no class is a class of its own
        if (reaceqclass.equals("-1")) reaceqclass = "reaction " + r_treated.getReactionIDString();

        displayEqClass dispeqclass;

        // The first reaction seen for a key becomes the class representative; later members only
        // add their EC numbers and equations and are not drawn themselves.
        if (reacRep != null && reacRep.containsKey(reaceqclass)) {

          dispeqclass = (displayEqClass) reacRep.get(reaceqclass);
          dispeqclass.addenzymeList(r_treated);
          dispeqclass.addStochiometry(r_treated);
        }
        else {
          dispeqclass = new displayEqClass(r_treated);
          reacRep.put(reaceqclass, dispeqclass);
        }
      }

      Hashtable compounds = new Hashtable();
      // Both maps are reset because each call builds a new graph in a new view.
      edges.clear();
      nodes.clear();

      // show equivalence classes

      Enumeration RepKeys = reacRep.keys();
      // Hashtable key order is unspecified, so the order in which class nodes are created can
      // differ between runs.
      while (RepKeys.hasMoreElements()) {
        displayEqClass dispeqclass = (displayEqClass) reacRep.get(RepKeys.nextElement());

        boolean highlight = false;

        // Highlighting depends on the representative alone: a class whose other members are in
        // rList but whose representative is not stays unhighlighted.
        Reaction reac = dispeqclass.representative;
        String reverse = "";

        // looks, if the reaction exists in the reaction list of the connection
        // results. In this case, the representative of the equivalences class is
        // represented in a another color (orange)

        if (reactions.containsKey(reac.getReactionIDString())) {
          highlight = true;
        }

        // EClist is a set, so duplicate EC numbers across members appear once; the label begins
        // with a newline, e.g. two numbers A and B give "\nA\nB" in set order.
        Object[] eList = dispeqclass.EClist.toArray();
        String ECListString = "";

        for (int q = 0; q < eList.length; q++) {

          String ecNumber = eList[q].toString();
          ECListString = ECListString + "\n" + ecNumber;
        }

        StringList sequation = new StringList();

        for (int q = 0; q < dispeqclass.Stochiometry.size(); q++) {

          sequation.addString(dispeqclass.Stochiometry.getString(q));
        }

        // Each reaction is drawn as two tiny black ellipses, reactNode and prodNode, joined by an
        // edge labelled with EC numbers; substrates lead into reactNode and products leave
        // prodNode.
        ShapeNodeRealizer ver = new ShapeNodeRealizer();
        ver.setShapeType(ShapeNodeRealizer.ELLIPSE);
        ver.setEdgesDirty();
        ver.setSize(2, 2);
        ver.setLineColor(Color.black);
        ver.setFillColor(Color.black);

        Node reactNode = graph.createNode(ver);

        CompoundList mainReactants = reac.getSubstrates(PathName);
        boolean first = true;
        for (int j = 0; j < mainReactants.size(); j++) {
          Node node;
          String compName = mainReactants.getCompound(j).getRecommendedChemName();
          node = null;
          // Compounds are keyed by recommended name, so a compound used by several reactions
          // shares one node, and nodes keeps the compound object seen first.
          if (!compounds.containsKey(compName)) {
            ShapeNodeRealizer vr = new ShapeNodeRealizer();
            defineNode(vr, true, compName);
            node = graph.createNode(vr);
            compounds.put(compName, node);
            nodes.put(node, mainReactants.getCompound(j));
          }
          else {
            node = (Node) compounds.get(compName);
          }

          // Substrate edges run from the compound to reactNode; defineEdge with "subs" puts the
          // arrow head at the compound end.
          Edge e = graph.createEdge(node, reactNode);
          edges.put(e, reac);

          EdgeRealizer er = graph.getRealizer(e);
          defineEdge(er, highlight, "subs");

          // Every substrate also gets a parallel edge in the opposite direction, orange and LINE_6
          // regardless of highlight, mapped to the same reaction so popup and tool tips work on it
          // too.
          Edge e_rev = graph.createEdge(reactNode, node);
          edges.put(e_rev, reac);
          EdgeRealizer er_rev = graph.getRealizer(e_rev);
          er_rev.setLineColor(Color.orange);

          er_rev.setLineType(LineType.LINE_6);
        }

        // create a new dummy product node of the reaction

        ShapeNodeRealizer vp = new ShapeNodeRealizer();

        vp.setShapeType(ShapeNodeRealizer.ELLIPSE);
        vp.setEdgesDirty();
        vp.setSize(2, 2);
        vp.setLineColor(Color.black); // black shape
        vp.setFillColor(Color.black); // filled with black paint

        Node prodNode = graph.createNode(vp);
        Edge e = graph.createEdge(reactNode, prodNode);

        edges.put(e, reac);

        EdgeRealizer erdummy = graph.getRealizer(e); // Get realizers

        if (highlight) {
          erdummy.setLineColor(Color.orange);
          erdummy.setLineType(LineType.LINE_6);
        }

        else {
          erdummy.setLineType(LineType.LINE_3);
        }

        erdummy.setArrow(Arrow.NONE); // delete head of the vector

        erdummy.setSourceArrow(Arrow.NONE); // delete tail of the vector

        // These setters are static, so they set the selection look for all edge realizers, not
        // just this one.
        EdgeRealizer.setSelectionColor(Color.green); // color to select edges

        EdgeRealizer.setSelectionStroke(LineType.LINE_7); // line form

        erdummy.setLabelText(ECListString);

        // create a new backward edge

        Edge e_rev = graph.createEdge(reactNode, prodNode); // backward vector
        edges.put(e_rev, reac);

        EdgeRealizer erdummy_rev = graph.getRealizer(e_rev); // Get realizer

        erdummy_rev.setLineColor(Color.orange); // color of backward vector

        erdummy_rev.setLineType(LineType.LINE_6); // line type

        erdummy_rev.setArrow(Arrow.NONE); // delete head
        erdummy_rev.setSourceArrow(Arrow.NONE); // delete tail

        CompoundList mainProducts = reac.getProducts(PathName);
        first = true;
        for (int j = 0; j < mainProducts.size(); j++) {
          Node node;
          String compName = mainProducts.getCompound(j).getRecommendedChemName();

          if (!compounds.containsKey(compName)) {
            ShapeNodeRealizer vr = new ShapeNodeRealizer();
            defineNode(vr, true, compName);
            node = graph.createNode(vr);
            compounds.put(compName, node);
            nodes.put(node, mainProducts.getCompound(j));
          }
          else {
            node = (Node) compounds.get(compName);
          }
          Edge e2 = graph.createEdge(prodNode, node);
          edges.put(e2, reac);

          EdgeRealizer er2 = graph.getRealizer(e2);
          defineEdge(er2, highlight, "prod");

          Edge e2_rev = graph.createEdge(node, prodNode);
          edges.put(e2_rev, reac);
          EdgeRealizer er2_rev = graph.getRealizer(e2_rev);
          er2_rev.setLineColor(Color.orange);
          er2_rev.setLineType(LineType.LINE_6);
        }

      } // end for all class representatives

    }

    else { // drawcoreacts

      // Here each reaction is drawn separately, with no grouping and no reverse edges.
      if (comparegraph) {

        reacList = rs.getReactionList("all");

      }

      else {

        reacList = rList;
      }

      Hashtable compounds = new Hashtable();
      // Keyed by stoichiometric equation instead of ID, so a reaction is highlighted when any
      // rList reaction has the same equation string.
      Hashtable reactions = new Hashtable();
      for (int i = 0; i < rList.size(); i++) {
        reactions.put(rList.getReaction(i).getStochiometricEquation(), rList.get(i));
      }

      edges.clear();
      nodes.clear();

      for (int i = 0; i < reacList.size(); i++) {

        boolean highlight = false;
        Reaction reac = reacList.getReaction(i);
        if (reactions.containsKey(reac.getStochiometricEquation())) {

          highlight = true;

        }

        // The result is discarded; the same call precedes getEnzymeList in
        // displayEqClass.addenzymeList.
        reac.getCatalystList();

        EnzymeList eList = reac.getEnzymeList();

        StringList ecList = new StringList();

        String ecNumber = "";

        for (int q = 0; q < eList.size(); q++) {

          ecNumber = eList.getEnzyme(q).getECNumberText();

          ecList.addString(ecNumber);

        }

        reac.getStochiometricEquation();

        ShapeNodeRealizer ver = new ShapeNodeRealizer();

        ver.setShapeType(ShapeNodeRealizer.ELLIPSE);
        ver.setEdgesDirty();
        ver.setSize(2, 2);
        ver.setLineColor(Color.black); // black shape
        ver.setFillColor(Color.black); // filled with black paint
        Node reactNode = graph.createNode(ver);

        CompoundList mainReactants = reac.getSubstrates(PathName);
        boolean first = true;
        for (int j = 0; j < mainReactants.size(); j++) {
          Node node;
          String compName = mainReactants.getCompound(j).getRecommendedChemName();
          node = null;
          if (!compounds.containsKey(compName)) {
            ShapeNodeRealizer vr = new ShapeNodeRealizer();
            defineNode(vr, true, compName);
            node = graph.createNode(vr);
            compounds.put(compName, node);
            nodes.put(node, mainReactants.getCompound(j));
          }
          else {
            node = (Node) compounds.get(compName);
          }

          Edge e = graph.createEdge(node, reactNode);
          edges.put(e, reac);
          EdgeRealizer er = graph.getRealizer(e);
          defineEdge(er, highlight, "subs");

        }

        // display coReactants

        if (drawcoreacts) {

          // Co-substrates get a new unfilled node each time and are not entered in compounds, so a
          // cofactor used by two reactions appears as two nodes.
          CompoundList coReactants = reac.getCoSubstrate(PathName);

          for (int j = 0; j < coReactants.size(); j++) {
            Node node;
            String compName = coReactants.getCompound(j).getRecommendedChemName();
            ShapeNodeRealizer vr = new ShapeNodeRealizer();
            defineNode(vr, false, compName);
            node = graph.createNode(vr);
            nodes.put(node, coReactants.getCompound(j));

            Edge e = graph.createEdge(node, reactNode);
            edges.put(e, reac);
            EdgeRealizer er = graph.getRealizer(e);
            defineEdge(er, highlight, "subs");

          } // end for

        }

        // create a new dummy product node of the reaction

        ShapeNodeRealizer vp = new ShapeNodeRealizer();

        vp.setShapeType(ShapeNodeRealizer.ELLIPSE);
        vp.setEdgesDirty();
        vp.setSize(2, 2);
        vp.setLineColor(Color.black); // black shape
        vp.setFillColor(Color.black); // filled with black paint

        Node prodNode = graph.createNode(vp);
        Edge e = graph.createEdge(reactNode, prodNode);
        edges.put(e, reac);
        EdgeRealizer erdummy = graph.getRealizer(e); // Get realizers

        if (highlight) {

          erdummy.setLineColor(Color.orange);
          erdummy.setLineType(LineType.LINE_6);

        }

        else {

          erdummy.setLineType(LineType.LINE_3);

        }

        erdummy.setArrow(Arrow.NONE); // delete head of the vector
        erdummy.setSourceArrow(Arrow.NONE); // delete tail of the vector

        EdgeRealizer.setSelectionColor(Color.green); // color to select edges
        EdgeRealizer.setSelectionStroke(LineType.LINE_7); // line form

        // Unlike the class branch, no leading newline: numbers A and B give "A\nB"; with no
        // enzymes the label stays unset.
        if (ecList.size() > 0) {
          String ECListString = (String) ecList.get(0);
          for (int j = 1; j < ecList.size(); j++) {
            ECListString = ECListString + "\n" + ecList.get(j);

          }
          erdummy.setLabelText(ECListString);

        } // end if

        CompoundList mainProducts = reac.getProducts(PathName);
        first = true;
        for (int j = 0; j < mainProducts.size(); j++) {
          Node node;
          String compName = mainProducts.getCompound(j).getRecommendedChemName();
          if (!compounds.containsKey(compName)) {
            ShapeNodeRealizer vr = new ShapeNodeRealizer();
            defineNode(vr, true, compName);
            node = graph.createNode(vr);
            compounds.put(compName, node);
            nodes.put(node, mainProducts.getCompound(j));
          }
          else {
            node = (Node) compounds.get(compName);
          }
          Edge e2 = graph.createEdge(prodNode, node);
          edges.put(e2, reac);
          EdgeRealizer er2 = graph.getRealizer(e2);
          defineEdge(er2, highlight, "prod");

        }

        // display coProducts

        if (drawcoreacts) {

          CompoundList coProducts = reac.getCoProducts(PathName);

          for (int j = 0; j < coProducts.size(); j++) {
            String compName = coProducts.getCompound(j).getRecommendedChemName();
            Node node;
            ShapeNodeRealizer vr = new ShapeNodeRealizer();
            defineNode(vr, false, compName);
            node = graph.createNode(vr);
            nodes.put(node, coProducts.getCompound(j));
            Edge e3 = graph.createEdge(prodNode, node);
            edges.put(e3, reac);
            EdgeRealizer er3 = graph.getRealizer(e3);
            defineEdge(er3, highlight, "prod");

          } // end inner for

        } // end if drawcoreacts

      } // end for all reactions

    }

    // The listener is attached to the single abbrechen field, so each call adds another listener
    // that disposes the current rq.
    SymAction symListener = new SymAction();
    abbrechen.addActionListener(symListener);

    // Must come last, because MyFrame lays out the graph and reads the edges table as soon as it
    // is built.
    this.paint();
  }

  /**
   * check, if reactionID is in one of the equivalence classes
   */
  public int getequiveclass(String reactionID, Vector equivclasses) {

    // Linear scan where the first class containing the ID wins; an ID in the second set returns 1,
    // and an ID in none returns -1.
    for (int i = 0; i < equivclasses.size(); i++) {
      HashSet eqclass = (HashSet) equivclasses.elementAt(i);
      if (eqclass.contains(reactionID)) return i;
    }
    return -1;
  }

  /**
   * Print Classes
   */

  public void PrintClasses(Vector equivclasses) {

    // Writes each class on its own line to standard output, members separated by spaces in set
    // order.
    for (int i = 0; i < equivclasses.size(); i++) {
      HashSet eqclass = (HashSet) equivclasses.elementAt(i);
      Object[] eqclassarray = eqclass.toArray();
      for (int j = 0; j < eqclassarray.length; j++)
        System.out.print(eqclassarray[j].toString() + " ");
      System.out.println();
    }
  }

  /**
   * define edges
   */

  public void defineEdge(EdgeRealizer er, boolean highlight, String type) {
    // "prod" edges run from prodNode to the product, so the head points at the product; "subs"
    // edges run from the compound to reactNode, so the source arrow marks the compound; any other
    // type leaves arrows unchanged.
    if (type.equals("prod")) er.setTargetArrow(Arrow.STANDARD);
    else if (type.equals("subs")) er.setSourceArrow(Arrow.STANDARD);
    // mark reaction colored
    if (highlight) {
      er.setLineColor(Color.orange);
      er.setLineType(LineType.LINE_6);
    }
    else {
      er.setLineType(LineType.LINE_3);
    }

    EdgeRealizer.setSelectionColor(Color.green);
    EdgeRealizer.setSelectionStroke(LineType.LINE_7);
  }

  /**
   * define nodes
   */

  public void defineNode(ShapeNodeRealizer vr, boolean maincomp, String compName) {

    // The label is padded with spaces, then the empty rectangle is grown to the realizer's drawn
    // bounds and the node width is set to that width plus 3.
    vr.setShapeType(ShapeNodeRealizer.RECT);
    vr.setLabelText("  " + compName + " ");
    Rectangle temprec = new Rectangle();

    vr.calcUnionRect(temprec);

    vr.setSize((temprec.width + 3), temprec.height);

    // Main compounds are filled red; co-compounds keep the default fill, which tells them apart.
    if (maincomp) vr.setFillColor(Color.red);
  }

  /**
   * Shows our graph
   */

  public void paint() {

    // Layout, view modes and tool tips are all set up inside this constructor.
    rq = new MyFrame(graph);

    rq.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);

    // Put the content pane in main window
    JPanel pane = rq.getContainer();
    rq.getContentPane().add(pane);
    // The frame is added to the static desktop of the main window.
    FenlaVio.desktop.add(rq);

    rq.setSize(800, 600);
    rq.setVisible(true);
    rq.show();
    try {
      // Selection can be vetoed by a listener; a veto is shown in an ExceptionDialog instead of
      // being thrown.
      rq.setSelected(true);
    }
    catch (PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }

  /**
   * Handles only the cancel button; events from other sources are ignored.
   */
  class SymAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object button = event.getSource();
      if (button == abbrechen) {
        rq.dispose();
      }

    }
  }

  /**
   * Internal frame holding the shared view with a toolbar of zoom, fit, background, layout and
   * option actions plus the cancel button.
   */
  class MyFrame extends JInternalFrame {
    JPanel container = new JPanel();
    private Graph2D graph;

    public MyFrame(Graph2D graph) {

      super(" ", true, true, true, true);
      this.graph = graph;
      this.setTitle("Graph View");
      container.setLayout(new BorderLayout(0, 0));
      container.setSize(561, 271);
      boolean status = true;

      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());

      // Uses the outer view field, so createview must have run first.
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

      // The initial layout is applied before the frame is shown.
      Layouter.doLayout(graph, index_layout);

      // This module serves the Layout and Option buttons and is replaced each time a frame is
      // built.
      layoutModule = new HierarchicLayoutModule();

      container.repaint();

      // The popup mode receives the same tables filled by createview, so it can map clicked edges
      // and nodes to reactions and compounds.
      view.addViewMode(new PathPopupMode(edges, nodes, view));

      // the equation of its reaction is the tool tip of every edge (MyEditMode);
      // each reaction's equation is read once
      Hashtable equations = new Hashtable();
      // Equations are cached per Reaction, so all edges of one reaction share one string in the
      // static table of AddEdgeLabel.
      for (Enumeration en = edges.keys(); en.hasMoreElements();) {
        Edge edge = (Edge) en.nextElement();
        Reaction r = (Reaction) edges.get(edge);
        if (!equations.containsKey(r)) {
          equations.put(r, r.getStochiometricEquation());
        }
        AddEdgeLabel.getEctoeq().put(edge, equations.get(r));
      }
      em = new MyEditMode(view);

      em.showEdgeTips(true);
      em.showNodeTips(true);
      em.allowNodeCreation(false);
      em.allowEdgeCreation(false);
      em.doAllowEdgeCreation();

      view.addViewMode(em);

      // Zooms and scrolls so the whole laid-out graph is visible.
      view.fitContent();
    }

    public JPanel getContainer() {
      return container;
    }
  }

  /**
   * Runs the hierarchical layout on the current graph.
   */
  class LayoutAction extends AbstractAction {
    LayoutAction() {
      super("Layout");
    }

    public void actionPerformed(ActionEvent ev) {
      Graph2D graph = view.getGraph2D();
      for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
        Edge e = ec.edge();
        EdgeRealizer er = graph.getRealizer(e);
        // Edges with at least two labels get preferred placements 1 and 2 for their first two
        // labels before the layout runs; edges with fewer labels are left as they are.
        if (er.labelCount() >= 2) {
          er.getLabel(0).setPreferredPlacement((byte) 1);
          er.getLabel(1).setPreferredPlacement((byte) 2);
        }
      }
      layoutModule.start(view.getGraph2D());
    }
  }

  /**
   * Labeling option action
   */

  class OptionAction extends AbstractAction {
    OptionAction() {
      super("Option...");
    }

    /**
     * Opens the option editor of layoutModule; changed options take effect on the next Layout run.
     */
    public void actionPerformed(ActionEvent ev) {
      layoutModule.getOptionHandler().showEditor();
    }
  }

  /**
   * Collects one equivalence class for drawing: the first reaction added is the representative,
   * and all members contribute EC numbers and equations.
   */
  class displayEqClass {

    Reaction representative;

    /**
     * A set, so an EC number shared by several members is kept once.
     */
    HashSet EClist = new HashSet();

    /**
     * One equation per member, the representative's included.
     */
    StringList Stochiometry = new StringList();

    /**
     * The representative's own data is added here, so createview only calls the add methods for
     * later members.
     */
    displayEqClass(Reaction react) {
      representative = react;
      addenzymeList(representative);
      addStochiometry(representative);
    }

    public void addenzymeList(Reaction r) {
      r.getCatalystList();
      EnzymeList eList = r.getEnzymeList();

      for (int i = 0; i < eList.size(); i++) {
        String ecNumber = eList.getEnzyme(i).getECNumberText();
        EClist.add(ecNumber);
      }

    }

    public void addStochiometry(Reaction r) {
      Stochiometry.addString(r.getStochiometricEquation());
    }
  }

}
