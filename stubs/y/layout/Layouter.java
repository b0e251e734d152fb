/*
 * Stand-in for y.layout.Layouter (yFiles, which cannot be had): something that lays out a graph.
 */
package y.layout;

public interface Layouter {
  void doLayout(LayoutGraph graph);
}
