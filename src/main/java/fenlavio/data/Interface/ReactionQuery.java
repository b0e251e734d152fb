/*
 * Declares the lookups a reaction search is built from. Name lists cover reactants, products,
 * pathways, activators, inhibitors, enzymes, organisms and compounds. Search methods return a
 * ReactionList matching given reactant, product, pathway, activator, inhibitor, enzyme or organism
 * lists, or one manually selected item.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import java.util.ArrayList;

public interface ReactionQuery 
{

/**
 * Returns an ArrayList, while the other name lookups in this interface return a StringList.
 */
public ArrayList getNameOfAllReactant ();
public StringList getAllProduct ();
public StringList getAllPathwayName ();
public StringList getAktivators () ;
public StringList getInhibitors ();
public StringList getEzymeList() ;
public StringList getOrganismList ();

public ReactionList getSearchReactantinAllReaction (ArrayList reactantList, ArrayList productList ) ;
public ReactionList getSearchPathway (ArrayList pathways, ArrayList organismList);
public ReactionList getSearchAktivator (ArrayList aktivatorlist) ;
public ReactionList getSearchInhibitor (ArrayList inhibitorlist) ;
public ReactionList getManuelInput (Object selectedItem, String selecteTitel) ;
public ReactionList getEnzinReaction (ArrayList liste) ;
public  ReactionList getQuery (ArrayList altSubCompound, ArrayList altProductCompound, ArrayList enzymes);
public ReactionList getReactionSpOrganism (ArrayList organismList, ArrayList pathwayList) ;

/**
 * Combines all the search criteria lists with a type string, and returns a plain ArrayList rather
 * than a ReactionList.
 */
public  ArrayList getReactions (ArrayList altSubCompound, 
             ArrayList altProductCompound, 
             ArrayList pathways, 
             ArrayList enzymes, 
             ArrayList organismList, 
             ArrayList geneList, 
             ArrayList proteinList, 
             ArrayList catalystList, 
             String type);
public ArrayList getAllCompounds ();
}
