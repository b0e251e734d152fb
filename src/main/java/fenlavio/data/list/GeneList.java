/*
 * Raw ArrayList of Gene elements; getGene casts the stored item and throws
 * IndexOutOfBoundsException for a bad index.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Gene;

import java.util.ArrayList;

public class GeneList extends ArrayList {
	
	
	public Gene getGene(int i){
		return (Gene)super.get(i);
	}
	
	
	public void addGene(Gene g){
		super.add(g);
	}

}
