/*
 * Tests LayoutTools helpers and one PathwayLayouter step on small hand-placed graphs. JUnit makes
 * a new instance per test, so g and tools start empty each time. Positions and bends are set
 * directly and then compared with the helpers' results, so each expected number can be traced by
 * hand.
 */
package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.Geometry;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.NodeCursorImplementation;

import y.base.Edge;
import y.base.Node;
import y.view.Graph2D;

public class LayoutToolsTest {

  private final Graph2D g = new Graph2D();
  private final LayoutTools tools = new LayoutTools();

  /**
   * Every node is 20 by 20, centred on the given point.
   */
  private Node node(double x, double y) {
    Node v = g.createNode();
    g.setSize(v, 20, 20);
    g.setCenter(v, x, y);
    return v;
  }

  @Test
  public void countIntersectionsCountsCrossingEdgePairs() {
    // e1 and e2 are the diagonals of one square and cross at (50, 50). e3 lies far to the right
    // and crosses neither, so the count is 1.
    Edge e1 = g.createEdge(node(0, 0), node(100, 100));
    Edge e2 = g.createEdge(node(0, 100), node(100, 0));
    Edge e3 = g.createEdge(node(200, 0), node(300, 0));
    assertEquals(1, tools.countIntersections(g, new ArrayList(Arrays.asList(e1, e2, e3))));

    // After the move, e2 runs from (150, 100) to (100, 0). It reaches x = 100 only at y = 0, where
    // e1 is at y = 100, so no pair crosses.
    g.setCenter(e2.source(), 150, 100);
    assertEquals(0, tools.countIntersections(g, new ArrayList(Arrays.asList(e1, e2, e3))));
  }

  @Test
  public void rotateTurnsNodesAndBendsAboutTheCentre() {
    Node a = node(100, 0), b = node(0, 100);
    Edge edge = g.createEdge(a, b);
    g.getEdgeLayout(edge).addPoint(100, 100);
    Subgraph sg = new Subgraph(g);

    // A quarter turn by (x, y) to (x cos − y sin, x sin + y cos) takes a from (100, 0) to (0,
    // 100), b from (0, 100) to (−100, 0), and the bend from (100, 100) to (−100, 100).
    tools.rotate(g, sg, new Geometry(0, 0, 0, 0), Math.PI / 2);
    assertEquals(0, g.getCenterX(a), 1e-9);
    assertEquals(100, g.getCenterY(a), 1e-9);
    assertEquals(-100, g.getCenterX(b), 1e-9);
    assertEquals(-100, g.getEdgeLayout(edge).getPoint(0).getX(), 1e-9);
    assertEquals(100, g.getEdgeLayout(edge).getPoint(0).getY(), 1e-9);
  }

  @Test
  public void calcAngleAveragesTheDirectionsOfTheCycleNeighbours() {
    Node superNode = node(500, 500);
    Node right = node(100 * Math.cos(0.5), 100 * Math.sin(0.5));
    Node rightBelow = node(100 * Math.cos(-0.5), 100 * Math.sin(-0.5));
    Node left = node(100 * Math.cos(Math.PI - 0.5), 100 * Math.sin(Math.PI - 0.5));
    Node leftBelow = node(100 * Math.cos(0.5 - Math.PI), 100 * Math.sin(0.5 - Math.PI));
    Geometry centre = new Geometry(0, 0, 200, 200);
    Subgraph cycle = new Subgraph(g, new NodeCursorImplementation(new Vector(Arrays.asList(right, rightBelow, left, leftBelow))));

    g.createEdge(superNode, right);
    g.createEdge(rightBelow, superNode);
    // The neighbours lie at angles 0.5 and −0.5 about the origin, so their mean is 0. The super
    // node itself sits at 45 degrees, so the result depends only on the neighbours.
    assertEquals(0, tools.calcAngle(g, cycle, centre, superNode), 1e-9);

    g.removeEdge(superNode.getEdgeTo(right));
    g.removeEdge(rightBelow.getEdgeTo(superNode));
    g.createEdge(superNode, left);
    g.createEdge(leftBelow, superNode);
    // The neighbours at π − 0.5 and 0.5 − π average to ±π, which is why the absolute value is
    // compared.
    assertEquals(Math.PI, Math.abs(tools.calcAngle(g, cycle, centre, superNode)), 1e-9);
  }

  /**
   * The test fails if doForceDirectedLayout does not return within 20 seconds. No assertion
   * follows that call.
   */
  @Test(timeout = 20000)
  public void aSuperNodeWithoutEdgesToTheCycleIsMovedInByItsCentre() {
    // a cycle about the origin and, apart from it, a pair of nodes further down
    Node a = node(0, -50), b = node(50, 50), c = node(-50, 50);
    g.createEdge(a, b);
    g.createEdge(b, c);
    g.createEdge(c, a);
    g.createEdge(node(0, 1000), node(0, 1100));
    Subgraph cycle = new Subgraph(g, new NodeCursorImplementation(new Vector(Arrays.asList(a, b, c))));
    // In creation order, indices 3 and 4 are the two nodes at (0, 1000) and (0, 1100).
    Subgraph pair = new Subgraph(g, new NodeCursorImplementation(new Vector(Arrays.asList(g.getNodeArray()).subList(3, 5))));
    PathwayLayouter layouter = new PathwayLayouter(new Hashtable(), new HashSet(), new HashSet(),
        new Hashtable(), new Hashtable(), new ListOfSideCompounds());
    Node superNode = layouter.makeSuperNode(g, pair);
    // (0, 0) is the centre of the cycle's bounding box: x and y both run from −60 to 60 with the
    // 20-wide nodes. The mean of the three centres would instead be (0, 16.7).
    assertEquals(new Point2D.Double(0, 0), tools.getCenterOfMass(g, cycle, superNode, layouter.superMap));
    layouter.doForceDirectedLayout(g, cycle, new Vector(), new Vector(Arrays.asList(superNode)));
  }
}
