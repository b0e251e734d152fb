package fenlavio.ui;

import fenlavio.objview.Viewable;

public class CompoundAsCatalystListViewable extends Viewable {

    /** Registers the catalyst view before handing on the data source. */
    public void setDataSource(Object ds) {
        views.add(new fenlavio.ui.CompoundAsCatalystView());
        super.setDataSource(ds);
    }
}
