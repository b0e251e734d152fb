/*
 * Reads gene data from an Oracle schema through one shared OracleQuery helper, either as static
 * list lookups or as per-gene queries keyed by the gene id. The static methods fill class-wide
 * lists. typOfOrganism fills the organism and individual-organism name lists, and getNameOfAllGene
 * fills geneList and nameOfGene for one organism entry. These lists are shared by all callers and
 * replaced by each successful search. A GeneOrcl object holds only its id until a getter runs:
 * each detail getter reruns AbfrageGeneDaten, which loads all detail fields in one query, while
 * getGenSeq and getSynonyms run their own queries. Each query prints the helper's message when no
 * statement or result is returned, and shows an ExceptionDialog for any thrown exception.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Gene;
import fenlavio.data.list.GeneList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/*****************************************************************************************************************************
 * This class extracts the data out of an oracle database after asking
 * if the queried object is a gene.
 */

public class GeneOrcl implements Gene{


  /**
   * Organism names from the last typOfOrganism run, one entry per individual organism, so a name
   * repeats once for each of its individual organisms; entry k pairs with entry k of
   * individuelleOrganismList.
   */
  public static ArrayList organismNameList = new ArrayList();
  /**
   * Individual organism names, paired by index with organismNameList.
   */
  public static ArrayList individuelleOrganismList = new ArrayList();
  /**
   * Gene objects from the last getNameOfAllGene search, in the same order as nameOfGene.
   */
  public static GeneList geneList = new GeneList();
  /**
   * Recommended gene names from the last getNameOfAllGene search; entry k names the gene at
   * position k in geneList. Callers receive this same list object, and it is cleared on the next
   * successful search.
   */
  public static ArrayList nameOfGene = new ArrayList();

  /**
   * One query helper shared by all instances and static methods; every query asks it for a new
   * connection and statement.
   */
  static OracleQuery access = new OracleQuery();
  /**
   * Database GENEID of this gene; it keys every per-gene query and is placed into the SQL as a
   * number, so it needs no quoting.
   */
  int id;
  private String geneName = "";
  public String genseq = "";
  /**
   * Synonym list reused by getSynonyms; it is cleared and refilled in place, so a list returned
   * earlier changes on the next call.
   */
  List genNames = new ArrayList();
  /**
   * The detail fields hold the last row read by AbfrageGeneDaten and keep their previous values
   * (their initial values at first) when the query finds no row or fails.
   */
  private int startRegion;
  private int endRegion;
  private int Direction;
  private String type = "";
  private String funktion = "";
  private String organismName = "";
  private String idividuellOrganismName = "";

  /****************************************************************************************************************************
   *creates an instance of the class GeneOrcl with an referencepoint
   *
   */
  public GeneOrcl(int id) {
    // Only the id is stored; no database access happens until a getter is called.
    this.id=id;
  }

  public String toString() {
    // Goes through getGeneName, so printing or displaying the object runs a database query each
    // time.
    return getGeneName();
  }

  /****************************************************************************************************************************
   * Doubles single quotes so a value can be placed inside an SQL string literal.
   */
  private static String quoteSql(String value) {
    // Example: a'b becomes a''b, which the database reads back as a'b inside a quoted literal, so
    // the quote cannot end the literal early.
    return value == null ? null : value.replace("'", "''");
  }

  /****************************************************************************************************************************
   * Finds of referencepoint the right number of the gene
   * @return id   The number of the gene is given back
   */

  public int getGeneID() {
    return id;
  }

  /***************************************************************************************************************************
   * Sucht all die Gennamen zu einem bestimmten Indiviidulem Organism.
   * Der Eintrag hat die Form "Organismus - individueller Organismus".
   * Die gefundene Gennamen werden zurueck gegeben
   */

  public static List getNameOfAllGene(String item)  {

    // Splits at the first " - ": for "A - B" sep is 1, so o is "A" and i is "B", taken from sep+3.
    // Without the separator the whole item becomes the organism name and the individual name is
    // empty.
    int sep = item.indexOf(" - ");
    String o=(sep < 0 ? item : item.substring(0, sep)).trim();
    String i=(sep < 0 ? "" : item.substring(sep + 3)).trim();

    // Follows each gene through its genome fragment, genome and individual organism to its
    // organism, matches both organism names, keeps only Recommended names and sorts by gene name.
    String sql=" SELECT g.GENEID, m1.NAME "+
               " FROM BIOCHEMOBJNAME m1,"+
               "BIOCHEMOBJNAME m2,"+
               "BIOCHEMOBJNAME m,"+
               "GENE g,"+
               "GENOMEFRAG gf ,"+
               "GENOME ge,"+
               "INDIVIDORGANISM i,"+
               "ORGANISM o "+

               " where       m1.NAMEOFBIOCHEMOBJ = g.METABIOCHEMOBJID "+
               " and g.COMPOUNDID = gf.COMPOUNDID  "+
               " and gf.GENOMEID = ge.GENOMEID  "+
               " and ge.INDIVIDORGANISMID = i.INDIVIDORGANISMID "+
               " and o.METABIOCHEMOBJID = m2.NAMEOFBIOCHEMOBJ  "+
               " and i.ORGANISMID = o.ORGANISMID "+
               " and i.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ "+
               " and m2.NAME='"+quoteSql(o)+"'"+
               " and m.NAME='"+quoteSql(i)+"'"+

               " and m1.NAMETYPE='Recommended' " +
               " and m2.NAMETYPE='Recommended' " +
               " and m.NAMETYPE='Recommended' " +
               " order by m1.NAME";
     try {
       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
        // A null statement means the helper could not create one; its stored message is printed
        // and the shared lists keep their previous contents.
        if(stmt==null) {
             System.out.println(access.getExceptionMessage());
        } else {
           ResultSet Res = access.SQLSearch(sql, stmt);
           if(Res != null) {
             // Both lists are cleared only once a result set exists, so a failed search keeps the
             // previous results; they are then filled row by row so their indexes stay aligned.
             geneList.clear();
             nameOfGene.clear();
             while(Res.next()) {
               Gene g= new GeneOrcl(Res.getInt(1));
               geneList.addGene(g);
               nameOfGene.add(Res.getString(2));
             }
             if (geneList.equals(null)) {
              Gene g = new GeneOrcl(0);
              geneList.addGene(g);
             }
             Res.close();
             stmt.close();
             conn.close();
           } else System.out.println(access.getExceptionMessage());
         }
     } catch (Exception e) {
        e.printStackTrace();
        // The exception is printed and also shown in a visible dialog; the method still returns
        // the name list in whatever state it had reached.
        ExceptionDialog ed = new ExceptionDialog(e);
        ed.setVisible(true);

      }
    // Returns the shared static list itself, the same object getNameOfGene returns.
    return nameOfGene;
  }

  /***************************************************************************************************************************
   * Liefert die GeneList der zuletzt gesuchten Gene
   */
 
  public static GeneList getGeneList() {
    return geneList;
  }

  /***************************************************************************************************************************
   * Liefert all individuelleOrganismen
   */
  public static ArrayList getIndividuelleOrganismList(){
   return individuelleOrganismList;
  }

  /**************************************************************************************************************************
   * Liest die Organismen mit ihren individuellen Organismen neu ein
   * und liefert nur den namen von Organisms
   */
  public static ArrayList getOrganismNameList() {
    // Reloads both organism lists from the database on every call before returning the organism
    // names.
    typOfOrganism();
    return  organismNameList;
  }

  /***************************************************************************************************************************
   * Liefert die Namen der zuletzt gesuchten Gene
   *
   */
   public static ArrayList getNameOfGene() {
      return nameOfGene;
   }

   /*************************************************************************************************************************
    * Liest alle Organismen mit ihren individuellen Organismen in die beiden Listen
    */
    public static void typOfOrganism() {
     // Returns one row per individual organism with its organism's recommended name, sorted by
     // organism name only.
     String sql=" SELECT M.NAME, M1.NAME "+
                " FROM ORGANISM O,"+
                "BIOCHEMOBJNAME M ,"+
                "INDIVIDORGANISM I,"+
                " BIOCHEMOBJNAME M1 "+
                " Where  O.METABIOCHEMOBJID = M.NAMEOFBIOCHEMOBJ "+
                " and O.ORGANISMID = I.ORGANISMID "+
                " and I.METABIOCHEMOBJID = M1.NAMEOFBIOCHEMOBJ "+
                " and M1.NAMETYPE='Recommended' "+
                " and M.NAMETYPE='Recommended'"+
                " order by M.NAME";

      try {
       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
         if(stmt==null) {
             System.out.println(access.getExceptionMessage());
         } else {
            ResultSet Res = access.SQLSearch(sql, stmt);
            if(Res != null) {
               // Cleared only after the query has returned a result set, so on failure the
               // previous contents stay.
               individuelleOrganismList.clear();
               organismNameList.clear();
               while(Res.next()) {
                 String organism= Res.getString(1);
                 String idorgName= Res.getString(2);
                 individuelleOrganismList.add(idorgName);
                 organismNameList.add(organism);
               }
               Res.close();
               stmt.close();
               conn.close();
            } else System.out.println(access.getExceptionMessage());
          }
      } catch (Exception e) {
         e.printStackTrace();
         ExceptionDialog ed = new ExceptionDialog(e);
         ed.setVisible(true);
      }
    }

  /***************************************************************************************************************************
   *Sucht die Aufrichtung des Genes
   */

  public int getDirection(){
   // Each detail getter first reruns the full detail query, so reading several properties costs
   // one database round trip each.
   AbfrageGeneDaten();
   return Direction;
  }

  /****************************************************************************************************************************
   * Sucht die Stellung des Gennesendpoint
   */

  public int getEndRegion(){
    AbfrageGeneDaten();
    return endRegion;
  }

  /*****************************************************************************************************************************
   *Liefet die Funktion von Gen
   */

  public String getFunktion() {
    AbfrageGeneDaten();
    return funktion;
  }

  /******************************************************************************************************************************
   * Sucht der Gennamen mit einem Referencepoint
   */

  public String getGeneName() {
    AbfrageGeneDaten();
    return geneName;
  }

  /*****************************************************************************************************************************
   * Liefert den Namen des individuellen Organismus des Gens
   */

  public String getIdividuellOrganismName() {
    AbfrageGeneDaten();
    return idividuellOrganismName;
  }
    /******************************************************************************************************************************
     * Find the name of the Organism of the gene.
     * @return organismName     The organismName of the given gene is back given
     */
  public String getOrganismName() {
    AbfrageGeneDaten();
    return organismName;
  }

  /*******************************************************************************************************************************
   * Sucht der gensstartpoint mith ein Rererenzpoint
   */

  public int getStartRegion(){
   AbfrageGeneDaten();
   return startRegion;
  }

  /*****************************************************************************************************************************
   * Liefert die Getyp von ein bestimmtes Gen
   */

  public String getType() {
   AbfrageGeneDaten();
   return type;
  }

   /*****************************************************************************************************************************
    *Liest alle daten von Gen
    */

  public void AbfrageGeneDaten() {
    // Loads all detail fields of this gene in one query, using the same join chain as
    // getNameOfAllGene but restricted to GENEID equal to id.
    String sql="SELECT  M1.NAME, g.STARTREGION, g.ENDREGION, g.DIRECTION, g.TYPE_, g.FUNCTION_, M2.NAME, M.NAME "+
                 " FROM BIOCHEMOBJNAME M1,"+
                 "       BIOCHEMOBJNAME M2,"+
                 "       BIOCHEMOBJNAME M,"+
                 "       GENOMEFRAG gf,"+
                 "       GENOME ge,"+
                 "       INDIVIDORGANISM I,"+
                 "       ORGANISM o,"+
                 "       GENE g "+
                 "  where       M1.NAMEOFBIOCHEMOBJ = g.METABIOCHEMOBJID "+
                 " and  g.COMPOUNDID = gf.COMPOUNDID "+
                 " and  gf.GENOMEID = ge.GENOMEID "+
                 " and  ge.INDIVIDORGANISMID = I.INDIVIDORGANISMID "+
                 " and  o.METABIOCHEMOBJID = M2.NAMEOFBIOCHEMOBJ "+
                 " and  I.ORGANISMID = o.ORGANISMID "+
                 " and  I.METABIOCHEMOBJID = M.NAMEOFBIOCHEMOBJ "+
                 " and  M1.NAMETYPE='Recommended' "+
                 " and  M2.NAMETYPE='Recommended' "+
                 " and  M.NAMETYPE='Recommended' "+
                 " and  g.GENEID="+id;

    try {
       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
       if(stmt==null) {
            System.out.println(access.getExceptionMessage());
       } else {
          ResultSet Res = access.SQLSearch(sql, stmt);
          if(Res != null) {
            // If several rows match, the loop leaves the values of the last one; with no row, no
            // field is touched.
            while(Res.next()) {
               geneName= Res.getString(1);

               startRegion= Res.getInt(2);
               endRegion= Res.getInt(3);
               Direction= Res.getInt(4);
               type= Res.getString(5);
               funktion= Res.getString(6);
               organismName= Res.getString(7);
               idividuellOrganismName=Res.getString(8);
            }
            Res.close();
            stmt.close();
            conn.close();
         } else System.out.println(access.getExceptionMessage());
        }
      } catch (Exception e) {
            e.printStackTrace();
          ExceptionDialog ed = new ExceptionDialog(e);
          ed.setVisible(true);
     }
  }
  public String getGenSeq() {
    // Reads the stored sequence for this gene id.
    String sql = "select sequence from Gene where geneid=" + id;
    try {
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt (conn);
      if (stmt==null)
        System.out.println (access.getExceptionMessage());
      else {
        ResultSet Res = access.SQLSearch (sql, stmt);
        if (Res!=null) {
          // Reset before reading, so a gene with no row yields an empty string, while a failed
          // query leaves the earlier value; with several rows the last one wins.
          genseq = "";
          while (Res.next()) {
            genseq = Res.getString (1);
          }
          Res.close();
          stmt.close();
          conn.close();
        }
        else
          System.out.println (access.getExceptionMessage());
      }
    } catch (Exception e)
         {
          e.printStackTrace();
          ExceptionDialog ed = new ExceptionDialog(e);
          ed.setVisible(true);
         }
    // The result is also kept in the public genseq field.
    return genseq;
  }

  public List getSynonyms() {
     // Synonyms are all names of the gene whose name type is anything other than Recommended.
     String sql = "select name from Gene, Biochemobjname where geneid=" + id + " and gene.metabiochemobjid = nameofbiochemobj and nametype <> 'Recommended'";
     try {
        Connection conn = access.getConnection();
        Statement stmt = access.createStmt (conn);
        if (stmt==null)
          System.out.println (access.getExceptionMessage());
        else {
          ResultSet Res = access.SQLSearch (sql, stmt);
          if (Res!=null) {
            // Cleared only after a result set exists, so a failed query returns the synonyms from
            // the previous call.
            genNames.clear();
            while (Res.next()) {
              genNames.add (Res.getString (1));
            }
            Res.close();
            stmt.close();
            conn.close();
          }
          else
            System.out.println (access.getExceptionMessage());
        }
     } catch (Exception e)
       {
          e.printStackTrace();
          ExceptionDialog ed = new ExceptionDialog(e);
          ed.setVisible(true);
       }
     // Returns the instance list itself, which the next call clears and refills.
     return genNames;
  }
}
