/*
 * Adds a GenomeFragmentView1 to the inherited views before handing over the domain object.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class GenomeFragmentViewable  extends Viewable{
 public void setDataSource(Object domainObject){
	    
  views.add(new GenomeFragmentView1());
   super.setDataSource(domainObject);
	  }

}
