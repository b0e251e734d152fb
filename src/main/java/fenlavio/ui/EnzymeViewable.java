/*
 * Adds a new EnzymeView1 to views, then hands the source to Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class EnzymeViewable extends Viewable {

  public void setDataSource(Object object) {
    views.add(new EnzymeView1());
    super.setDataSource(object);
  }

}
