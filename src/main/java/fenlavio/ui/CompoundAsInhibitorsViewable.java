package fenlavio.ui;

import fenlavio.objview.Viewable;

public class CompoundAsInhibitorsViewable extends Viewable {

    /** Registers the inhibitors view before handing on the data source. */
    public void setDataSource(Object ds) {
        views.add(new fenlavio.ui.CompoundAsInhibitorsView());
        super.setDataSource(ds);
    }
}
