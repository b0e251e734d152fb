package fenlavio.yFiles;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractAction;

import y.base.NodeCursor;
import y.view.Graph2D;
import y.view.Graph2DView;

public class ZoomSelected extends AbstractAction{
  /**
   * The view this action is associated with.
   */
  Graph2DView view;


  /**
   * This creates a new ZoomSelected class that performs zooms actions
   * on the currently selected nodes. When performed, the action
   * will zoom in such a way that the bounding box of all
   * selected nodes will be filled by the {@link y.view.Graph2DView}.
   * @param view the view this action is associated with.
   */
  public ZoomSelected(Graph2DView view) {
    super("Zoom Selected");
    this.view = view;
  }

  /**
   * Actually performs the action.
   */
  public void actionPerformed(ActionEvent e) {
    Graph2D g = view.getGraph2D();
    NodeCursor nc = g.selectedNodes();
    if (nc.ok()) {
      // initialize bounding box
      Rectangle2D box = g.getRealizer(nc.node()).getBoundingBox();
      // add all other bounding boxes of the selected nodes
      for (nc.next();nc.ok(); nc.next()) {
        g.getRealizer(nc.node()).calcUnionRect(box);
      }
      // display the bounding box in the view
      view.zoomToArea(box.getX(),box.getY(),box.getWidth(),box.getHeight());
      // limit the zoom factor to 2
      if (view.getZoom() > 2.0) {
        view.setZoom(2.0);
      }
      // repaint the view
      view.updateView();
    }
  }

}
