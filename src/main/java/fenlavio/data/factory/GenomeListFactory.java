/*
 * Delegates to static GenomeOrcl methods for organism names, individual-organism names and the
 * full GenomeList. The factory keeps no state, so each call goes straight to GenomeOrcl.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.GenomeListFac;
import fenlavio.data.list.GenomeList;
import fenlavio.data.oracle.GenomeOrcl;

import java.util.List;

public class GenomeListFactory implements GenomeListFac {
	
	public List getNameOFallOrganism(){
		return GenomeOrcl.getOrganismListName();
	}
	
	public List getNameOFallIndividuelleOrganism(){
		return GenomeOrcl.getIndividuelleOrganismNameList();
	}
	
	public GenomeList createGene(){
		
		return GenomeOrcl.getGenomList();
	}

}
