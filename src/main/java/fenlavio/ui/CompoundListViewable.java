/*
 * Prints the data source, adds a CompoundListView to the inherited views, then passes the source
 * to Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class CompoundListViewable extends Viewable {


	public void setDataSource(Object vm)
	{	
		System.out.println("object  "+vm);
			
		views.add( new CompoundListView() );
		super.setDataSource(vm);
	}

}
