/*
 * Stand-in for y.view.Graph2DView (yFiles, which cannot be had): a component that paints its
 * Graph2D (node shapes with colours and labels, edges through their bends from port to port with
 * line width, colour, arrows and labels) at a zoom factor, and hands its mouse events to its view
 * modes. fitContent waits until the view has a size.
 */
package y.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import y.base.Edge;
import y.base.Node;
import y.geom.YPoint;

/**
 * Keeps a zoom factor and the world point at the upper-left corner, so screen pixel x maps to
 * worldX + x / zoom, and painting scales and then translates by the same pair. Each paint fills
 * the background, draws every edge along path (ports offset from node centres, then bends, with
 * both ends moved to the node borders by 20 halvings) and then draws every node on top. setGraph2D
 * registers the view in the graph's views list, and addViewMode makes a mode a mouse listener of
 * the view. fitContent waits for the next resize while the view has no size.
 */
public class Graph2DView extends JComponent {
  private Graph2D graph;
  private double zoom = 1;
  /** the world point shown at the upper-left corner */
  private double worldX, worldY;
  private boolean fitPending;
  private boolean fitContentOnResize;

  public Graph2DView() {
    setGraph2D(new Graph2D());
    setBackground(Color.white);
    setOpaque(true);
    setPreferredSize(new Dimension(400, 300));
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        if (fitPending || fitContentOnResize)
          fitContent();
      }
    });
  }

  public Graph2D getGraph2D() {
    return graph;
  }

  public void setGraph2D(Graph2D graph) {
    if (this.graph != null)
      this.graph.views.remove(this);
    this.graph = graph;
    graph.views.add(this);
    repaint();
  }

  public void addViewMode(ViewMode mode) {
    mode.view = this;
    addMouseListener(mode);
    addMouseMotionListener(mode);
  }

  public void setFitContentOnResize(boolean fit) {
    fitContentOnResize = fit;
  }

  /** shows the whole graph, at most at zoom 2 */
  public void fitContent() {
    if (getWidth() <= 0 || getHeight() <= 0) {
      fitPending = true;
      return;
    }
    fitPending = false;
    Rectangle2D box = graph.getBoundingBox();
    for (Edge e : graph.getEdgeArray())
      for (Point2D p : path(graph, e))
        box.add(p);
    zoomToArea(box.getX() - 10, box.getY() - 10, box.getWidth() + 20, box.getHeight() + 20);
    if (zoom > 2)
      setZoom(2);
  }

  public void zoomToArea(double x, double y, double w, double h) {
    if (getWidth() > 0 && getHeight() > 0 && w > 0 && h > 0)
      zoom = Math.min(getWidth() / w, getHeight() / h);
    worldX = x + w / 2 - getWidth() / (2 * zoom);
    worldY = y + h / 2 - getHeight() / (2 * zoom);
    repaint();
  }

  public double getZoom() {
    return zoom;
  }

  /** zooms about the centre of the view */
  public void setZoom(double z) {
    double cx = toWorldX(getWidth() / 2), cy = toWorldY(getHeight() / 2);
    zoom = z;
    worldX = cx - getWidth() / (2 * zoom);
    worldY = cy - getHeight() / (2 * zoom);
    repaint();
  }

  public void updateView() {
    repaint();
  }

  double toWorldX(int x) {
    return worldX + x / zoom;
  }

  double toWorldY(int y) {
    return worldY + y / zoom;
  }

  /** the points of an edge: the source port, the bends and the target port, cut at the node borders */
  static List<Point2D> path(Graph2D graph, Edge e) {
    EdgeRealizer r = graph.getRealizer(e);
    List<Point2D> path = new ArrayList<Point2D>();
    Node s = e.source(), t = e.target();
    path.add(new Point2D.Double(graph.getCenterX(s) + r.sourcePort.getX(),
        graph.getCenterY(s) + r.sourcePort.getY()));
    for (YPoint p : r.bends)
      path.add(new Point2D.Double(p.getX(), p.getY()));
    path.add(new Point2D.Double(graph.getCenterX(t) + r.targetPort.getX(),
        graph.getCenterY(t) + r.targetPort.getY()));
    path.set(0, border(shape(graph.getRealizer(s)), path.get(0), path.get(1)));
    int n = path.size();
    path.set(n - 1, border(shape(graph.getRealizer(t)), path.get(n - 1), path.get(n - 2)));
    return path;
  }

  static Shape shape(NodeRealizer r) {
    if (r instanceof ShapeNodeRealizer && ((ShapeNodeRealizer) r).shapeType == ShapeNodeRealizer.ELLIPSE)
      return new Ellipse2D.Double(r.x, r.y, r.width, r.height);
    return r.getBoundingBox();
  }

  /** the point where the segment from inside (in the shape) to outside leaves the shape */
  private static Point2D border(Shape shape, Point2D inside, Point2D outside) {
    if (!shape.contains(inside) || shape.contains(outside))
      return inside;
    Point2D a = inside, b = outside;
    for (int i = 0; i < 20; i++) {
      Point2D m = new Point2D.Double((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2);
      if (shape.contains(m))
        a = m;
      else
        b = m;
    }
    return b;
  }

  protected void paintComponent(Graphics g0) {
    Graphics2D g = (Graphics2D) g0.create();
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.scale(zoom, zoom);
    g.translate(-worldX, -worldY);
    g.setFont(NodeRealizer.LABEL_FONT);
    for (Edge e : graph.getEdgeArray())
      paintEdge(g, graph.getRealizer(e), path(graph, e));
    for (Node v : graph.getNodeArray())
      paintNode(g, graph.getRealizer(v));
    g.dispose();
  }

  private void paintNode(Graphics2D g, NodeRealizer r) {
    Shape shape = shape(r);
    if (r.fillColor != null) {
      g.setColor(r.fillColor);
      if (r.fillColor2 != null)
        g.setPaint(new GradientPaint((float) r.x, (float) r.y, r.fillColor,
            (float) (r.x + r.width), (float) (r.y + r.height), r.fillColor2));
      g.fill(shape);
    }
    g.setColor(r.lineColor);
    g.setStroke(new BasicStroke(r.selected ? 3 : 1));
    g.draw(shape);
    if (r.getLabelText().length() > 0) {
      g.setColor(Color.black);
      drawText(g, r.getLabelText(), r.x + r.width / 2, r.y + r.height / 2, null);
    }
  }

  private void paintEdge(Graphics2D g, EdgeRealizer r, List<Point2D> path) {
    g.setColor(r.lineColor);
    g.setStroke(r.lineType);
    int n = path.size();
    // the line ends at the bases of the arrows
    Point2D start = base(r.sourceArrow, path.get(1), path.get(0));
    Point2D end = base(r.targetArrow, path.get(n - 2), path.get(n - 1));
    Path2D.Double line = new Path2D.Double();
    line.moveTo(start.getX(), start.getY());
    for (int i = 1; i < n - 1; i++)
      line.lineTo(path.get(i).getX(), path.get(i).getY());
    line.lineTo(end.getX(), end.getY());
    g.draw(line);
    paintArrow(g, r.targetArrow, path.get(n - 2), path.get(n - 1));
    paintArrow(g, r.sourceArrow, path.get(1), path.get(0));
    if (r.labelCount() > 0) {
      Point2D a = path.get((n - 2) / 2), b = path.get((n - 2) / 2 + 1);
      drawText(g, r.getLabel(0).text, (a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2,
          getBackground());
    }
  }

  private static Point2D base(Arrow arrow, Point2D from, Point2D tip) {
    double len = from.distance(tip);
    if (len <= arrow.length)
      return tip;
    double f = arrow.length / len;
    return new Point2D.Double(tip.getX() + (from.getX() - tip.getX()) * f,
        tip.getY() + (from.getY() - tip.getY()) * f);
  }

  private void paintArrow(Graphics2D g, Arrow arrow, Point2D from, Point2D tip) {
    double dx = tip.getX() - from.getX(), dy = tip.getY() - from.getY();
    double len = Math.hypot(dx, dy);
    if (arrow.length == 0 || len == 0)
      return;
    double ux = dx / len, uy = dy / len;
    double bx = tip.getX() - ux * arrow.length, by = tip.getY() - uy * arrow.length;
    Path2D.Double head = new Path2D.Double();
    head.moveTo(tip.getX(), tip.getY());
    head.lineTo(bx - uy * arrow.halfWidth, by + ux * arrow.halfWidth);
    head.lineTo(bx + uy * arrow.halfWidth, by - ux * arrow.halfWidth);
    head.closePath();
    g.setStroke(new BasicStroke(1));
    g.fill(head);
  }

  /** draws the lines of text centred on (x, y), on the background colour if one is given */
  private void drawText(Graphics2D g, String text, double x, double y, Color background) {
    String[] lines = text.split("\n");
    double lineHeight = g.getFontMetrics().getHeight();
    double top = y - lines.length * lineHeight / 2 + g.getFontMetrics().getAscent();
    if (background != null) {
      int w = 0;
      for (String line : lines)
        w = Math.max(w, g.getFontMetrics().stringWidth(line));
      g.setColor(background);
      g.fill(new Rectangle2D.Double(x - w / 2.0 - 2, y - lines.length * lineHeight / 2, w + 4,
          lines.length * lineHeight));
      g.setColor(Color.black);
    }
    for (int i = 0; i < lines.length; i++)
      g.drawString(lines[i], (float) (x - g.getFontMetrics().stringWidth(lines[i]) / 2.0),
          (float) (top + i * lineHeight));
  }
}
