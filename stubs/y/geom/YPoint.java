/*
 * Stand-in for y.geom.YPoint (yFiles, which cannot be had): an immutable point.
 */
package y.geom;

public class YPoint {
  private final double x;
  private final double y;

  public YPoint(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public String toString() {
    return "(" + x + "," + y + ")";
  }
}
