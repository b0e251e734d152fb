/*
 * Declares listing all compounds and finding a reaction path between two named compounds, limited
 * by maxDepth.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

public interface PathFinder 
{
public StringList getAllCompounds();
public ReactionList getShortPath(String source, String target, int maxDepth);
    
}
