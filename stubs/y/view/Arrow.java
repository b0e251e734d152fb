/*
 * Stand-in for y.view.Arrow (yFiles, which cannot be had): the arrow heads of an edge.
 */
package y.view;

public class Arrow {
  public static final Arrow NONE = new Arrow(0, 0);
  public static final Arrow STANDARD = new Arrow(12, 5);
  public static final Arrow DELTA = new Arrow(10, 6);

  final double length;
  final double halfWidth;

  private Arrow(double length, double halfWidth) {
    this.length = length;
    this.halfWidth = halfWidth;
  }
}
