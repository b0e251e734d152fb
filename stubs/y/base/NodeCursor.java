/*
 * Stand-in for y.base.NodeCursor (yFiles, which cannot be had): a cursor over nodes.
 * A cursor starts on its first element.
 */
package y.base;

public interface NodeCursor {
  boolean ok();

  void next();

  void toFirst();

  int size();

  Node node();
}
