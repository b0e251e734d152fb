/*
 * Declares a factory that creates GenomeFragment objects, plus name lookups for organisms,
 * individual organisms and fragments of a chosen pair.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.Interface.GenomeFragment;

import java.util.List;

public interface GenomeFragmentFac 
{
     GenomeFragment createGenomeFragment ();
     List getNameOFAllOrganism();
     List getNameOFAllIndividuelleOrganism();
     List getNameOfGenomeFragement(String organismItem, String individuelleOrganismItem);

}
