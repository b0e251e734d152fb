/*
 * Stand-in for y.view.EditMode (yFiles, which cannot be had): selects the node clicked on
 * (shift adds to the selection, a click on the background clears it) and shows the tool tips
 * of getNodeTip/getEdgeTip for the node or edge under the mouse.
 */
package y.view;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import y.base.Edge;
import y.base.Node;

public class EditMode extends ViewMode {
  private boolean edgeCreation = true;
  private boolean nodeCreation = true;
  private boolean resizeNodes = true;
  private boolean nodeTips;
  private boolean edgeTips;

  public void allowEdgeCreation(boolean allow) {
    edgeCreation = allow;
  }

  public void allowNodeCreation(boolean allow) {
    nodeCreation = allow;
  }

  public void allowResizeNodes(boolean allow) {
    resizeNodes = allow;
  }

  public boolean doAllowEdgeCreation() {
    return edgeCreation;
  }

  public void showNodeTips(boolean show) {
    nodeTips = show;
  }

  public void showEdgeTips(boolean show) {
    edgeTips = show;
  }

  protected String getNodeTip(Node v) {
    return view.getGraph2D().getLabelText(v);
  }

  protected String getEdgeTip(Edge e) {
    EdgeRealizer r = view.getGraph2D().getRealizer(e);
    return r.labelCount() > 0 ? r.getLabel(0).text : null;
  }

  public void mouseClicked(MouseEvent e) {
    if (!SwingUtilities.isLeftMouseButton(e))
      return;
    Graph2D graph = view.getGraph2D();
    Node hit = getHitInfo(e).getHitNode();
    if (!e.isShiftDown())
      for (Node v : graph.getNodeArray())
        graph.getRealizer(v).selected = false;
    if (hit != null)
      graph.getRealizer(hit).selected = true;
    view.updateView();
  }

  public void mouseMoved(MouseEvent e) {
    HitInfo hit = getHitInfo(e);
    String tip = null;
    if (nodeTips && hit.getHitNode() != null)
      tip = getNodeTip(hit.getHitNode());
    else if (edgeTips && hit.getHitEdge() != null)
      tip = getEdgeTip(hit.getHitEdge());
    view.setToolTipText(tip == null || tip.length() == 0 ? null : tip);
  }
}
