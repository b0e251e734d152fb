/*
 * Registers a GenomeFragmentListView in the inherited views list, then passes the domain object
 * on.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class GenomeFragmentListViewable extends Viewable{
  public void setDataSource(Object domainObject) {
	    views.add(new GenomeFragmentListView());
	    super.setDataSource(domainObject);
	  }
}
