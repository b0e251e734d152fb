/*
 * Read-only view of one genome: its sequence, the nucleotide count and four integer base-content
 * values, plus its genes, its organisms and its organism names.
 */
package fenlavio.data.Interface;

import fenlavio.data.list.GeneList;
import fenlavio.data.list.OrganismList;

import java.util.ArrayList;

public interface Genome 
{
 public String  getSequence ();
 public int getNucleotideNumber();
 public int getBaseContentTU ();
 public int getBaseContentG ();
 public int getBaseContentC ();
 public int getBaseContentA ();
 public GeneList getGeneList ();
 public OrganismList getOrganismList();
 public ArrayList getGeneNameList() ;
 public  String  getOrganismName ();
 public String  getIdividuellOrganismName ();

}
