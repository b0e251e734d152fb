/*
 * Raw ArrayList that stores Compound elements and casts them back on read.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Compound;

import java.util.ArrayList;
import java.util.List;

public class CompoundList extends ArrayList {
	
	/**
	 * Static and separate from the stored elements, so setList replaces what every instance's
	 * getList returns.
	 */
	private static List<Compound> list=new ArrayList<Compound>();
	
	public Compound getCompound(int i){
		
		return (Compound)super.get(i);
	}
	
	
	public void addCompound(Compound r){
		super.add(r);
	}
	
	public List<Compound> getList(){
		return CompoundList.list;
	}
	
	public static void setList(List<Compound> list){
		CompoundList.list=list;
	}
	

}
