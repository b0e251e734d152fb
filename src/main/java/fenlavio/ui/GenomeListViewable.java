/*
 * Adds a GenomeListView to the inherited views before handing over the domain object.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class GenomeListViewable extends Viewable {
  public void setDataSource(Object domainObject) {
	    views.add(new GenomeListView());
	    super.setDataSource(domainObject);
	   
	  }
}
