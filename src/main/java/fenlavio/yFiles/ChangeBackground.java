package fenlavio.yFiles;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JColorChooser;

import y.view.Graph2DView;

public class ChangeBackground extends AbstractAction{
  /**
   * The view this action is associated with.
   */
  Graph2DView view;

  /**
   * This creates a new ChangeBackground action that lets the user
   * choose the background colour of the view.
   * @param view the view this action is associated with.
   */
  public ChangeBackground(Graph2DView view) {
    super("Change Background");
    this.view = view;
  }

  /**
   * Actually performs the action.
   */
  public void actionPerformed(ActionEvent e) {
    Color c = JColorChooser.showDialog(view, "Change Background", view.getBackground());
    if (c != null) {
      view.setBackground(c);
      // repaint the view
      view.updateView();
    }
  }

}
