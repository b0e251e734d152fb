/*
 * Read-only view of one protein or peptide: its names, family, organisms, amino acid table and
 * counts, sequence, iep and mw text, and the related compounds and genes.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.CompoundList;
import fenlavio.data.list.GeneList;
import fenlavio.data.list.OrganismList;

import java.util.ArrayList;
import java.util.List;

public interface ProteinPeptide 
{

/**
 * Fields in an interface are implicitly public static final, so each of these two lists is one
 * instance shared by every implementation. Final fixes the reference but not the contents.
 */
public final List geneName = new ArrayList ();
public final List organismName = new ArrayList ();

public String getProteinPeptideName();
public List getAlternateNamesList();
public List getProteinFamily();
public OrganismList getOrganismList();
public List getAminoAcidDistributionTable();
public String getCompositionValue();
public int getTotal();
public String getNumberOfAminoAcidsValue();
public CompoundList getPAsCompound ();
public GeneList getPAsGene();
public String getSequence();
public String getIep();
public String getMw();
}
