/*
 * Builds graphs in the running application through three routes: the pathway view's paint button,
 * the path finder's Paint Path and the reaction query's Paint Path. It then inspects the graph
 * model directly through node labels, widths, edge labels and coordinates. Compound nodes are told
 * apart from the small nodes by a width above 10. centre and popup zoom a node or edge into the
 * middle of the view and then send mouse events there, so no event needs graph coordinates.
 */
package fenlavio.ui.Graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;
import fenlavio.ui.general.FenlaVio;
import fenlavio.ui.query.pathFinder.ReactionPathQueryView;
import fenlavio.ui.query.reactionQuery.QueryPanel;
import y.base.Edge;
import y.base.Node;
import y.view.Graph2D;
import y.view.Graph2DView;

/** The graph windows: pathway "paint" (GraphDisplay) and "Paint Path" (CPaintReaction). */
public class GraphWindowsTest {

  @After
  public void closeAll() {
    Gui.press(Gui.start().getJMenuBar(), "Close all");
  }

  @Test
  public void pathwayPaintDrawsTheReactionsWithTheirCoReactantsAndOpensPopups() {
    FenlaVio main = Gui.start();
    Gui.press(main.getJMenuBar(), "Pathway");
    JInternalFrame query = Gui.front();
    Gui.press(query, "Search");
    // An unchanged search is run, and its first result is opened as the pathway view whose paint
    // button the test uses.
    Gui.doubleClick(Gui.all(query, JList.class).get(1), 0);
    JInternalFrame pathway = Gui.front();

    Gui.press(pathway, "paint");
    Graph2D main0 = view(Gui.front()).getGraph2D();
    // Without co-reactants only the four main compounds are drawn, so ATP and ADP are absent; the
    // TreeSet sorts the names.
    assertEquals("[D-Fructose 1,6-bisphosphate, D-Fructose 6-phosphate, D-Glucose, D-Glucose 6-phosphate]",
        compounds(main0).toString());
    // "Display on general List": every reaction of the pathway, those of the chosen organism highlighted
    JComboBox organisms = Gui.find(pathway, JComboBox.class, c -> true);
    // The selection runs on the event thread like user input. With one organism chosen, paint
    // drops fructose bisphosphate; the general list toggle brings it back.
    Gui.onEventThread(() -> organisms.setSelectedItem("Mycoplasma pneumoniae"));
    Gui.press(pathway, "paint");
    assertFalse(compounds(view(Gui.front()).getGraph2D()).contains("D-Fructose 1,6-bisphosphate"));
    Gui.press(pathway, "Display on general List");
    Gui.press(pathway, "paint");
    assertTrue(compounds(view(Gui.front()).getGraph2D()).contains("D-Fructose 1,6-bisphosphate"));
    // Pressing the toggle again and selecting all restores the defaults before the co-reactant
    // check.
    Gui.press(pathway, "Display on general List");
    Gui.onEventThread(() -> organisms.setSelectedItem("all"));

    // The method reference evaluates Gui.find at once on this thread; only doClick runs on the
    // event thread.
    Gui.onEventThread(Gui.find(pathway, JCheckBox.class, b -> b.getText().equals("Display co-reactants"))::doClick);
    Gui.press(pathway, "paint");
    JInternalFrame window = Gui.front();
    assertEquals("Graph View", window.getTitle());
    Graph2DView view = view(window);
    Graph2D graph = view.getGraph2D();
    assertTrue(compounds(graph).containsAll(List.of("ATP", "ADP", "D-Glucose")));
    // Edge labels carry the EC numbers of the three reactions, and no two node boxes may overlap.
    assertTrue(edgeLabels(graph).containsAll(List.of("2.7.1.1", "5.3.1.9", "2.7.1.11")));
    assertNoOverlaps(graph);

    Node glucose = node(graph, "D-Glucose");
    // After centring, a synthetic mouse move at the view's middle makes the view produce glucose's
    // tool tip; the label keeps its padding spaces.
    centre(view, graph, glucose);
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, view.getWidth() / 2, view.getHeight() / 2, 0, false));
    assertEquals("  D-Glucose ", view.getToolTipText());
    // A left click selects the node, so Zoom Selected zooms onto it, expected at factor 2.
    Gui.click(view, view.getWidth() / 2, view.getHeight() / 2, 1, MouseEvent.BUTTON1);
    Gui.press(window, "Zoom Selected");
    assertEquals(2.0, view.getZoom(), 1e-9);
    assertEquals("Compound details", popup(view, "Click to see Compound Information").getTitle());
    // A reaction edge joins two small nodes. The loop keeps the last such edge, whose midpoint is
    // centred; its tool tip must hold an equation with " => ".
    Edge reaction = null;
    for (Edge e : graph.getEdgeArray())
      if (graph.getWidth(e.source()) < 10 && graph.getWidth(e.target()) < 10)
        reaction = e;
    centre(view, graph, reaction);
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, view.getWidth() / 2, view.getHeight() / 2, 0, false));
    assertTrue(view.getToolTipText(), view.getToolTipText().contains(" => "));
    assertEquals("Reaction details", popup(view, "Click to see reaction information").getTitle());
    Gui.press(window, "Fit Content");
    // Zoom In multiplies by 1.2 and Zoom Out by 0.8, so one of each leaves 0.96 of the fit: 0.5
    // becomes 0.6, then 0.48. Fit Content returns the exact fitted value.
    double zoom = view.getZoom();
    Gui.press(window, "Zoom In");
    assertEquals(zoom * 1.2, view.getZoom(), 1e-9);
    Gui.press(window, "Zoom Out");
    assertEquals(zoom * 1.2 * 0.8, view.getZoom(), 1e-9);
    Gui.press(window, "Fit Content");
    assertEquals(zoom, view.getZoom(), 1e-9);
    // The test expects Change Background to add one entry to Gui.dialogs.
    int dialogs = Gui.dialogs.size();
    Gui.press(window, "Change Background");
    assertEquals(dialogs + 1, Gui.dialogs.size());
    // After Layout, every edge's target lies below its source, with y growing downwards.
    Gui.press(window, "Layout");
    for (Edge e : graph.getEdgeArray())
      assertTrue(graph.getCenterY(e.target()) > graph.getCenterY(e.source()));
    Gui.press(window, "Option...");
    JDialog options = null;
    // The options dialog is found by title among the showing windows, then closed with Cancel.
    for (Window w : Window.getWindows())
      if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getTitle().equals("Hierarchic Layout Options"))
        options = (JDialog) w;
    Gui.press(options, "Cancel");

  }

  @Test
  public void pathFinderPaintsThePathHierarchicallyAndOpensCompoundInfo() {
    Gui.press(Gui.start().getJMenuBar(), "Reaction Path Finder");
    JInternalFrame finder = Gui.front();
    ((ReactionPathQueryView) finder).sourceField.setText("D-Glucose");
    ((ReactionPathQueryView) finder).targetField.setText("D-Fructose 1,6-bisphosphate");
    // Search runs first, then Paint Path draws the path found.
    Gui.press(finder, "Search");
    Gui.press(finder, "Paint Path");
    Graph2DView view = view(Gui.front());
    Graph2D graph = view.getGraph2D();
    // The TreeSet sorts the three EC labels, so their order in the graph does not matter.
    assertEquals("[2.7.1.1, 2.7.1.11, 5.3.1.9]", new TreeSet<String>(edgeLabels(graph)).toString());
    // the main compounds follow each other from top to bottom
    double y = -1e9;
    // y starts at -1e9, so the first compound passes; each following one must lie strictly lower.
    for (String name : List.of("D-Glucose", "D-Glucose 6-phosphate", "D-Fructose 6-phosphate", "D-Fructose 1,6-bisphosphate")) {
      assertTrue(name, graph.getCenterY(node(graph, name)) > y);
      y = graph.getCenterY(node(graph, name));
    }
    // only the reversible isomerase points back to its substrate
    List<String> back = new ArrayList<String>();
    // An edge leaving a node labelled r for a node not labelled p counts as pointing back;
    // D-Glucose 6-phosphate must be the only such target.
    for (Edge e : graph.getEdgeArray())
      if (graph.getLabelText(e.source()).equals("r") && !graph.getLabelText(e.target()).equals("p"))
        back.add(graph.getLabelText(e.target()).trim());
    assertEquals(List.of("D-Glucose 6-phosphate"), back);
    // the turned edge keeps its reaction's equation as tool tip
    for (Edge e : graph.getEdgeArray())
      if (graph.getLabelText(e.source()).equals("r") && !graph.getLabelText(e.target()).equals("p"))
        centre(view, graph, e);
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, view.getWidth() / 2, view.getHeight() / 2, 0, false));
    // String.valueOf turns a missing tool tip into "null", so that case fails the assertion rather
    // than throwing NullPointerException.
    assertTrue(String.valueOf(view.getToolTipText()).contains("D-Fructose 6-phosphate"));

    centre(view, graph, node(graph, "ATP"));
    // The compound popup opens a window holding exactly one Molecule view, for ATP.
    assertEquals(1, Gui.all(popup(view, "Click to see Compound Info"), fenlavio.ui.Molecule.class).size());
    // The move to the corner comes between two hovers at the middle, so the next move is at a new
    // position.
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false));
    centre(view, graph, graph.getEdgeArray()[0]);
    view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, view.getWidth() / 2, view.getHeight() / 2, 0, false));
    assertTrue(view.getToolTipText().contains("D-Glucose 6-phosphate"));
    // Centring an edge from r to p and choosing Get Label Info opens reaction details.
    for (Edge e : graph.getEdgeArray())
      if (graph.getLabelText(e.source()).equals("r") && graph.getLabelText(e.target()).equals("p"))
        centre(view, graph, e);
    assertEquals("Reaction details", popup(view, "Get Label Info").getTitle());
    // a window for each reaction of the path, each with its own enzyme
    TreeSet<String> enzymes = new TreeSet<String>();
    // Each Reaction details frame on the desktop shows its enzyme as second text; the sorted set
    // must hold each of the three EC numbers.
    for (JInternalFrame frame : fenlavio.ui.general.FenlaVio.desktop.getAllFrames())
      if (frame.getTitle().equals("Reaction details"))
        enzymes.add(Gui.texts(frame).get(1));
    assertEquals("[2.7.1.1, 2.7.1.11, 5.3.1.9]", enzymes.toString());
  }

  @Test
  public void reactionQueryPaintsWithEachLayoutOfItsRadioButtons() {
    Gui.press(Gui.start().getJMenuBar(), "Reactions");
    JInternalFrame queryView = Gui.front();
    // The pathway criterion goes straight into the query panel's static table. It is removed at
    // the end because that static table outlives the window.
    QueryPanel.tableOfPathway.model.insertItems(new Object[] {"Glycolysis"}, 0);
    Gui.press(queryView, "Search");
    List<String> shapes = new ArrayList<String>();
    for (String layout : List.of("Pathway Layout", "Organic Layout", "Hierarchic Layout")) {
      Gui.press(queryView, layout);
      Gui.press(queryView, "Paint Path");
      JInternalFrame window = Gui.front();
      Graph2D graph = view(window).getGraph2D();
      assertTrue(compounds(graph).contains("D-Fructose 1,6-bisphosphate"));
      assertNoOverlaps(graph);
      // Each layout's rounded node centres form a signature string, and a repeated signature fails
      // the test with that layout's name.
      String shape = "";
      for (Node v : graph.getNodeArray())
        shape += Math.round(graph.getCenterX(v)) + "," + Math.round(graph.getCenterY(v)) + " ";
      assertFalse(layout, shapes.contains(shape));
      shapes.add(shape);
      // Disposing the window leaves the next layout's graph as the frame in front.
      window.dispose();
    }
    QueryPanel.tableOfPathway.model.removeAllRows();
  }

  static Graph2DView view(JInternalFrame window) {
    // Takes the first Graph2DView found anywhere inside the window.
    return Gui.find(window, Graph2DView.class, v -> true);
  }

  static TreeSet<String> compounds(Graph2D graph) {
    TreeSet<String> names = new TreeSet<String>();
    // A width above 10 marks compound nodes; labels are trimmed because they carry padding spaces.
    for (Node v : graph.getNodeArray())
      if (graph.getWidth(v) > 10)
        names.add(graph.getLabelText(v).trim());
    return names;
  }

  static Node node(Graph2D graph, String name) {
    for (Node v : graph.getNodeArray())
      if (graph.getLabelText(v).trim().equals(name))
        return v;
    // Fails the test with the missing name rather than returning null.
    throw new AssertionError(name);
  }

  static List<String> edgeLabels(Graph2D graph) {
    List<String> labels = new ArrayList<String>();
    try {
      // Each label's text is read from its private field by reflection, and only the first label
      // of edges that have one is taken. Reflection errors become unchecked exceptions.
      java.lang.reflect.Field text = y.view.EdgeLabel.class.getDeclaredField("text");
      text.setAccessible(true);
      for (Edge e : graph.getEdgeArray())
        if (graph.getRealizer(e).labelCount() > 0)
          labels.add(((String) text.get(graph.getRealizer(e).getLabel(0))).trim());
    } catch (ReflectiveOperationException x) {
      throw new RuntimeException(x);
    }
    return labels;
  }

  static void assertNoOverlaps(Graph2D graph) {
    Node[] nodes = graph.getNodeArray();
    // Compares each unordered pair once, with j starting after i; the message names both labels.
    for (int i = 0; i < nodes.length; i++)
      for (int j = i + 1; j < nodes.length; j++)
        assertFalse(graph.getLabelText(nodes[i]) + graph.getLabelText(nodes[j]), graph.getRealizer(nodes[i])
            .getBoundingBox().intersects(graph.getRealizer(nodes[j]).getBoundingBox()));
  }

  /** zooms the view onto the node (or the middle of the edge), which then lies in the middle of the view */
  static int[] centre(Graph2DView view, Graph2D graph, Object item) {
    double x, y;
    if (item instanceof Node) {
      x = graph.getCenterX((Node) item);
      y = graph.getCenterY((Node) item);
    } else {
      Edge e = (Edge) item;
      x = (graph.getCenterX(e.source()) + graph.getCenterX(e.target())) / 2;
      y = (graph.getCenterY(e.source()) + graph.getCenterY(e.target())) / 2;
    }
    // Zooming onto a 2 by 2 area around the point puts it at the middle of the view, where the
    // tests send their mouse events. The returned pair is that middle in view pixels.
    view.zoomToArea(x - 1, y - 1, 2, 2);
    return new int[] {view.getWidth() / 2, view.getHeight() / 2};
  }

  /** right-clicks the middle of the view and chooses the popup's item; the window it opened */
  static JInternalFrame popup(Graph2DView view, String item) {
    // a window closed just before may still pass the focus, which cancels a popup: then click again
    for (int attempt = 0; attempt < 5; attempt++) {
      // The right button opens the popup; the first item of the first showing popup must carry the
      // expected text.
      Gui.click(view, view.getWidth() / 2, view.getHeight() / 2, 1, MouseEvent.BUTTON3);
      for (Window w : Window.getWindows())
        for (JPopupMenu menu : Gui.all(w, JPopupMenu.class))
          if (menu.isShowing()) {
            JMenuItem choice = (JMenuItem) menu.getComponent(0);
            assertEquals(item, choice.getText());
            // on the event thread, as a user's click: the lists shown meanwhile read the database too
            Gui.onEventThread(() -> {
              menu.setVisible(false);
              choice.doClick();
            });
            // Returns the frame in front once the item's action has run on the event thread.
            return Gui.front();
          }
      // Waits 200 ms between attempts, five at most, about a second in all, before failing with no
      // popup.
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    throw new AssertionError("no popup");
  }
}
