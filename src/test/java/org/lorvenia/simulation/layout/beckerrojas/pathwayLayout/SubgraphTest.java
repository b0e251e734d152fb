/*
 * Tests Subgraph on small graphs whose nodes are labelled and placed by hand. Cycle search,
 * connected components, moving, twin copies, and the splitting and rejoining of a cycle compound
 * are each checked on their own graph. Cursors are copied into vectors so results can be compared
 * as sets or in order. The last test pairs Subgraph.invertNodeCursor with
 * LayoutTools.joinCopyDoubleNode, which undoes what invertNodeCursor adds to g.
 */
package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.NodeCursorImplementation;

import y.base.Edge;
import y.base.Node;
import y.base.NodeCursor;
import y.view.Graph2D;

public class SubgraphTest {

  /**
   * JUnit makes a new instance per test, so each test builds its own graph.
   */
  private final Graph2D g = new Graph2D();

  /**
   * Nodes are 40 by 20, so a bounding box reaches 20 left and right and 10 up and down of a
   * centre.
   */
  private Node node(String label, double x, double y) {
    Node v = g.createNode();
    g.setLabelText(v, label);
    g.setSize(v, 40, 20);
    g.setCenter(v, x, y);
    return v;
  }

  private static HashSet<String> labels(String... labels) {
    return new HashSet<String>(Arrays.asList(labels));
  }

  /**
   * The copy keeps cursor order, which the index-based assertions below depend on.
   */
  private static Vector<Node> vector(NodeCursor nc) {
    Vector<Node> v = new Vector<Node>();
    for (nc.toFirst(); nc.ok(); nc.next())
      v.add(nc.node());
    return v;
  }

  @Test
  public void smallestCycleHoldsThreeMainCompoundsWhateverTheEdgeDirections() {
    Node a = node("A", 0, 0), b = node("B", 100, 0), c = node("C", 100, 100), d = node("D", 0, 100);
    Node p = node("7", 50, -50);
    g.createEdge(a, b);
    // C to B and B to C are both present, so the square holds edges of both directions.
    g.createEdge(c, b);
    g.createEdge(b, c);
    g.createEdge(c, d);
    g.createEdge(d, a);
    // A -> 7 -> B is a smaller cycle, but with two main compounds only
    g.createEdge(a, p);
    g.createEdge(p, b);
    // Node "7" is not in the label set given to getSmallestCycle, so the three-node cycle through
    // it holds only two listed compounds.
    Subgraph sg = new Subgraph(g);

    Vector<Node> cycle = vector(sg.getSmallestCycle(labels("A", "B", "C", "D")));
    assertEquals(new HashSet<Node>(Arrays.asList(a, b, c, d)), new HashSet<Node>(cycle));
    // Each neighbour pair, including the last node back to the first, must be joined by an edge in
    // either direction. This checks that the cursor is in cycle order.
    for (int i = 0; i < cycle.size(); i++) {
      Node v = cycle.get(i), w = cycle.get((i + 1) % cycle.size());
      assertTrue("cycle order", v.getEdgeTo(w) != null || w.getEdgeTo(v) != null);
    }

    // Without D, the remaining cycles, A to 7 to B and the pair between B and C, each hold two
    // listed compounds, so the cursor is empty.
    sg.remove(d);
    assertEquals(0, sg.getSmallestCycle(labels("A", "B", "C", "D")).size());
  }

  @Test
  public void connectedComponentsIgnoreEdgeDirectionAndOutsideNodes() {
    Node a = node("A", 0, 0), b = node("B", 0, 0), c = node("C", 0, 0);
    Node d = node("D", 0, 0), e = node("E", 0, 0), outside = node("X", 0, 0);
    g.createEdge(a, b);
    g.createEdge(c, b);
    g.createEdge(d, outside);
    g.createEdge(outside, e);
    // X is left out of the subgraph. D and E are joined only through X, so they form two
    // single-node components next to A, B and C.
    Subgraph sg = new Subgraph(g, new NodeCursorImplementation(new Vector(Arrays.asList(a, b, c, d, e))));

    NodeCursor[] components = sg.getConnectedComponents();
    assertEquals(3, components.length);
    assertEquals(new HashSet<Node>(Arrays.asList(a, b, c)), new HashSet<Node>(vector(components[0])));
    assertEquals(Arrays.asList(d), vector(components[1]));
    assertEquals(Arrays.asList(e), vector(components[2]));
    // D to X is the one edge leaving the subgraph and X to E the one entering it.
    assertEquals(1, sg.outgoingEdges().size());
    assertEquals(1, sg.incomingEdges().size());
  }

  @Test
  public void moveToCentresTheBoundingBoxAndTakesBendsAlong() {
    Node a = node("A", 0, 0), b = node("B", 100, 50);
    Edge edge = g.createEdge(a, b);
    g.getEdgeLayout(edge).addPoint(100, 0);
    Subgraph sg = new Subgraph(g);
    // The box runs from −20, the left of A, to 120, the right of B, so width is 140 and its centre
    // x is 50. Vertically it runs from −10 to 60, centre 25.
    assertEquals(50, sg.getGeometry().x, 1e-9);
    assertEquals(140, sg.getGeometry().width, 1e-9);

    // Moving the centre from (50, 25) to (500, 500) shifts everything by (450, 475). A goes to
    // (450, 475) and the bend at (100, 0) goes to (550, 475).
    sg.moveTo(500, 500);
    assertEquals(450, g.getCenterX(a), 1e-9);
    assertEquals(475, g.getCenterY(a), 1e-9);
    assertEquals(550, g.getEdgeLayout(edge).getPoint(0).getX(), 1e-9);
    assertEquals(475, g.getEdgeLayout(edge).getPoint(0).getY(), 1e-9);
  }

  @Test
  public void twinLayoutIsCopiedBack() {
    Node a = node("A", 0, 0), b = node("B", 100, 0), outside = node("X", 0, 0);
    Edge edge = g.createEdge(a, b);
    g.createEdge(b, outside);
    Subgraph sg = new Subgraph(g, new NodeCursorImplementation(new Vector(Arrays.asList(a, b))));

    // The twin holds only A and B and the edge between them. The edge to X leaves the subgraph and
    // is not copied.
    Graph2D twin = sg.createTwin();
    assertEquals(2, twin.nodeCount());
    assertEquals(1, twin.getEdgeArray().length);
    Node twinB = twin.getEdgeArray()[0].target();
    assertEquals("B", twin.getLabelText(twinB));
    twin.setCenter(twinB, 300, 200);
    twin.getEdgeLayout(twin.getEdgeArray()[0]).addPoint(150, 100);

    // Syncing copies the twin's node centre and its bend back onto B and onto the edge from A to
    // B.
    sg.synchronizeWithTwin(twin);
    assertEquals(300, g.getCenterX(b), 1e-9);
    assertEquals(200, g.getCenterY(b), 1e-9);
    assertEquals(1, g.getEdgeLayout(edge).pointCount());
  }

  @Test
  public void cycleCompoundIsSplitForTheRestAndJoinedBack() {
    Node a = node("A", 0, 0), b = node("B", 100, 0), c = node("C", 50, 100), e = node("E", 200, 0);
    g.createEdge(a, b);
    g.createEdge(b, c);
    g.createEdge(c, a);
    Edge branch = g.createEdge(b, e);
    Subgraph sg = new Subgraph(g);
    Subgraph cycle = new Subgraph(g, new NodeCursorImplementation(new Vector(Arrays.asList(a, b, c))));
    Hashtable doublenodes = new Hashtable(), doubleedges = new Hashtable();

    // Everything outside the cycle comes back, in order: E, then a new node standing for B on the
    // branch side.
    Vector<Node> rest = vector(sg.invertNodeCursor(cycle.nodes(), doublenodes, doubleedges,
        cycle.outgoingEdges(), cycle.incomingEdges(), new HashSet(Arrays.asList(a, b, c, e))));
    assertEquals(2, rest.size());
    Node doublenode = rest.get(1);
    assertEquals(e, rest.get(0));
    assertEquals(b, doublenodes.get(doublenode));
    assertTrue(g.getLabelText(doublenode).indexOf("!double!") > -1);
    // The original branch edge leaves g. doubleedges maps the new edge from the double node to E
    // back to it, and an edge from B joins the double node.
    assertFalse(g.contains(branch));
    assertEquals(branch, doubleedges.get(doublenode.getEdgeTo(e)));
    assertNotNull(b.getEdgeTo(doublenode));

    // Joining restores the branch edge and removes the join edge. The count of 4 shows the double
    // node is gone, and doubleedges ends up empty.
    new LayoutTools().joinCopyDoubleNode(doublenode, b, g, doubleedges);
    assertTrue(g.contains(branch));
    assertNull(b.getEdgeTo(doublenode));
    assertEquals(4, g.nodeCount());
    assertTrue(doubleedges.isEmpty());
  }
}
