/*
 * Stand-in for y.layout.LayoutGraph (yFiles, which cannot be had): a graph whose nodes have a
 * geometry and whose edges have bends; the layouters work on it. Graph2D implements it.
 */
package y.layout;

import y.base.Edge;
import y.base.Graph;
import y.base.Node;

public abstract class LayoutGraph extends Graph {
  public abstract double getCenterX(Node v);

  public abstract double getCenterY(Node v);

  public abstract double getWidth(Node v);

  public abstract double getHeight(Node v);

  public abstract void setCenter(Node v, double x, double y);

  public abstract EdgeLayout getEdgeLayout(Edge e);
}
