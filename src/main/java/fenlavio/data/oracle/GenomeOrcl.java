/*
 * Wraps one genome record, identified by its GENOMEID, and also keeps class-wide lists of all
 * genomes. The static typeOfOrganism query joins each genome to its individual organism and
 * organism type. It refills three parallel static lists row by row, so index i in each list refers
 * to the same genome. Each instance getter for sequence, base counts, nucleotide number, names and
 * lists first calls geomeDaten, so every getter call runs a fresh query for this id before
 * returning the field. The static list getters other than getOrganismListName return whatever the
 * last typeOfOrganism call left.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Genome;
import fenlavio.data.list.GeneList;
import fenlavio.data.list.GenomeList;
import fenlavio.data.list.OrganismList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * This class presents a genom.
 */
public class GenomeOrcl implements Genome {

	/**
	 * Organism type names, one per genome row, in the order typeOfOrganism read them; aligned by
	 * index with individuelleOrganismList and genomList.
	 */
	public static ArrayList organismNameList = new ArrayList();
	/**
	 * Individual organism names, aligned by index with organismNameList.
	 */
	public static ArrayList individuelleOrganismList = new ArrayList();
	/**
	 * One GenomeOrcl per GENOMEID read by typeOfOrganism; cleared and refilled on each query that
	 * returns a result set.
	 */
	public static GenomeList genomList = new GenomeList();
	/**
	 * Shared by all instances and static methods to obtain connections and statements.
	 */
	private static OracleQuery access = new OracleQuery();
	public ArrayList geneNameList = new ArrayList();
	/**
	 * Stays empty, and the numeric fields stay 0, until geomeDaten reads a row for id.
	 */
	private String sequence = "";
	private int baseContentA;
	private int baseContentC;
	private int baseContentG;
	private int baseContentTU;
	private int nucleotideNumber;
	private String geneNameItem = "";
	private OrganismList organismList = new OrganismList();
	private GeneList geneList = new GeneList();
	private static boolean status;
	public static  ArrayList nameOfGenome = new ArrayList();
	private String organismName="";
 private String  idividuellOrganismName ="";

	/**
	 * GENOMEID that geomeDaten uses to select this genome's row.
	 */
	int id;

	/**
	 * Constructs an new GenomeOrcl instance.
	 * @param id the identfikations number of this class.
	 */
	public GenomeOrcl(int id) {
		this.id = id;
	}

	/**
	 * Gives the list of genoms.
	 * @return the genoms.
	 */
	public static GenomeList getGenomList() {
		return genomList;
	}

	public static void typeOfOrganism() {

		// Rows sort by organism type name, so genomes of the same type sit next to each other in
		// the static lists.
		String sql =
			" SELECT"
				+ " m.NAME, m1.NAME, ge.GENOMEID "
				+ " FROM GENOME ge, INDIVIDORGANISM i,ORGANISM o,BIOCHEMOBJNAME m1,BIOCHEMOBJNAME m "
				+ " where "
				+ "      ge.INDIVIDORGANISMID = i.INDIVIDORGANISMID "
				+ " and  i.ORGANISMID = o.ORGANISMID "
				+ " and  o.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ "
				+ " and  i.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ "
				+ " and  m1.NAMETYPE ='Recommended' "
				+ " and  m.NAMETYPE='Recommended' "
				+ " order by m1.NAME";

		try {
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			// Without a statement nothing is queried, and the static lists keep their previous
			// contents.
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			}
			else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					// Clearing happens only after a result set exists, so a query that returns
					// none leaves the earlier lists intact rather than empty.
					individuelleOrganismList.clear();
					organismNameList.clear();
					genomList.clear();
					while (Res.next()) {

						// Column 2 is the organism type name (m1) and column 1 the individual
						// organism name (m), as selected above.
						String organism = Res.getString(2);
						String idorgName = Res.getString(1);

						individuelleOrganismList.add(idorgName);
						organismNameList.add(organism);

						// Each genome holds only its id here; its data load later through
						// geomeDaten.
						Genome g = new GenomeOrcl(Res.getInt(3));
						genomList.addGenome(g);

					}
					if (genomList.equals(null)) {
						Genome g1 = new GenomeOrcl(0);
						genomList.addGenome(g1);
					}
					Res.close();
					stmt.close();
					conn.close();
				}
				else
					System.out.println(access.getExceptionMessage());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Errors are printed and also shown in a dialog; the lists may then be only partly
			// refilled.
			new ExceptionDialog(e).setVisible(true);
		}
	}

	public String getSequence() {
		// Every getter reruns geomeDaten, so each call costs one database query and returns the
		// row's current values.
		geomeDaten();
		return sequence;
	}

	public OrganismList getOrganismList() {
		geomeDaten();
		return organismList;
	}

	public int getNucleotideNumber() {
		geomeDaten();
		return nucleotideNumber;
	}

	public int getBaseContentTU() {
		geomeDaten();
		return baseContentTU;
	}

	public int getBaseContentG() {
		geomeDaten();
		return baseContentG;
	}

	public int getBaseContentC() {
		geomeDaten();
		return baseContentC;
	}

	public int getBaseContentA() {
		geomeDaten();
		return baseContentA;
	}

	public GeneList getGeneList() {
		geomeDaten();

		return geneList;
	}

	/**
	 * Returns the list as last filled; call typeOfOrganism or getOrganismListName first to
	 * populate it.
	 */
	public static ArrayList getIndividuelleOrganismNameList() {
		return individuelleOrganismList;
	}

	public static ArrayList getOrganismListName() {
		// Requerying here also refreshes individuelleOrganismList and genomList as a side effect.
		typeOfOrganism();
		return organismNameList;
	}

	public ArrayList getGeneNameList() {
		return geneNameList;
	}

	/**
	 * Loads the data of this genome from the database.
	 */
	public void geomeDaten() {
		// The numeric id is appended directly, limiting the result to this genome; M1 supplies the
		// organism type name and M the individual organism name.
		String sql =
			new StringBuffer()
				.append("SELECT G.SEQUENCE,")
				.append("G.NUCLEOTIDENUMBER, ")
				.append("G.BASECONTENTA, ")
				.append("G.BASECONTENTC, ")
				.append(" G.BASECONTENTG,")
		  .append(" G.BASECONTENTTU ," ).append(" M1.NAME, M.NAME ")
				
				.append(" FROM GENOME G, INDIVIDORGANISM I,ORGANISM O,BIOCHEMOBJNAME M1,BIOCHEMOBJNAME M")
				.append(" where ")
				.append("    G.INDIVIDORGANISMID = I.INDIVIDORGANISMID ")
				.append(" and I.ORGANISMID = O.ORGANISMID ")
				.append(" and O.METABIOCHEMOBJID = M1.NAMEOFBIOCHEMOBJ ")
				.append(" and I.METABIOCHEMOBJID = M.NAMEOFBIOCHEMOBJ ")
				.append(" and M1.NAMETYPE='Recommended'")
			.append(" and M.NAMETYPE='Recommended' ")
				.append(" and G.GENOMEID=")
				.append(id)
				.toString();
		
		try {
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			}
			ResultSet Res = access.SQLSearch(sql, stmt);
			if (Res != null) {

				// If several rows came back, the last row's values would win; with none, the
				// fields keep their earlier values.
				while (Res.next()) {
					sequence = Res.getString(1);
					nucleotideNumber = Res.getInt(2);
					baseContentA = Res.getInt(3);
					baseContentC = Res.getInt(4);
					baseContentG = Res.getInt(5);
					baseContentTU = Res.getInt(6);
			 organismName=Res.getString(7);
				idividuellOrganismName=Res.getString(8);
				}

				Res.close();
				stmt.close();
				conn.close();
			}
			else
				System.out.println(access.getExceptionMessage());
		}
		catch (Exception e) {
			// Prints the message held by access rather than the exception's own text.
			System.out.println(" ex  " + access.getExceptionMessage());
			new ExceptionDialog(e).setVisible(true);

		}
	}

	public static  ArrayList getNameOfGenome(){
		return nameOfGenome;
	}

	public  String getOrganismName(){
		geomeDaten();
		return organismName;
	}

	public  String getIdividuellOrganismName(){
		geomeDaten();
		return idividuellOrganismName;
	}
}
