package fenlavio.ui;

import fenlavio.objview.Viewable;

public class CompoundAsActivatorViewable extends Viewable {

    /** Registers the activator view before handing on the data source. */
    public void setDataSource(Object ds) {
        views.add(new fenlavio.ui.CompoundAsActivatorView());
        super.setDataSource(ds);
    }
}
