/*
 * Stand-in for y.view.HitInfo (yFiles, which cannot be had): the node or edge found at a point
 * of the world; a node is hit inside its bounds, an edge near its line.
 */
package y.view;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.List;

import y.base.Edge;
import y.base.Node;

public class HitInfo {
  private Node hitNode;
  private Edge hitEdge;

  HitInfo(Graph2D graph, double x, double y, double tolerance) {
    Node[] nodes = graph.getNodeArray();
    for (int i = nodes.length - 1; i >= 0 && hitNode == null; i--)
      if (graph.getRealizer(nodes[i]).getBoundingBox().contains(x, y))
        hitNode = nodes[i];
    if (hitNode != null)
      return;
    Edge[] edges = graph.getEdgeArray();
    for (int i = edges.length - 1; i >= 0 && hitEdge == null; i--) {
      List<Point2D> path = Graph2DView.path(graph, edges[i]);
      for (int j = 1; j < path.size() && hitEdge == null; j++)
        if (Line2D.ptSegDist(path.get(j - 1).getX(), path.get(j - 1).getY(), path.get(j).getX(),
            path.get(j).getY(), x, y) <= tolerance)
          hitEdge = edges[i];
    }
  }

  public Node getHitNode() {
    return hitNode;
  }

  public Edge getHitEdge() {
    return hitEdge;
  }
}
