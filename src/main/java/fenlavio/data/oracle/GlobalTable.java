/*
 * Holds class-wide lookup tables that map names from the database to ids for pathway classes,
 * pathways, genes, enzyme classes, organisms, protein peptides, genome fragments, compounds and
 * name entries. Each getter builds its Hashtable on the first call from one query through
 * OracleQuery. It stores first-column values as keys and second-column values as values, then
 * returns the same table on later calls without querying again. Tables are never cleared, so
 * database changes after the first load are not seen for the life of the class. The main method
 * prints the organism type table.
 */
package fenlavio.data.oracle;

import java.util.Hashtable;

public class GlobalTable {
	/**
	 * Each field stays null until its getter first runs; null is the only signal to load.
	 */
	static Hashtable proteinpeptide;
	static Hashtable genomefragment;
	static Hashtable compounds;
	static Hashtable organismtypes;
	static Hashtable organisms;
	static Hashtable bioObjNames;
	static Hashtable individOrganism;
	static Hashtable ecclassification;
	static Hashtable gene;
	static Hashtable biochempathclass;
	static Hashtable biochempathway;
	
	public static Hashtable getBiochempathclass(){
		// After the first load the cached table is returned, even if the query produced no rows.
		if(biochempathclass == null){
			biochempathclass = new Hashtable();
			// res[0] holds the description column and res[1] the matching ids at the same index;
			// rows are read up to res[0].length.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select description, biochempathclassid from biochempathclass", "description", "biochempathclassid");	 		
			for (int i = 0; i < res[0].length; i++) {
				// Hashtable keeps one value per key, so two classes with the same description
				// leave only the later id; a null name or id would throw NullPointerException.
				biochempathclass.put(res[0][i], res[1][i]);
			}
		}
		return biochempathclass;
	}
	
	public static Hashtable getBiochempathway(){
		if(biochempathway == null){
			biochempathway = new Hashtable();
			// The join adds no NAMETYPE filter, so a pathway with several name rows can appear
			// under several keys.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, biochempathid from biochempath b, biochemobjname n where b.metabiochemobjid=n.nameofbiochemobj", "name", "biochempathid");	 		
			for (int i = 0; i < res[0].length; i++) {
				biochempathway.put(res[0][i], res[1][i]);
			}
		}
		return biochempathway;
	}
	
	public static Hashtable getGene(){
		if(gene == null){
			gene = new Hashtable();
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, geneid from gene g, biochemobjname n where g.metabiochemobjid = n.nameofbiochemobj", "name", "geneid");	 		
			for (int i = 0; i < res[0].length; i++) {
				gene.put(res[0][i], res[1][i]);
			}
		}
		return gene;
	}

	public static Hashtable getEcclassification(){
		if(ecclassification == null){
			ecclassification = new Hashtable();
			// Unlike the other tables, ecclassid is read through runQuerySelectStringString
			// instead of the StringInt variant.
			Object[][] res = OracleQuery.runQuerySelectStringString("select name, ecclassid from ecclassification e, biochemobjname n where e.metabiochemobjid = n.nameofbiochemobj", "name", "ecclassid");	 		
			for (int i = 0; i < res[0].length; i++) {
				ecclassification.put(res[0][i], res[1][i]);
			}
		}
		return ecclassification;
	}
	public static Hashtable getIndividOrganism(){
		if(individOrganism == null){
			individOrganism = new Hashtable();
			// Runs the same query as getOrganisms but caches into its own table, so the two load
			// separately.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, individorganismid from individorganism, biochemobjname where individorganism.metabiochemobjid = biochemobjname.nameofbiochemobj", "name", "individorganismid");	 		
			for (int i = 0; i < res[0].length; i++) {
				individOrganism.put(res[0][i], res[1][i]);
			}
		}
		return individOrganism;
	}
	public static Hashtable getProteinpeptide(){
		if(proteinpeptide == null){
			proteinpeptide = new Hashtable();
			// Reaches each protein peptide's name through its compound row; values are the
			// compound ids.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, pp.compoundid from proteinpeptide pp, compound c, biochemobjname b where pp.compoundid = c.compoundid and c.metabiochemobjid = b.nameofbiochemobj", "name", "compoundid");	 		
			for (int i = 0; i < res[0].length; i++) {
				proteinpeptide.put(res[0][i], res[1][i]);
			}
		}
		return proteinpeptide;
	}
	public static Hashtable getGenomefragment(){
		if(genomefragment == null){
			genomefragment = new Hashtable();
			// The join to individorganism selects none of its columns and only keeps fragments
			// whose individual organism exists.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, compoundid from genomefrag, individorganism, biochemobjname where individorganism.individorganismid = genomefrag.individorganismid and genomefrag.metabiochemobjid = biochemobjname.nameofbiochemobj", "name", "compoundid");
			for (int i = 0; i < res[0].length; i++) {
				genomefragment.put(res[0][i], res[1][i]);
			}
		}
		return genomefragment;
	}
	public static Hashtable getOrganismTypes(){
		if(organismtypes == null){
			organismtypes = new Hashtable();
			// Keyed by organism type name, with organismid as the value.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, organismid from organism, biochemobjname where organism.metabiochemobjid = biochemobjname.nameofbiochemobj", "name", "organismid");	 		
			for (int i = 0; i < res[0].length; i++) {
				organismtypes.put(res[0][i], res[1][i]);
			}
		}
		return organismtypes;
	}
	public static Hashtable getOrganisms(){
		if(organisms == null){
			organisms = new Hashtable();
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, individorganismid from individorganism, biochemobjname where individorganism.metabiochemobjid = biochemobjname.nameofbiochemobj", "name", "individorganismid");	 		
			for (int i = 0; i < res[0].length; i++) {
				organisms.put(res[0][i], res[1][i]);
			}
		}
		return organisms;
	}
	
	public static Hashtable getBioObjNames(){
		if(bioObjNames == null){
			bioObjNames = new Hashtable();
			// Maps every name entry to its nameofbiochemobj id, with no type filter, so several
			// names can share one id.
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, nameofbiochemobj from BIOCHEMOBJname", "name", "nameofbiochemobj");	 		
			for (int i = 0; i < res[0].length; i++) {
				bioObjNames.put(res[0][i], res[1][i]);
			}
		}
		return bioObjNames;
	}
	public static Hashtable getCompounds(){
		if(compounds == null){
			compounds = new Hashtable();
			Object[][] res = OracleQuery.runQuerySelectStringInt("select name, compoundid from compound, biochemobjname where compound.metabiochemobjid = biochemobjname.nameofbiochemobj", "name", "compoundid");	 		
			for (int i = 0; i < res[0].length; i++) {
				compounds.put(res[0][i], res[1][i]);
			}
		}
		return compounds;
	}
	public static void main(String[] args) {
		// Calling the getter here triggers the table's first load before printing.
		System.out.println(getOrganismTypes());
	}
}
