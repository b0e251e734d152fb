/*
 * Adds a new GeneView to views before passing the data source on.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class GeneViewable
    extends Viewable {
  public void setDataSource(Object object) {
    views.add(new GeneView());
    super.setDataSource(object);
  }

}
