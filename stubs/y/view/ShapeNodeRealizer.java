/*
 * Stand-in for y.view.ShapeNodeRealizer (yFiles, which cannot be had): a node drawn as a
 * rectangle or an ellipse.
 */
package y.view;

public class ShapeNodeRealizer extends NodeRealizer {
  public static final byte RECT = 0;
  public static final byte ELLIPSE = 2;

  byte shapeType = RECT;

  public void setShapeType(byte type) {
    shapeType = type;
  }
}
