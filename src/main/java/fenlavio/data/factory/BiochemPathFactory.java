package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.BiochemPathFac;
import fenlavio.data.list.BiochemPathList;
import fenlavio.data.oracle.BiochemPathOrcl;

/**
 * factory for generate a BioChem path
 */

public class BiochemPathFactory implements BiochemPathFac {
	
	
	/**
	 * create the BioChemPath with BioChemPathOrcl
	 * @return BiochemPathList
	 */
	public BiochemPathList createBiochemPath(){
		
		return BiochemPathOrcl.getBiochemPathList();
		
	}
	

}
