package fenlavio.ui.query.reactionQuery;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListModel;

/** List model of the search result: replaceAll shows the objects
	of a result list in place of the former ones.
 */
public class MyListModel extends DefaultListModel
{
	public void replaceAll(Collection c)
	{
		// Clears first, so an empty collection empties the list; a null one throws after clearing.
		clear();
		for (Iterator it = c.iterator(); it.hasNext();)
			addElement(it.next());
	}
}
