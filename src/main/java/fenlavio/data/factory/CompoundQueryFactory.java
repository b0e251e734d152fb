/*
 * Hands out CompoundQuery objects, building a new CompoundQueryOrcl from the oracle package on
 * every createCompoundQuery call.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.CompoundQueryFac;
import fenlavio.data.Interface.CompoundQuery;
import fenlavio.data.oracle.CompoundQueryOrcl;

public class CompoundQueryFactory  implements CompoundQueryFac{

	
	public CompoundQuery createCompoundQuery(){
		
		return new CompoundQueryOrcl();
	}
}
