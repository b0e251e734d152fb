/*
 * Creates a GenomeList and gives untyped name lists for organisms and individual organisms.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.GenomeList;

import java.util.List;

public interface GenomeListFac 
{
         GenomeList createGene();
         List getNameOFallOrganism();
         List getNameOFallIndividuelleOrganism();

}
