/*
 * Declares the accessors of a reaction: its name and equation, compound lists by role, catalysts
 * and reversibility. It also declares organisms and enzymes, linked sub- and super-reactions,
 * pathway-specific products, substrates and co-compounds, and the pathways the reaction belongs
 * to.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.CompoundList;
import fenlavio.data.list.EnzymeList;
import fenlavio.data.list.OrganismList;
import fenlavio.data.list.ReactionList;

import java.util.ArrayList;
import java.util.Hashtable;

public  interface Reaction 
{
public String getReactionName();
public String getStochiometricEquation();
public CompoundList getInhibitorsList();
public CompoundList getReactantsList();
public CompoundList getProductsList();
public  CompoundList getActivatorsList ();

public Hashtable getCatalystList() ;
public boolean iSreversible () ;
public String getOrganismSpezification ();
public OrganismList getOrganismList ();
public EnzymeList getEnzymeList ();

public ReactionList getSubReactionsList () ;
public ReactionList getSuperReactionsList () ;

public CompoundList getProducts (String pathway);
public CompoundList getSubstrates (String pathway);

public CompoundList getCoProducts (String pathway);
public CompoundList getCoSubstrate (String pathway) ;

public String getReactionIDString () ;
/**
 * Overloads getEnzymeList with an Organism argument and returns a two-dimensional Object array
 * instead of an EnzymeList.
 */
public Object [][] getEnzymeList (Organism organism);

public ArrayList getPathways () ;
}
