/*
 * Registers an OrganismView before passing the object to the base Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class OrganismViewable extends   Viewable {

   public void setDataSource(Object obj) {
    // Each call appends another view instance.
    views.add(new OrganismView());
    super.setDataSource(obj);
  }
}
