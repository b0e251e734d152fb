/*
 * Creates PathFinder query objects, returning a new PathFinderQueryOrcl on every
 * createPathFinderQuery call, with no shared state.
 */
package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.PathFinderQueryFac;
import fenlavio.data.Interface.PathFinder;
import fenlavio.data.oracle.PathFinderQueryOrcl;

public class PathFinderQueryFactory implements PathFinderQueryFac {
	
	public PathFinder createPathFinderQuery(){
		return new PathFinderQueryOrcl();
	}

}
