/*
 * Read-only view of one chemical compound. Names, source, CAS number, charge, redox potential,
 * formula, SMILES string and weight are all returned as strings; only the compound ID is an int.
 * The role lookups take a name and return a typed list for each role: product, reactant, catalyst,
 * inhibitor, activator, or any reaction.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.CompoundAsActivatorList;
import fenlavio.data.list.CompoundAsCatalystList;
import fenlavio.data.list.CompoundAsInhibitorsList;
import fenlavio.data.list.CompoundAsProductList;
import fenlavio.data.list.CompoundAsReactantList;
import fenlavio.data.list.CompoundinAllReactiontList;
import fenlavio.data.list.StringList;

public interface Compound 
{
public String getRecommendedChemName() ;
/**
 * Alternate names come back as a StringList, while the recommended and abbreviated names are
 * single strings.
 */
public StringList getAlternateChemName();
public String getCompoundSource();
public String getCompoundCasNumber();
public String getCharge() ;
public String getRedoxPotential() ;
public String getNumber();
public int getCompoundID();
public String getComplexCompID();
public String getSmilesString();
public String getMolecularWeight();
public String getFormel();
public CompoundAsProductList getCompoundAsProduct(String name);
public CompoundinAllReactiontList getCompoundinAllReactions(String name);
public CompoundAsReactantList getCompoundAsAsReactant(String referenzName);
public CompoundAsCatalystList getCompoundAsCatalyst (String name);
public CompoundAsInhibitorsList getCompoundAsInhibitors(String referenzName);
public CompoundAsActivatorList getCompoundAsActivator(String referenzName);
public String getAbbreviatedChemName();
public String getCompType();
}
