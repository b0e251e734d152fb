/*
 * Raw ArrayList of ProteinPeptide elements, added through addProteinPeptide and read back with a
 * cast by getProteinPeptide.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.ProteinPeptide;

import java.util.ArrayList;

public class ProteinPeptideList extends ArrayList {

	public ProteinPeptide getProteinPeptide(int i){
		return (ProteinPeptide)super.get(i);
	}
	
	
	public void addProteinPeptide(ProteinPeptide r){
		super.add(r);
	}
}
