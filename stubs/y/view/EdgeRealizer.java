/*
 * Stand-in for y.view.EdgeRealizer (yFiles, which cannot be had): the bends, ports, arrows,
 * line and labels of an edge. It is the edge's EdgeLayout, so layout bends are the painted ones.
 */
package y.view;

import java.awt.Color;
import java.awt.Stroke;
import java.util.ArrayList;

import y.geom.YPoint;
import y.layout.EdgeLayout;

/**
 * Keeps an edge's bends, port offsets from node centres, arrows, stroke, colour and labels in
 * fields that Graph2DView reads when painting; setArrow and getArrow use the target arrow.
 */
public class EdgeRealizer implements EdgeLayout {
  static Color selectionColor = Color.red;
  static Stroke selectionStroke = LineType.LINE_3;

  final ArrayList<YPoint> bends = new ArrayList<YPoint>();
  YPoint sourcePort = new YPoint(0, 0);
  YPoint targetPort = new YPoint(0, 0);
  Arrow sourceArrow = Arrow.NONE;
  Arrow targetArrow = Arrow.NONE;
  LineType lineType = LineType.LINE_1;
  Color lineColor = Color.black;
  final ArrayList<EdgeLabel> labels = new ArrayList<EdgeLabel>();

  public static void setSelectionColor(Color c) {
    selectionColor = c;
  }

  public static void setSelectionStroke(Stroke s) {
    selectionStroke = s;
  }

  public void clearPoints() {
    bends.clear();
  }

  public int pointCount() {
    return bends.size();
  }

  public YPoint getPoint(int i) {
    return bends.get(i);
  }

  public void addPoint(double x, double y) {
    bends.add(new YPoint(x, y));
  }

  public void setPoint(int i, double x, double y) {
    bends.set(i, new YPoint(x, y));
  }

  public void setSourceArrow(Arrow a) {
    sourceArrow = a;
  }

  public void setTargetArrow(Arrow a) {
    targetArrow = a;
  }

  public void setArrow(Arrow a) {
    targetArrow = a;
  }

  public Arrow getArrow() {
    return targetArrow;
  }

  public void setLineType(LineType t) {
    lineType = t;
  }

  public void setLineColor(Color c) {
    lineColor = c;
  }

  public void setLabelText(String text) {
    if (labels.isEmpty())
      labels.add(new EdgeLabel(text));
    else
      labels.get(0).text = text;
  }

  public int labelCount() {
    return labels.size();
  }

  public EdgeLabel getLabel(int i) {
    return labels.get(i);
  }
}
