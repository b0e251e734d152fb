/*
 * Raw ArrayList holding Enzyme elements; getEnzyme casts on read, so a non-Enzyme entry throws
 * ClassCastException.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Enzyme;

import java.util.ArrayList;

public class EnzymeList extends ArrayList{

	
	public Enzyme getEnzyme(int i){
		return (Enzyme)super.get(i);
	}
	
	public void addEnzyme(Enzyme e){
		super.add(e);
	}
	
	
}
