package fenlavio.ui;

import fenlavio.objview.Viewable;

/**
 * This Viewable class is specifically for a list of biochemical pathways.
 */

public class BiochemPathListViewable extends Viewable {

  public void setDataSource( Object dataSource ) {
    views.add(new BiochemPathListView());
    super.setDataSource( dataSource );
  }
}
