/*
 * Registers an OrganismListView before passing the object to the base Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class OrganismListViewable extends   Viewable {

   public void setDataSource(Object obj) {
    // Each call appends another view instance.
    views.add(new OrganismListView());
    super.setDataSource(obj);
  }
}
