/*
 * Stand-in for y.layout.hierarchic.HierarchicLayouter (yFiles, which cannot be had): places the
 * nodes in layers from top to bottom along the edge direction (longest path layering, edges that
 * close a cycle are ignored), orders each layer by the mean position of the neighbours in the layer
 * above, and keeps the minimal layer and node distances. Edges are drawn straight.
 */
package y.layout.hierarchic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.base.NodeCursor;
import y.layout.CanonicMultiStageLayouter;
import y.layout.LayoutGraph;

public class HierarchicLayouter extends CanonicMultiStageLayouter {
  private double minimalLayerDistance = 20;
  private double minimalNodeDistance = 20;
  private double minimalEdgeDistance = 10;
  private byte layoutStyle;
  private int bendReductionThreshold;
  private long maximalDuration;

  public void setMinimalLayerDistance(double d) {
    minimalLayerDistance = d;
  }

  public void setMinimalNodeDistance(double d) {
    minimalNodeDistance = d;
  }

  public void setMinimalEdgeDistance(double d) {
    minimalEdgeDistance = d;
  }

  public void setLayoutStyle(byte style) {
    layoutStyle = style;
  }

  public void setBendReductionThreshold(int threshold) {
    bendReductionThreshold = threshold;
  }

  public void setMaximalDuration(long duration) {
    maximalDuration = duration;
  }

  public boolean canLayoutCore(LayoutGraph graph) {
    return true;
  }

  public void doLayoutCore(LayoutGraph graph) {
    // the edges that close a cycle, found by a depth first search
    HashSet<Edge> backEdges = new HashSet<Edge>();
    HashSet<Node> done = new HashSet<Node>();
    ArrayList<Node> topological = new ArrayList<Node>();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next())
      if (!done.contains(nc.node()))
        dfs(nc.node(), done, new HashSet<Node>(), backEdges, topological);

    // longest path layering
    HashMap<Node, Integer> layerOf = new HashMap<Node, Integer>();
    ArrayList<ArrayList<Node>> layers = new ArrayList<ArrayList<Node>>();
    for (int i = topological.size() - 1; i >= 0; i--) {
      Node v = topological.get(i);
      int layer = 0;
      for (EdgeCursor ec = v.inEdges(); ec.ok(); ec.next())
        if (!backEdges.contains(ec.edge()) && ec.edge().source() != v)
          layer = Math.max(layer, layerOf.get(ec.edge().source()) + 1);
      layerOf.put(v, layer);
      while (layers.size() <= layer)
        layers.add(new ArrayList<Node>());
      layers.get(layer).add(v);
    }

    // order every layer by the mean position of its neighbours in the layer above
    final HashMap<Node, Double> position = new HashMap<Node, Double>();
    for (ArrayList<Node> layer : layers) {
      for (int i = 0; i < layer.size(); i++) {
        Node v = layer.get(i);
        double sum = 0;
        int count = 0;
        for (EdgeCursor ec = v.edges(); ec.ok(); ec.next()) {
          Double p = position.get(ec.edge().opposite(v));
          if (p != null && layerOf.get(ec.edge().opposite(v)) < layerOf.get(v)) {
            sum += p;
            count++;
          }
        }
        position.put(v, count > 0 ? sum / count : i);
      }
      layer.sort((a, b) -> Double.compare(position.get(a), position.get(b)));
      for (int i = 0; i < layer.size(); i++)
        position.put(layer.get(i), (double) i);
    }

    // coordinates: every layer centred on x = 0
    double y = 0;
    for (ArrayList<Node> layer : layers) {
      double width = -minimalNodeDistance, height = 0;
      for (Node v : layer) {
        width += graph.getWidth(v) + minimalNodeDistance;
        height = Math.max(height, graph.getHeight(v));
      }
      double x = -width / 2;
      for (Node v : layer) {
        graph.setCenter(v, x + graph.getWidth(v) / 2, y + height / 2);
        x += graph.getWidth(v) + minimalNodeDistance;
      }
      y += height + minimalLayerDistance;
    }
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
      graph.getEdgeLayout(ec.edge()).clearPoints();
  }

  private void dfs(Node v, HashSet<Node> done, HashSet<Node> onPath, HashSet<Edge> backEdges,
      ArrayList<Node> topological) {
    done.add(v);
    onPath.add(v);
    for (EdgeCursor ec = v.outEdges(); ec.ok(); ec.next()) {
      Node w = ec.edge().target();
      if (onPath.contains(w))
        backEdges.add(ec.edge());
      else if (!done.contains(w))
        dfs(w, done, onPath, backEdges, topological);
    }
    onPath.remove(v);
    topological.add(v);
  }
}
