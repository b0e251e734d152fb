/*
 * Stand-in for y.view.ViewMode (yFiles, which cannot be had): a mouse handler of a Graph2DView;
 * the view hands it all its mouse events once it is added with addViewMode.
 */
package y.view;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class ViewMode implements MouseListener, MouseMotionListener {
  Graph2DView view;

  /** the node or edge under the mouse */
  protected HitInfo getHitInfo(MouseEvent e) {
    return new HitInfo(view.getGraph2D(), view.toWorldX(e.getX()), view.toWorldY(e.getY()),
        4 / view.getZoom());
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
  }

  public void mouseMoved(MouseEvent e) {
  }
}
