package fenlavio.data.Interface;

import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import java.util.ArrayList;

public interface ReactionQuery 
{

public ArrayList getNameOfAllReactant ();
public StringList getAllProduct ();
public StringList getAllPathwayName ();
public StringList getAktivators () ;
public StringList getInhibitors ();
public StringList getEzymeList() ;
public StringList getOrganismList ();

public ReactionList getSearchReactantinAllReaction (ArrayList seL, ArrayList subCompSQL ) ;
public ReactionList getSearchPathway (ArrayList pathways, ArrayList equiv);
public ReactionList getSearchAktivator (ArrayList intact) ;
public ReactionList getSearchInhibitor (ArrayList intact) ;
public ReactionList getManuelInput (Object selectedItem, String selecteTitel) ;
public ReactionList getEnzinReaction (ArrayList liste) ;
public  ReactionList getQuery (ArrayList altSubCompound, ArrayList altProductCompound, ArrayList enzymes);
public ReactionList getReactionSpOrganism (ArrayList reactionFromAutomaticQuery, ArrayList organimSpezification) ;

public  ArrayList getReactions (ArrayList altSubCompound, 
             ArrayList altProductCompound, 
             ArrayList pathways, 
             ArrayList enzymes, 
             ArrayList activator, 
             ArrayList ihibitoren, 
             ArrayList OrganismName, 
             ArrayList geneList, 
             String eingabeschirfe);
public ArrayList getAllCompounds ();
}
