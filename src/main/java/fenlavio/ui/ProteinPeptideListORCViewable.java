/*
 * Registers a ProteinPeptideListView before passing the object to the base Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class ProteinPeptideListORCViewable extends   Viewable {
   public void setDataSource(Object obj) {
    // Each call appends one more view instance.
    views.add(new ProteinPeptideListView());
    super.setDataSource(obj);
  }
}
