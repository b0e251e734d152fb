/*
 * Factory contract whose single method produces a PathFinder implementation.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.Interface.PathFinder;

public interface PathFinderQueryFac
{
PathFinder createPathFinderQuery();
}
