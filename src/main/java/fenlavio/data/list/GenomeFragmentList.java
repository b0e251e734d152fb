/*
 * Raw ArrayList of GenomeFragment elements; anything added through plain add rather than
 * addGenomeFragment makes getGenomeFragment throw ClassCastException.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.GenomeFragment;

import java.util.ArrayList;

public class GenomeFragmentList extends ArrayList {
	
	public GenomeFragment getGenomeFragment(int i){
		return (GenomeFragment)super.get(i);
	}
	
	public void addGenomeFragment(GenomeFragment g){
		super.add(g);
	}

}
