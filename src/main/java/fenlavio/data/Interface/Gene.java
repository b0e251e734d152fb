/*
 * Read-only view of one gene: its integer ID, direction and start and end region, plus its name,
 * function, type, sequence, organism names and synonyms.
 */
package fenlavio.data.Interface;

import java.util.List;

public interface Gene 
{
public int getGeneID();
public int getDirection();
public int getEndRegion();
public String getFunktion();
public String getGeneName();
public String getIdividuellOrganismName();
public String getOrganismName();
public int getStartRegion();
public String getType();
public String getGenSeq();
public List getSynonyms();

}
