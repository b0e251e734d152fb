/*
 * Read-only view of one enzyme: its name, EC number text, alternate names, classification and
 * reactions. Its proteins are fetched for one Organism key at a time.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.ProteinPeptideList;
import fenlavio.data.list.ReactionList;

import java.util.List;

public  interface  Enzyme 
{
public String getEnzymeName();
public String getECNumberText();
public List getAltNames();
public ReactionList getReactionsList(); 
public List getClassificationList();
public ProteinPeptideList getProteins (Organism key);
}
