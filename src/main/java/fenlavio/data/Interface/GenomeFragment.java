/*
 * Read-only view of one genome fragment: its name and type, integer start and end region,
 * modification and strand text, and the names of its organism.
 */
package fenlavio.data.Interface;

public interface GenomeFragment 
{
    public int getGenomEndRegion (); 
    public String  getGenomFragmentName () ;
    public int getGenomStartRegion ();
    public String  getModification ();
    public String  getStrands (); 
    public String getType();
    public String  getOrganismName ();
    public String  getIndividuelleOrganisme ();
     
}
