/*
 * Stand-in for y.base.Edge (yFiles, which cannot be had): a directed edge between two nodes.
 */
package y.base;

public class Edge {
  final Node source;
  final Node target;
  boolean hidden;

  Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  public Node opposite(Node v) {
    return v == source ? target : source;
  }

  public String toString() {
    return source + " -> " + target;
  }
}
