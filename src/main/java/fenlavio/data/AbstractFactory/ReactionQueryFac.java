/*
 * Factory contract whose single method produces a ReactionQuery implementation.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.Interface.ReactionQuery;

public interface  ReactionQueryFac 
{
        ReactionQuery createReactionQuery();
}
