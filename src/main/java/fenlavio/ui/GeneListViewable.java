/*
 * Registers a fresh GeneListView in views, then lets Viewable store the data source.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class GeneListViewable extends Viewable {
    public void setDataSource(Object object) {
        views.add(new GeneListView());
        super.setDataSource(object);
    }
}
