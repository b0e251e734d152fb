package fenlavio.ui;

import fenlavio.objview.Viewable;

/**
 * This Viewable class is specifically for a Biochemical pathway.
 */

public class BiochemPathViewable extends Viewable {

  public void setDataSource( Object dataSource ) {
    views.add(new BiochemPathView());
    super.setDataSource( dataSource );
  }
}
