/*
 * Creates a GeneList and gives untyped name lists for organisms, individual organisms and the
 * genes of one organism type.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.GeneList;

import java.util.List;

public interface GeneListFac 
{
     GeneList createGene ();
     List getNameOfAllOrganism();
     List getNameIndividuelleOrganism ();
     List getNameOfallGene(String organismTyp) ;

}
