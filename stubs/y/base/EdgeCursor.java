/*
 * Stand-in for y.base.EdgeCursor (yFiles, which cannot be had): a cursor over edges.
 * A cursor starts on its first element.
 */
package y.base;

public interface EdgeCursor {
  boolean ok();

  void next();

  void toFirst();

  int size();

  Edge edge();
}
