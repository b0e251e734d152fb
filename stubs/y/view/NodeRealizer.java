/*
 * Stand-in for y.view.NodeRealizer (yFiles, which cannot be had): the geometry, labels, colours
 * and selection state of a node. Label sizes come from the font metrics of the label font.
 */
package y.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public abstract class NodeRealizer {
  static final Font LABEL_FONT = new Font("Dialog", Font.PLAIN, 12);
  static final FontRenderContext FRC = new FontRenderContext(null, true, true);

  double x, y, width = 30, height = 30;
  Color fillColor = new Color(255, 204, 0);
  Color fillColor2;
  Color lineColor = Color.black;
  final ArrayList<NodeLabel> labels = new ArrayList<NodeLabel>();
  boolean selected;

  public void setFillColor(Color c) {
    fillColor = c;
  }

  public void setFillColor2(Color c) {
    fillColor2 = c;
  }

  public void setLineColor(Color c) {
    lineColor = c;
  }

  public void setSize(double w, double h) {
    width = w;
    height = h;
  }

  public void setEdgesDirty() {
  }

  public NodeLabel getLabel() {
    if (labels.isEmpty())
      labels.add(new NodeLabel(""));
    return labels.get(0);
  }

  public void addLabel(NodeLabel label) {
    labels.add(label);
  }

  public void setLabelText(String text) {
    getLabel().text = text;
  }

  public String getLabelText() {
    return labels.isEmpty() ? "" : labels.get(0).text;
  }

  public Rectangle2D getBoundingBox() {
    return new Rectangle2D.Double(x, y, width, height);
  }

  /** the bounds of the label text, centred on the node */
  Rectangle2D getLabelBounds() {
    String[] lines = getLabelText().split("\n");
    double w = 0;
    for (String line : lines)
      w = Math.max(w, LABEL_FONT.getStringBounds(line, FRC).getWidth());
    double h = lines.length * LABEL_FONT.getLineMetrics("Xg", FRC).getHeight();
    w += 4;
    h += 4;
    return new Rectangle2D.Double(x + (width - w) / 2, y + (height - h) / 2, w, h);
  }

  /** enlarges r by the bounds of the node and its label */
  public void calcUnionRect(Rectangle2D r) {
    r.add(getBoundingBox());
    if (getLabelText().length() > 0)
      r.add(getLabelBounds());
  }
}
