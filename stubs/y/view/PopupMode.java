/*
 * Stand-in for y.view.PopupMode (yFiles, which cannot be had): on a popup trigger (right click)
 * it shows the menu that getNodePopup or getEdgePopup gives for the node or edge under the mouse,
 * elsewhere the one of getSelectionPopup when nodes are selected.
 */
package y.view;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import y.base.Edge;
import y.base.Node;

public class PopupMode extends ViewMode {
  public JPopupMenu getNodePopup(Node v) {
    return null;
  }

  public JPopupMenu getNodeLabelPopup(NodeLabel label) {
    return null;
  }

  public JPopupMenu getEdgePopup(Edge e) {
    return null;
  }

  public JPopupMenu getEdgeLabelPopup(EdgeLabel label) {
    return null;
  }

  public JPopupMenu getSelectionPopup(double x, double y) {
    return null;
  }

  public void mousePressed(MouseEvent e) {
    popup(e);
  }

  public void mouseReleased(MouseEvent e) {
    popup(e);
  }

  private void popup(MouseEvent e) {
    if (!e.isPopupTrigger())
      return;
    HitInfo hit = getHitInfo(e);
    JPopupMenu menu;
    if (hit.getHitNode() != null)
      menu = getNodePopup(hit.getHitNode());
    else if (hit.getHitEdge() != null)
      menu = getEdgePopup(hit.getHitEdge());
    else if (view.getGraph2D().selectedNodes().ok())
      menu = getSelectionPopup(view.toWorldX(e.getX()), view.toWorldY(e.getY()));
    else
      menu = null;
    if (menu != null)
      menu.show(view, e.getX(), e.getY());
  }
}
