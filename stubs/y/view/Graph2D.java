/*
 * Stand-in for y.view.Graph2D (yFiles, which cannot be had): a LayoutGraph whose nodes and edges
 * have realizers holding their geometry, labels and look. Node coordinates are upper-left corners;
 * the ports of an edge are offsets from the centres of its end nodes.
 */
package y.view;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import y.base.Edge;
import y.base.Node;
import y.base.NodeCursor;
import y.geom.YPoint;
import y.layout.EdgeLayout;
import y.layout.LayoutGraph;

/**
 * Keeps node and edge geometry in per-element realizer maps and pushes redraws to the registered
 * views.
 */
public class Graph2D extends LayoutGraph {
  private final HashMap<Node, NodeRealizer> nodeRealizers = new HashMap<Node, NodeRealizer>();
  private final HashMap<Edge, EdgeRealizer> edgeRealizers = new HashMap<Edge, EdgeRealizer>();
  final ArrayList<Graph2DView> views = new ArrayList<Graph2DView>();

  public Node createNode() {
    // This stub always makes a new ShapeNodeRealizer, whereas yFiles copies the graph's default
    // node realizer.
    return createNode(new ShapeNodeRealizer());
  }

  public Node createNode(NodeRealizer r) {
    Node v = super.createNode();
    nodeRealizers.put(v, r);
    return v;
  }

  public Edge createEdge(Node source, Node target) {
    Edge e = super.createEdge(source, target);
    // This stub always makes a new plain EdgeRealizer, whereas yFiles copies the graph's
    // configurable default edge realizer.
    edgeRealizers.put(e, new EdgeRealizer());
    return e;
  }

  public NodeRealizer getRealizer(Node v) {
    return nodeRealizers.get(v);
  }

  public EdgeRealizer getRealizer(Edge e) {
    return edgeRealizers.get(e);
  }

  protected String nodeText(Node v) {
    String text = getLabelText(v);
    return text.length() > 0 ? text : super.nodeText(v);
  }

  public void setLabelText(Node v, String text) {
    getRealizer(v).setLabelText(text);
  }

  public String getLabelText(Node v) {
    return getRealizer(v).getLabelText();
  }

  public NodeCursor selectedNodes() {
    ArrayList<Node> selected = new ArrayList<Node>();
    for (Node v : getNodeArray())
      if (getRealizer(v).selected)
        selected.add(v);
    return cursor(selected.toArray());
  }

  public void setSize(Node v, double w, double h) {
    getRealizer(v).setSize(w, h);
  }

  public void setLocation(Node v, double x, double y) {
    getRealizer(v).x = x;
    getRealizer(v).y = y;
  }

  public void setCenter(Node v, double x, double y) {
    setLocation(v, x - getWidth(v) / 2, y - getHeight(v) / 2);
  }

  public double getX(Node v) {
    return getRealizer(v).x;
  }

  public double getY(Node v) {
    return getRealizer(v).y;
  }

  public double getCenterX(Node v) {
    return getX(v) + getWidth(v) / 2;
  }

  public double getCenterY(Node v) {
    return getY(v) + getHeight(v) / 2;
  }

  public double getWidth(Node v) {
    return getRealizer(v).width;
  }

  public double getHeight(Node v) {
    return getRealizer(v).height;
  }

  /** the bounds of all nodes with their labels and of all bends */
  public Rectangle getBoundingBox() {
    Rectangle2D box = null;
    for (Node v : getNodeArray()) {
      if (box == null)
        box = getRealizer(v).getBoundingBox();
      getRealizer(v).calcUnionRect(box);
    }
    for (Edge e : getEdgeArray())
      for (YPoint p : getRealizer(e).bends) {
        if (box == null)
          box = new Rectangle2D.Double(p.getX(), p.getY(), 0, 0);
        box.add(p.getX(), p.getY());
      }
    return box == null ? new Rectangle() : box.getBounds();
  }

  public EdgeLayout getEdgeLayout(Edge e) {
    return getRealizer(e);
  }

  /** the bends of the edge from source to target */
  public List<YPoint> getPoints(Edge e) {
    return new ArrayList<YPoint>(getRealizer(e).bends);
  }

  public YPoint getSourcePointRel(Edge e) {
    return getRealizer(e).sourcePort;
  }

  public YPoint getTargetPointRel(Edge e) {
    return getRealizer(e).targetPort;
  }

  public void setSourcePointRel(Edge e, YPoint p) {
    getRealizer(e).sourcePort = p;
  }

  public void setTargetPointRel(Edge e, YPoint p) {
    getRealizer(e).targetPort = p;
  }

  public void updateViews() {
    for (Graph2DView view : views)
      view.updateView();
  }

  public void fitGraph2DView() {
    for (Graph2DView view : views)
      view.fitContent();
  }
}
