/*
 * Runs Layouter.doLayout with modes 0, 1 and 2 on the same eight-node cycle graph. Each mode is
 * checked by a geometric property of the result: equal distance from the centroid, no overlapping
 * boxes with short edges, and edges pointing one layer down.
 */
package fenlavio.yFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import y.base.Edge;
import y.base.Node;
import y.view.Graph2D;

/** The three layouts of Layouter.doLayout, on a cycle of four compounds joined by reaction nodes. */
public class LayouterTest {

  /**
   * Builds compounds C0 to C3 at 60 by 30, then four 2 by 2 nodes labelled "r" with edges Ci to r
   * to C((i+1) mod 4). For i = 3 the target is C0, which closes the cycle. getNodeArray keeps
   * creation order, so nodes[0] is C0 and nodes[7] is the last "r".
   */
  static Graph2D cycle() {
    Graph2D g = new Graph2D();
    Node[] c = new Node[4];
    for (int i = 0; i < 4; i++) {
      c[i] = g.createNode();
      g.setLabelText(c[i], "C" + i);
      g.setSize(c[i], 60, 30);
    }
    for (int i = 0; i < 4; i++) {
      Node r = g.createNode();
      g.setLabelText(r, "r");
      g.setSize(r, 2, 2);
      g.createEdge(c[i], r);
      g.createEdge(r, c[(i + 1) % 4]);
    }
    return g;
  }

  @Test
  public void pathwayLayoutPutsTheCycleOnACircleAndKeepsTheLabels() {
    Graph2D g = cycle();
    Layouter.doLayout(g, 0);
    Node[] nodes = g.getNodeArray();
    // The centroid is the mean of all eight node centres, each term already divided by the node
    // count.
    double cx = 0, cy = 0;
    for (Node v : nodes) {
      cx += g.getCenterX(v) / nodes.length;
      cy += g.getCenterY(v) / nodes.length;
    }
    double radius = Math.hypot(g.getCenterX(nodes[0]) - cx, g.getCenterY(nodes[0]) - cy);
    // A radius above 60 rules out nodes piled onto one point. The loop then allows 2 units of
    // difference from that radius for every node.
    assertTrue(radius > 60);
    for (Node v : nodes)
      assertEquals(radius, Math.hypot(g.getCenterX(v) - cx, g.getCenterY(v) - cy), 2.0);
    assertEquals("C0", g.getLabelText(nodes[0]));
    assertEquals("r", g.getLabelText(nodes[7]));
  }

  @Test
  public void organicLayoutSpreadsNodesFromOnePointWithoutOverlaps() {
    Graph2D g = cycle();
    Layouter.doLayout(g, 1);
    Node[] nodes = g.getNodeArray();
    // Every pair of node bounding boxes is checked once, with j starting after i.
    for (int i = 0; i < nodes.length; i++)
      for (int j = i + 1; j < nodes.length; j++)
        assertTrue(!g.getRealizer(nodes[i]).getBoundingBox().intersects(g.getRealizer(nodes[j]).getBoundingBox()));
    // neighbours stay near each other: an edge is shorter than the drawing is wide
    for (Edge e : g.getEdgeArray())
      assertTrue(Math.hypot(g.getCenterX(e.source()) - g.getCenterX(e.target()),
          g.getCenterY(e.source()) - g.getCenterY(e.target())) < g.getBoundingBox().width / 1.5);
  }

  @Test
  public void hierarchicLayoutPutsEachEdgeTargetOneLayerLowerExceptTheEdgeClosingTheCycle() {
    Graph2D g = cycle();
    Layouter.doLayout(g, 2);
    // An edge counts as down when its target's top y is at least 60 below its source's bottom. Of
    // the eight edges, seven must do so; the remaining edge closes the cycle.
    int down = 0;
    for (Edge e : g.getEdgeArray())
      if (g.getY(e.target()) >= g.getY(e.source()) + g.getHeight(e.source()) + 60.0)
        down++;
    assertEquals(7, down);
  }
}
