package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.ProteinPeptidesListFac;
import fenlavio.data.list.ProteinPeptideList;
import fenlavio.data.oracle.ProteinPeptideOrcl;

import java.util.List;

/**
 * @see ProteinPeptideList
 * @see ProteinPeptideOrcl
 * 
 * factory for create the ProteinPeptide and to give the ProteinPeptide-list
 * the methods name are self-explanatory
 * 
 */
public class ProteinPeptidesListFactory implements ProteinPeptidesListFac {

	public ProteinPeptideList createProteinPeptideList(){
		return ProteinPeptideOrcl.getProteinPeptide();
	}
	
	public List createNameOfAllOrganism(){
		return ProteinPeptideOrcl.getOrganismNameList();
	}
	
	public List createNameOfIndividuelleOrganism(){
		return ProteinPeptideOrcl.getIndividuelleOrganismList();
	}

	
	public List createNameOfallProteinPeptideType(String item){
		return ProteinPeptideOrcl.getNameOfAllProteinPeptideType(item);
	}
	
	
}
