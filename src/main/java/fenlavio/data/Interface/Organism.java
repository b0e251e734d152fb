/*
 * Read-only view of one organism: taxonomy descriptions from kingdom to genus, a classification,
 * time and size text, and the organism and individual-organism names.
 */
package fenlavio.data.Interface;

public interface Organism 
{
public String getTime();
public String getSize();
public String getOrganismOrderDescription();
public String getOrganismKingDomDescription();
public String getOrganismGenusDescription();
public String getOrganismFamilyDescription();
public String getOrganismDivisionDescription();
public String getOrganismClassDescription();
public String getClassification();
public String getIndividuelleOrganimName();
public String getOrganismName();
/**
 * The individual organism's ID is the only value here that is not a string.
 */
public int getIndOrganismID(); 

}
