package fenlavio.data.Interface;

import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

public interface PathFinder 
{
public StringList getAllCompounds();
public ReactionList getShortPath(String se1, String se2, int no);
    
}
