/*
 * Stand-in for y.layout.EdgeLayout (yFiles, which cannot be had): the bend points of an edge,
 * from source to target, without its end points.
 */
package y.layout;

import y.geom.YPoint;

public interface EdgeLayout {
  void clearPoints();

  int pointCount();

  YPoint getPoint(int i);

  void addPoint(double x, double y);

  void setPoint(int i, double x, double y);
}
