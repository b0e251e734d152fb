/*
 * Delegates to static OrganismOrcl methods: getNameOFallOrganism yields the organism names and
 * createOrganism the full OrganismList, with nothing stored here.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.OrganismListFac;
import fenlavio.data.list.OrganismList;
import fenlavio.data.oracle.OrganismOrcl;

import java.util.List;

public class OrganismListFactory implements OrganismListFac{
	
	public List getNameOFallOrganism(){
		return OrganismOrcl.getnameOFallOrganism();
		
	}
	
	public OrganismList createOrganism(){
		return OrganismOrcl.getAllOrganism();
	}

}
