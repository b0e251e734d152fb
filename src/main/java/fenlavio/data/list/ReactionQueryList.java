/*
 * Raw ArrayList mixing Reaction and BiochemPath elements in one sequence.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.BiochemPath;
import fenlavio.data.Interface.Reaction;

import java.util.ArrayList;
import java.util.List;

public class ReactionQueryList extends ArrayList {

	private List list=new ArrayList();
	
	
	public Reaction getReaction(int i){
		return (Reaction)super.get(i);
	}
	
	/**
	 * The caller must know which type sits at index i, because the cast throws ClassCastException
	 * if a Reaction is stored there.
	 */
	public BiochemPath getBiochemPath(int i){
		return (BiochemPath)super.get(i);
	}
	
	
	public void addReaction(Reaction r){
		super.add(r);
	}
	
	
	public void addBiochemPath(BiochemPath r){
		super.add(r);
	}
	
	
	
}
