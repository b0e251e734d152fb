package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.GeneListFac;
import fenlavio.data.list.GeneList;
import fenlavio.data.oracle.GeneOrcl;

import java.util.List;

/**
 * @see GeneList
 * @see GeneOrcl
 * 
 * factory for create a gene and to give the gene-list
 * the methods name are self-explanatory
 * 
 */

public class GeneListFactory implements GeneListFac {

	
	public List getNameOfAllOrganism(){
		
		return GeneOrcl.getOrganismNameList();
	}
	
	public List getNameIndividuelleOrganism(){
		return GeneOrcl.getIndividuelleOrganismList();
	}
	
	
	public List getNameOfallGene(String item){
		return GeneOrcl.getNameOfAllGene(item);
	}
	
	
	/**
	 * @return a list of genes
	 */
	public GeneList createGene(){
		return GeneOrcl.getGeneList();
	}
			
	
	
	
	
}
