/*
 * Raw ArrayList of Reaction elements, read back with a cast.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Reaction;

import java.util.ArrayList;
import java.util.List;

public class ReactionList extends ArrayList {
	
  /**
   * Separate from the ArrayList contents; addReaction never touches it, and only setList replaces
   * it.
   */
  private List list=new ArrayList();
	
	
	public void setList(List list){
		this.list=list;
	}
	
	
	public Reaction getReaction(int i){
		return (Reaction)super.get(i);
	}
	
	
	/**
	 * 
	 * @return a List of Reaction
	 */
	public List getList(){
		return this.list;
	}
	
	
	public void addReaction(Reaction r){
		super.add(r);
	}
	
	
}
