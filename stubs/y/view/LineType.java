/*
 * Stand-in for y.view.LineType (yFiles, which cannot be had): solid strokes of a given width.
 */
package y.view;

import java.awt.BasicStroke;

public class LineType extends BasicStroke {
  public static final LineType LINE_1 = new LineType(1);
  public static final LineType LINE_3 = new LineType(3);
  public static final LineType LINE_4 = new LineType(4);
  public static final LineType LINE_6 = new LineType(6);
  public static final LineType LINE_7 = new LineType(7);

  private LineType(float width) {
    super(width);
  }
}
