/*
 * Stand-in for y.base.Graph (yFiles, which cannot be had): a directed multigraph with
 * create/remove/hide/unhide of nodes and edges. Cursors are snapshots, so they survive
 * changes made while iterating. Removing or hiding an item that is not in the graph is a no-op.
 */
package y.base;

import java.util.ArrayList;

public class Graph {
  final ArrayList<Node> nodeList = new ArrayList<Node>();
  final ArrayList<Edge> edgeList = new ArrayList<Edge>();

  public Node createNode() {
    Node v = new Node(this);
    nodeList.add(v);
    return v;
  }

  public Edge createEdge(Node source, Node target) {
    Edge e = new Edge(source, target);
    insert(e);
    return e;
  }

  void insert(Edge e) {
    edgeList.add(e);
    e.source.outList.add(e);
    e.target.inList.add(e);
  }

  /** takes e out of the graph; returns false if it was not in */
  boolean extract(Edge e) {
    if (!edgeList.remove(e))
      return false;
    e.source.outList.remove(e);
    e.target.inList.remove(e);
    return true;
  }

  public void removeEdge(Edge e) {
    extract(e);
    e.hidden = false;
  }

  public void hide(Edge e) {
    if (extract(e))
      e.hidden = true;
  }

  public void unhide(Edge e) {
    if (e.hidden && nodeList.contains(e.source) && nodeList.contains(e.target)) {
      e.hidden = false;
      insert(e);
    }
  }

  public void removeNode(Node v) {
    boolean in = nodeList.remove(v);
    v.hidden = false;
    if (in)
      for (Edge e : v.adjacent())
        removeEdge(e);
  }

  /** hides the node and its adjacent edges; unhide(Node) restores only the node */
  public void hide(Node v) {
    if (!nodeList.remove(v))
      return;
    v.hidden = true;
    for (Edge e : v.adjacent())
      hide(e);
  }

  public void unhide(Node v) {
    if (v.hidden) {
      v.hidden = false;
      nodeList.add(v);
    }
  }

  public void clear() {
    for (Node v : getNodeArray())
      removeNode(v);
  }

  public boolean contains(Edge e) {
    return edgeList.contains(e);
  }

  public boolean containsEdge(Node source, Node target) {
    return source.getEdgeTo(target) != null;
  }

  public int nodeCount() {
    return nodeList.size();
  }

  public NodeCursor nodes() {
    return new Cursor(nodeList.toArray());
  }

  public EdgeCursor edges() {
    return new Cursor(edgeList.toArray());
  }

  public Node[] getNodeArray() {
    return nodeList.toArray(new Node[0]);
  }

  public Edge[] getEdgeArray() {
    return edgeList.toArray(new Edge[0]);
  }

  public NodeMap createNodeMap() {
    return new NodeMap();
  }

  /** a snapshot cursor over the given nodes */
  protected static NodeCursor cursor(Object[] nodes) {
    return new Cursor(nodes);
  }

  /** the text Node.toString() gives */
  protected String nodeText(Node v) {
    return "n" + nodeList.indexOf(v);
  }
}
