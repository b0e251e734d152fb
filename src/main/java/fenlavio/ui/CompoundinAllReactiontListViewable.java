/*
 * Attaches the reaction-list view for a compound, then passes the data source on to the inherited
 * setup.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

   public class CompoundinAllReactiontListViewable extends Viewable
{

    public void setDataSource(Object object)
     {
         views.add(new CompoundinAllReactiontListView());
         super.setDataSource(object);

     }// SetDataSource...
}
