/*
 * Adds a GenomeView to the inherited views before handing over the domain object.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class GenomeViewable  extends Viewable{
	 public void setDataSource(Object domainObject){
		    
	  views.add(new GenomeView());
	   super.setDataSource(domainObject);
		  }
}
