package fenlavio.yFiles;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import y.view.Graph2DView;

public class FitContent extends AbstractAction{
  /**
   * The view this action is associated with.
   */
  Graph2DView view;

  /**
   * This creates a new FitContent action that fits the content
   * nicely inside the view.
   * @param view the view this action is associated with.
   */
  public FitContent(Graph2DView view) {
    super("Fit Content");
    this.view = view;
  }

  /**
   * Actually performs the action.
   */
  public void actionPerformed(ActionEvent e) {
    view.fitContent();
    // repaint the view
    view.updateView();
  }

}
