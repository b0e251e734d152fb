/*
 * Stand-in for y.layout.circular.SingleCycleLayouter (yFiles, which cannot be had): places all
 * nodes on one circle around their former centre. The order is found by walking the edges from
 * node to node, so that a cycle is drawn without crossings. The automatic radius gives every node
 * its size plus the minimal node distance on the circumference.
 */
package y.layout.circular;

import java.util.ArrayList;

import y.base.EdgeCursor;
import y.base.Node;
import y.base.NodeCursor;
import y.layout.LayoutGraph;
import y.layout.Layouter;

public class SingleCycleLayouter implements Layouter {
  private boolean automaticRadius = true;
  private double fixedRadius = 200;
  private double minimalNodeDistance = 30;
  private double lastAppliedRadius;

  public void setAutomaticRadius(boolean automaticRadius) {
    this.automaticRadius = automaticRadius;
  }

  public void setFixedRadius(double fixedRadius) {
    this.fixedRadius = fixedRadius;
  }

  public void setMinimalNodeDistance(double minimalNodeDistance) {
    this.minimalNodeDistance = minimalNodeDistance;
  }

  public double getLastAppliedRadius() {
    return lastAppliedRadius;
  }

  public void doLayout(LayoutGraph graph) {
    ArrayList<Node> order = new ArrayList<Node>();
    double cx = 0, cy = 0, circumference = 0;
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      Node v = nc.node();
      cx += graph.getCenterX(v) / graph.nodeCount();
      cy += graph.getCenterY(v) / graph.nodeCount();
      circumference += Math.max(graph.getWidth(v), graph.getHeight(v)) + minimalNodeDistance;
      if (!order.contains(v))
        walk(v, order);
    }
    int n = order.size();
    if (n == 0)
      return;
    lastAppliedRadius = automaticRadius ? circumference / (2 * Math.PI) : fixedRadius;
    if (n == 1)
      lastAppliedRadius = 0;
    for (int i = 0; i < n; i++) {
      double angle = 2 * Math.PI * i / n;
      graph.setCenter(order.get(i), cx + lastAppliedRadius * Math.cos(angle),
          cy + lastAppliedRadius * Math.sin(angle));
    }
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
      graph.getEdgeLayout(ec.edge()).clearPoints();
  }

  /** appends v and then, edge by edge, the not yet placed neighbours of the path */
  private void walk(Node v, ArrayList<Node> order) {
    while (v != null) {
      order.add(v);
      Node next = null;
      for (EdgeCursor ec = v.edges(); ec.ok() && next == null; ec.next())
        if (!order.contains(ec.edge().opposite(v)))
          next = ec.edge().opposite(v);
      v = next;
    }
  }
}
