/*
 * Raw ArrayList of Organism elements; getOrganism casts what ArrayList.get returns at the given
 * index.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Organism;

import java.util.ArrayList;

public class OrganismList extends ArrayList{
	
	
	public Organism getOrganism(int i){
		
		return (Organism)super.get(i);
	}
	
	
	
	public void addOrganism(Organism e){
		super.add(e);
	}

}
