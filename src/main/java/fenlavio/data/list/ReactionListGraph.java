/*
 * Raw ArrayList of Reaction objects with typed add and get wrappers.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Reaction;

import java.util.ArrayList;

public class ReactionListGraph extends ArrayList {
	
	
	/**
	 * The inherited get checks the index before the cast to Reaction.
	 */
	public Reaction getReaction(int i){
		return (Reaction)super.get(i);
	}
	
	
	public void addReaction(Reaction r){
		super.add(r);
	}

}
