/*
 * Forwards each request to static methods of GenomeFragmentOrcl: organism names,
 * individual-organism names, and fragment names filtered by the chosen organism and individual
 * organism. It holds no state of its own, so every result is whatever GenomeFragmentOrcl returns.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.GenomeFragmentFac;
import fenlavio.data.Interface.GenomeFragment;
import fenlavio.data.oracle.GenomeFragmentOrcl;

import java.util.List;

public class GenomeFragmentFactory implements GenomeFragmentFac {
	
	public List getNameOFAllOrganism(){
		return GenomeFragmentOrcl.getOrganismList();
	}
	
	public List getNameOFAllIndividuelleOrganism(){
		return GenomeFragmentOrcl.getIndividuelleOrganismList();
	}
	public List getNameOfGenomeFragement(String organismItem,String individuelleOrganismItem){
		return GenomeFragmentOrcl.getnameOfGenomeFragement(organismItem, individuelleOrganismItem);
	}
	
	public GenomeFragment createGenomeFragment(){
		return (GenomeFragment)GenomeFragmentOrcl.getGenomeFragmentList();
	}

}
