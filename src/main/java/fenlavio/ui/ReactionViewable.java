package fenlavio.ui;

import fenlavio.objview.Viewable;

/**This class is responsible for creating all reaction views (Aspects)
 * 
 */
public class ReactionViewable extends Viewable
{
	
	public void setDataSource(Object datasource)
    {
        //register the views
        views.add(new ReactionView3());
		views.add(new ReactionView4());
        super.setDataSource(datasource);        
    }
	
	
	
	
}
