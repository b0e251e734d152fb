/*
 * Drives the started program through Gui: it opens Compound Classification, picks a compound in
 * the selection frame, draws graphs, and follows double-clicks from nodes into new classification
 * and details windows. Each drawn graph is checked as one string built by graph(), so a change in
 * edge order, node labels or vertical placement shows up as a mismatch. closeAll runs after the
 * test, because the main window is shared between tests and the selection frame lives outside its
 * desktop.
 */
package compound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;
import fenlavio.ui.Molecule;
import y.base.Edge;
import y.base.Node;
import y.view.Graph2D;
import y.view.Graph2DView;

/** Visualisation → Compound Classification: the selection, the graph, its double-clicks. */
public class ClassificationGraphTest {

  @After
  public void closeAll() {
    // Close all covers the desktop, but Liste frames are top-level Frames and are disposed
    // separately.
    Gui.press(Gui.start().getJMenuBar(), "Close all");
    for (Frame f : Frame.getFrames())
      if (f instanceof Liste)
        f.dispose();
  }

  @Test
  public void selectionDrawsTheClassesAndNodesOpenTheirClassificationAndDetails() {
    Gui.press(Gui.start().getJMenuBar(), "Compound Classification");
    JInternalFrame window = Gui.front();
    assertEquals("Main Compound Classification", window.getTitle());
    Liste selection = null;
    // The last showing Liste found is used; if none is showing, selection stays null and the next
    // line fails.
    for (Frame f : Frame.getFrames())
      if (f instanceof Liste && f.isShowing())
        selection = (Liste) f;
    selection.jList.setSelectedValue("D-Glucose", false);
    Gui.press(selection, "Draw Graph");
    // The predicate accepts any view, so this is the first Graph2DView in depth-first order.
    Graph2DView view = Gui.find(window, Graph2DView.class, v -> true);
    assertEquals("Hexose->D-Glucose below", graph(view.getGraph2D()));
    // With "2" chosen, the same Draw Graph adds the edge above Hexose to the same view.
    selection.upCombo.setSelectedItem("2");
    Gui.press(selection, "Draw Graph");
    assertEquals("Hexose->D-Glucose belowMonosaccharide->Hexose below", graph(view.getGraph2D()));
    selection.upCombo.setSelectedItem("1");
    selection.jList.setSelectedValue("Monosaccharide", false);
    // Draw New Graph opens its own internal frame, leaving the first view as it was.
    Gui.press(selection, "Draw New Graph");
    JInternalFrame newGraph = Gui.front();
    assertEquals("Compound Classification: Monosaccharide", newGraph.getTitle());
    assertEquals("Monosaccharide->Hexose below", graph(Gui.find(newGraph, Graph2DView.class, v -> true).getGraph2D()));
    Gui.press(selection, "Close");
    assertTrue(!selection.isDisplayable());

    // a double-click on a node opens its classification
    centre(view, "Hexose");
    Gui.click(view, view.getWidth() / 2, view.getHeight() / 2, 2, MouseEvent.BUTTON1);
    JInternalFrame hexose = Gui.front();
    assertEquals("Compound Classification: Hexose", hexose.getTitle());
    Graph2DView hexoseView = Gui.find(hexose, Graph2DView.class, v -> true);
    assertEquals("Monosaccharide->Hexose belowHexose->D-Glucose below", graph(hexoseView.getGraph2D()));

    // a meta double-click opens the compound details, whose Classification button draws it again
    centre(hexoseView, "D-Glucose");
    // Only a MOUSE_CLICKED with count 2 is sent here, carrying both the button 3 and the meta
    // mask.
    hexoseView.dispatchEvent(new MouseEvent(hexoseView, MouseEvent.MOUSE_CLICKED, 0,
        InputEvent.BUTTON3_DOWN_MASK | InputEvent.META_DOWN_MASK, hexoseView.getWidth() / 2,
        hexoseView.getHeight() / 2, 2, false, MouseEvent.BUTTON3));
    // The dispatch runs on the test thread, so queued work has to finish before the front frame is
    // read.
    Gui.idle();
    JInternalFrame details = Gui.front();
    assertEquals(1, Gui.all(details, Molecule.class).size());
    Gui.press(details, "Classification");
    JInternalFrame again = Gui.front();
    assertTrue(again instanceof ViewAction);
    assertEquals("Hexose->D-Glucose below", graph(Gui.find(again, Graph2DView.class, v -> true).getGraph2D()));
  }

  /** the edges, and whether each target lies below its source */
  static String graph(Graph2D graph) {
    // A target counts as below when its top is at least 60 under its source's bottom; for a source
    // at y 0 with height 30, that means y 90 or more. The edge strings are joined with no
    // separator.
    String s = "";
    for (Edge e : graph.getEdgeArray())
      s += e.source() + "->" + e.target()
          + (graph.getY(e.target()) >= graph.getY(e.source()) + graph.getHeight(e.source()) + 60 ? " below" : " beside");
    return s;
  }

  /**
   * If no node has the label, the view stays as it is; if several do, the last one wins.
   */
  static void centre(Graph2DView view, String label) {
    Graph2D graph = view.getGraph2D();
    for (Node v : graph.getNodeArray())
      if (graph.getLabelText(v).equals(label))
        view.zoomToArea(graph.getX(v), graph.getY(v), graph.getWidth(v), graph.getHeight(v));
  }
}
