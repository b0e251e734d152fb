/*
 * Stand-in for y.base.Node (yFiles, which cannot be had): a node of a Graph with its
 * incoming and outgoing edges. toString() gives the node's label text.
 */
package y.base;

import java.util.ArrayList;

public class Node {
  final Graph graph;
  final ArrayList<Edge> inList = new ArrayList<Edge>();
  final ArrayList<Edge> outList = new ArrayList<Edge>();
  boolean hidden;

  Node(Graph graph) {
    this.graph = graph;
  }

  ArrayList<Edge> adjacent() {
    ArrayList<Edge> all = new ArrayList<Edge>(inList);
    all.addAll(outList);
    return all;
  }

  public Edge firstInEdge() {
    return inList.isEmpty() ? null : inList.get(0);
  }

  public Edge firstOutEdge() {
    return outList.isEmpty() ? null : outList.get(0);
  }

  public EdgeCursor inEdges() {
    return new Cursor(inList.toArray());
  }

  public EdgeCursor outEdges() {
    return new Cursor(outList.toArray());
  }

  public EdgeCursor edges() {
    return new Cursor(adjacent().toArray());
  }

  public Edge getEdgeTo(Node other) {
    for (Edge e : outList)
      if (e.target == other)
        return e;
    return null;
  }

  public String toString() {
    return graph.nodeText(this);
  }
}
