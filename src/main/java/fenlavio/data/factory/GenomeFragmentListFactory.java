/*
 * Returns the GenomeFragmentList that GenomeFragmentOrcl.getGenomeFragmentList builds, with no
 * caching or extra work here.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.GenomeFragmentListFac;
import fenlavio.data.list.GenomeFragmentList;
import fenlavio.data.oracle.GenomeFragmentOrcl;

public class GenomeFragmentListFactory implements GenomeFragmentListFac {
	
	public GenomeFragmentList createGenomeFragment(){
		return GenomeFragmentOrcl.getGenomeFragmentList();
	}
	

}
