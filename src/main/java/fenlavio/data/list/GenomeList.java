/*
 * Raw ArrayList storing Genome elements, with a getter that casts on read.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.Genome;

import java.util.ArrayList;
import java.util.List;

public class GenomeList extends ArrayList {

	/**
	 * Static, shared by all instances and independent of the stored elements, so setList swaps it
	 * for everyone.
	 */
	private static List<Genome> list=new ArrayList<Genome>();
	
	public Genome getGenome(int i){
		return (Genome)super.get(i);
	}
	
	
	public void addGenome(Genome r){
		super.add(r);
	}
	
	public List<Genome> getList(){
		return GenomeList.list;
	}
	
	public static void setList(List<Genome> list){
		GenomeList.list=list;
	}
	
}
