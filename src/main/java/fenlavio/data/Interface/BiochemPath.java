/*
 * Declares a pathway: its name and its reactions, either overall or per organism string. It also
 * declares organism types, a per-organism CompoundList from getCHauptElement, and a Vector of
 * equivalent reactions.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import java.util.Vector;

public interface  BiochemPath 
{
    String getPathwayName();
    ReactionList getReactionsList();
    StringList getOrganismTyp ();
    ReactionList getReactionsOfOrganism (String organism);
    ReactionList getReactionList (String organism);
    CompoundList getCHauptElement (String organism);
    Vector getEquivReactionList();
}
