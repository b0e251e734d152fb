/*
 * Factory contract whose single method produces a GenomeFragmentList.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.GenomeFragmentList;

public interface GenomeFragmentListFac 
{
    GenomeFragmentList createGenomeFragment();
}
