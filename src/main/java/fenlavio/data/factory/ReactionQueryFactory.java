/*
 * Creates ReactionQuery objects, each createReactionQuery call returning a new ReactionQueryOrcl
 * with no state kept here.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.ReactionQueryFac;
import fenlavio.data.Interface.ReactionQuery;
import fenlavio.data.oracle.ReactionQueryOrcl;

public class ReactionQueryFactory implements ReactionQueryFac {
	
	public ReactionQuery createReactionQuery(){
		return new ReactionQueryOrcl();
	}

}
