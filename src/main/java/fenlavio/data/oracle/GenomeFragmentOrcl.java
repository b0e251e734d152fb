/*
 * Reads genome-fragment records from a relational database through a shared OracleQuery and
 * publishes the results in static lists. typOfOrganism fills two parallel lists of organism and
 * individual-organism names. getnameOfGenomeFragement uses one such name pair to find matching
 * fragments, records their names and builds one instance per compound id. Each constructor runs
 * its own query to fill the instance fields. The static lists are shared by every caller and are
 * replaced on each successful query, so readers always see the most recent results.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.GenomeFragment;
import fenlavio.data.list.GenomeFragmentList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * This class presents a genom fragment.
 */
public class GenomeFragmentOrcl implements GenomeFragment {

	/**
	 * Filled row by row together with individuelleOrganismList, so index k in both lists comes
	 * from the same result row, sorted by organism name.
	 */
	public static ArrayList organismNameList = new ArrayList();
	public static ArrayList individuelleOrganismList = new ArrayList();
	/**
	 * Rebuilt by getnameOfGenomeFragement, holding one instance per fragment row.
	 */
	public static GenomeFragmentList genomeFragmentList = new GenomeFragmentList();

	/**
	 * Shared by every static method and constructor; each query asks it for a new connection and
	 * statement.
	 */
	static OracleQuery access = new OracleQuery();
	private List list = new ArrayList();
	private String genomFragmentName = "";
	private int genomStartRegion;
	private int genomEndRegion;
	private String compostition = "";
	private String strands = "";
	private String modification = "";
	private String type = "";
	private String organismName = "";
	private String individuelleOrganisme = "";

	/**
	 * Holds fragment names in the same row order as the entries of genomeFragmentList.
	 */
	public static ArrayList nameOfGenomeFragement = new ArrayList();

	/**
	 * Compound id that the constructor's query filters on.
	 */
	int cid;

	/**
	 * Constructs an new GenomeFragmentOrcl instance.
	 * @param cid the identification number of the genome fragment.
	 */
	public GenomeFragmentOrcl(int cid) {
		this.cid = cid;

		// Joins the fragment to its compound's name, and through macromolecule and individual
		// organism to the organism names; each BIOCHEMOBJNAME join keeps only 'Recommended' names.
		String sql = (
			new StringBuffer()
				.append(" SELECT m.NAME, gf.STARTREGION, gf.ENDREGION, ")
				.append(" gf.COMPOSITION, gf.STRANDS, gf.MODIFICATION,gf.TYPE_, m2.NAME,m1.NAME ")
				.append(" FROM GENOMEFRAG gf, MACROMOLECULE mm, INDIVIDORGANISM io, ORGANISM o,")
				.append("BIOCHEMOBJNAME m1  ,BIOCHEMOBJNAME m2, COMPOUND c, BIOCHEMOBJNAME m")
				.append(" where ")
				.append(" io.ORGANISMID = o.ORGANISMID ")
				.append(" and io.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ ")
				.append(" and o.METABIOCHEMOBJID = m2.NAMEOFBIOCHEMOBJ ")
				.append(" and mm.INDIVIDORGANISMID = io.INDIVIDORGANISMID ")
				.append(" and gf.COMPOUNDID = mm.COMPOUNDID")
				.append(" and c.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ")
				.append(" and gf.COMPOUNDID = c.COMPOUNDID ")
				.append(" and m2.NAMETYPE='Recommended' ")
				.append(" and m1.NAMETYPE='Recommended' ")
				.append(" and m.NAMETYPE='Recommended' ")
				.append(" and gf.COMPOUNDID=")
				.append(cid)).toString();
				
		System.out.println(sql);

		try {
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);

			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			}
			else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {

					// Every matching row overwrites the fields, so the last row wins; with no rows
					// the fields keep their initial "" and 0 values.
					while (Res.next()) {
						genomFragmentName = Res.getString(1);
						genomStartRegion = Res.getInt(2);
						genomEndRegion = Res.getInt(3);
						compostition = Res.getString(4);
						strands = Res.getString(5);
						modification = Res.getString(6);
						type = Res.getString(7);

						organismName = Res.getString(8);
						individuelleOrganisme = Res.getString(9);
						System.out.print("test");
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
			new ExceptionDialog(e).setVisible(true);
		}

	}

	/**
	 * Runs the organism query again on each call, so the individual-organism list is refreshed as
	 * a side effect.
	 */
	public static ArrayList getOrganismList() {

		typOfOrganism();
		return organismNameList;
	}

	/**
	 * Stays empty until typOfOrganism or getOrganismList has run.
	 */
	public static ArrayList getIndividuelleOrganismList() {
		return individuelleOrganismList;
	}

	public static GenomeFragmentList getGenomeFragmentList() {
		return genomeFragmentList;
	}

	public static void typOfOrganism() {
		String sql =
			" SELECT m.NAME, m1.NAME "
				+ " FROM ORGANISM o, BIOCHEMOBJNAME m,INDIVIDORGANISM i,BIOCHEMOBJNAME m1  "
				+ " where "
				+ "     o.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ "
				+ " and  o.ORGANISMID = i.ORGANISMID "
				+ " and i.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ "
				+ " and m1.NAMETYPE='Recommended' "
				+ " and m.NAMETYPE='Recommended' order by m.NAME";

		try {
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			}
			else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					// The lists are cleared only after a result set is obtained, so a failed query
					// leaves the previous contents in place.
					individuelleOrganismList.clear();
					organismNameList.clear();
					while (Res.next()) {
						String organism = Res.getString(1);
						String idorgName = Res.getString(2);

						individuelleOrganismList.add(idorgName);
						organismNameList.add(organism);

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
			new ExceptionDialog(e).setVisible(true);
		}

	}

	/**
	 * Loads the genome fragments of the given organism and individual organism.
	 * @param organismItem the organism name
	 * @param individuelleOrganismItem the individual organism name
	 * @return the names of the genome fragments
	 */
	public static List getnameOfGenomeFragement(String organismItem, String individuelleOrganismItem) {
		// quotes are doubled so the names can be used inside SQL string literals
		String o = organismItem.trim().replace("'", "''"), i = individuelleOrganismItem.trim().replace("'", "''");
		// Matches on exact recommended organism and individual names, such as a pair taken from
		// the lists built by typOfOrganism.
		String sql =
			new StringBuffer()
				.append(" SELECT gf.COMPOUNDID, m.NAME ")
				.append(" FROM GENOMEFRAG gf, MACROMOLECULE mm, INDIVIDORGANISM i, ORGANISM o,")
				.append(" BIOCHEMOBJNAME m1  ,BIOCHEMOBJNAME m2, COMPOUND c ")
				.append(",BIOCHEMOBJNAME m")
				.append(" where ")
				.append("i.ORGANISMID = o.ORGANISMID ")
				.append("  and i.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ ")
				.append(" and o.METABIOCHEMOBJID = m2.NAMEOFBIOCHEMOBJ ")
				.append(" and mm.INDIVIDORGANISMID = i.INDIVIDORGANISMID ")
				.append(" and gf.COMPOUNDID = mm.COMPOUNDID ")
				.append(" and c.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ ")
				.append(" and gf.COMPOUNDID = c.COMPOUNDID ")
				.append(" and m2.NAME='")
				.append(o)
				.append("' ")
				.append(" and m1.NAME='")
				.append(i)
				.append("'")
				.append(" and m2.NAMETYPE='Recommended' ")
				.append(" and m1.NAMETYPE='Recommended' ")
				.append(" and m.NAMETYPE='Recommended'")
				.toString();

		try {
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			}
			else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					// Both lists are cleared together so their indexes stay aligned for the rows
					// added below.
					nameOfGenomeFragement.clear();
					genomeFragmentList.clear();
					while (Res.next()) {
						nameOfGenomeFragement.add(Res.getString(2));
						// Each row constructs an instance that runs its own query, so three
						// matching fragments cost four queries, and each of those opens a
						// connection while this result set is still open.
						GenomeFragment g = new GenomeFragmentOrcl(Res.getInt(1));
						genomeFragmentList.addGenomeFragment(g);
					}
					if (genomeFragmentList.equals(null)) {
						GenomeFragment g = new GenomeFragmentOrcl(0);
						genomeFragmentList.addGenomeFragment(g);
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
			new ExceptionDialog(e).setVisible(true);
		}

		// Returns the shared static list itself, so the next call changes the list a caller
		// already holds.
		return nameOfGenomeFragement;
	}

	/**
	 * The getters return the values set by the last row the constructor's query matched.
	 */
	public int getGenomEndRegion() {
		return genomEndRegion;
	}

	public String getGenomFragmentName() {
		return genomFragmentName;
	}

	public int getGenomStartRegion() {
		return genomStartRegion;
	}

	public String getModification() {
		return modification;
	}

	public String getStrands() {
		return strands;
	}

	public String getType() {
		return type;
	}
	public String getOrganismName() {
		return organismName;
	}
	public String getIndividuelleOrganisme() {
		return individuelleOrganisme;
	}
	/**
	 * The same list object that getnameOfGenomeFragement fills and returns.
	 */
	public static ArrayList getNameOfGenomeFragement() {
		return nameOfGenomeFragement;
	}

}
