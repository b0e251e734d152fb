/*
 * Part of the yFiles stand-in (y.base): the snapshot cursor that Graph and Node return.
 * It holds the items of the moment it was made, so it survives later graph changes.
 */
package y.base;

class Cursor implements NodeCursor, EdgeCursor {
  private final Object[] items;
  private int pos;

  Cursor(Object[] items) {
    this.items = items;
  }

  public boolean ok() {
    return pos >= 0 && pos < items.length;
  }

  public void next() {
    pos++;
  }

  public void toFirst() {
    pos = 0;
  }

  public int size() {
    return items.length;
  }

  public Node node() {
    return (Node) items[pos];
  }

  public Edge edge() {
    return (Edge) items[pos];
  }
}
