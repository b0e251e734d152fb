/*
 * Adds a CompoundAsProductView to the inherited views, then passes the data source to Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class CompoundAsProductListViewable extends Viewable {


	public void setDataSource(Object vm)
	{		
		views.add( new CompoundAsProductView() );
		super.setDataSource(vm);
	}

}
