/*
 * Adds a CompoundAsReactantView to views before passing the data source up.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class CompoundAsReactantListViewable extends Viewable {


	public void setDataSource(Object vm)
	{		
		views.add( new CompoundAsReactantView() );
		super.setDataSource(vm);
	}

}
