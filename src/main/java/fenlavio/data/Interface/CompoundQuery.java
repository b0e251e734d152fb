/*
 * Query contract for compounds by their role. It returns string lists of catalysts, cofactors,
 * activators and inhibitors, and turns catalyst names or a manual selection into a ReactionList.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import java.util.ArrayList;

public interface CompoundQuery 
{

public StringList compoundasCatalyste();
public StringList productasCatalyste();
public StringList compoundasCoFactor();
public StringList getAktivators();
public StringList getInhibitors();
/**
 * Takes a raw ArrayList of chemical names, so the type of its elements is not checked.
 */
public ReactionList getCompoundasCatalistInReaction(ArrayList catalystChemName);
public ReactionList getManuelInput (Object selectedItem, String selecteTitel) ;
public CompoundList getCompoundList();


}
