package fenlavio.yFiles;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import y.view.Graph2DView;

public class Zoom extends AbstractAction{
  /**
   * The view this action is associated with.
   */
  Graph2DView view;

  /**
   * The factor the zoom of the view is multiplied with.
   */
  double factor;

  /**
   * This creates a new Zoom action that zooms the view in (factor
   * greater than 1) or out (factor less than 1).
   * @param view the view this action is associated with.
   * @param factor the factor the zoom is multiplied with.
   */
  public Zoom(Graph2DView view, double factor) {
    super("Zoom " + (factor > 1.0 ? "In" : "Out"));
    this.view = view;
    this.factor = factor;
  }

  /**
   * Actually performs the action.
   */
  public void actionPerformed(ActionEvent e) {
    view.setZoom(view.getZoom() * factor);
    // repaint the view
    view.updateView();
  }

}
