/*
 * Builds a ProteinPeptideOrcl for a given id through a static method, so callers need no factory
 * instance.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.ProteinPeptideFac;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.oracle.ProteinPeptideOrcl;

public class ProteinPeptideFactory implements ProteinPeptideFac {
	
		public static ProteinPeptide createProteinPeptide(int id){
			
			return new ProteinPeptideOrcl(id);
		}

}
