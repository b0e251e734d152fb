/*
 * Builds an enzyme record from an Oracle database, keyed by an EC class id. The constructor loads
 * the recommended name and EC level once. The getters run further queries for proteins, reactions,
 * superclass descriptions and alternative names. Each query takes a connection and statement from
 * the shared OracleQuery, embeds the id through quoteSql, reads the rows into a list and closes
 * its resources. Exceptions are passed to an ExceptionDialog instead of being thrown. getAltNames
 * depends on the level the constructor stored.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Enzyme;
import fenlavio.data.Interface.Organism;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.ProteinPeptideList;
import fenlavio.data.list.ReactionList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/*****************************************************************************************************************************
 * This class extracts the data out of an oracle database after asking
 * if the queried object is an enzyme.
 */

public class EnzymeOrcl implements Enzyme {

  /**
   * Shared helper; each method takes its own connection from it and closes that connection once
   * the rows are read.
   */
  OracleQuery access = new OracleQuery();
  /**
   * Stays "" (and eclevel stays 0) when no row matches or the lookup fails.
   */
  private String enzymeName = "";
  private String ecclassid="";
  private int eclevel=0;
  private String eCNumberText;
  /**
   * Refilled on each getAltNames call, or set to null when the level is not 4.
   */
  private List altNames = new ArrayList();
  /**
   * One instance is cleared and refilled by every getReactionsList call, so callers holding an
   * earlier result see it change.
   */
  private ReactionList reactionsList = new ReactionList();

  private List classificationList = new ArrayList();
  private ProteinPeptideList enzymeASproteinPeptide = new ProteinPeptideList();

  public String toString() {
    return ecclassid + "  " + enzymeName;
  }

  /***************************************************************************************************************************
   * Doubles single quotes so a value can be placed inside an SQL string literal.
   */
  private static String quoteSql(String value) {
    // Lets a value such as O'Brien become O''Brien, so the quote cannot end the literal early.
    return value == null ? null : value.replace("'", "''");
  }

  /***************************************************************************************************************************
   * creates an instance of the class EnzymeOrcl with an referencepoint
   *
   */

  public EnzymeOrcl(String ecclassid) {

    // Stored before querying, so toString and getECNumberText still work if the lookup below
    // fails.
    this.ecclassid=ecclassid;

    try{
      // Joins the class to its name records and keeps only the one whose type is 'Recommended'.
      String sql="SELECT BIOCHEMOBJNAME.NAME, ECCLASSIFICATION.ECLEVEL "+
                 " FROM ECCLASSIFICATION,BIOCHEMOBJNAME "+
                 "where  ECCLASSIFICATION.ECCLASSID='"+quoteSql(ecclassid)+"'"+
                 " and ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "+
                 " and BIOCHEMOBJNAME.NAMETYPE='Recommended'";

       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
       if(stmt==null) {
            System.out.println(access.getExceptionMessage());
            
       }
       ResultSet Res = access.SQLSearch(sql, stmt);
       if(Res != null) {
         // If several rows match, the fields keep the values of the last row.
         while(Res.next()) {
            enzymeName=Res.getString(1);
            eclevel=Res.getInt(2);
         }
         Res.close();
         stmt.close();
         conn.close();
       } else System.out.println(access.getExceptionMessage());
     } catch (Exception e) {
            ExceptionDialog ed = new ExceptionDialog(e);
            ed.setVisible(true);
     }
  }

  public ProteinPeptideList getProteins(Organism o){
  	ProteinPeptideList ppList=new ProteinPeptideList();
  	String sql="";
  	// With an organism, the query keeps only proteins of that individual organism id; with null it
  	// returns proteins from every organism. LIKE treats % and _ in the id as wildcards, because
  	// quoteSql escapes only quotes.
  	if (o!=null)
  	sql="  SELECT p.COMPOUNDID FROM ACTSASENZYME e, proteinpeptide p "+
  	    "Where  e.ECCLASSID like'"+quoteSql(ecclassid)+"'"+
  	    " and e.compoundid=p.compoundid "+
  	    " and p.individorganismid="+o.getIndOrganismID();
  	else
  	sql="  SELECT p.COMPOUNDID FROM ACTSASENZYME e, proteinpeptide p "+
  	    "Where  e.ECCLASSID like'"+quoteSql(ecclassid)+"'"+
  	    " and e.compoundid=p.compoundid ";
  	// Writes the full query to standard output on every call.
  	System.out.println(sql);
       try{

          Connection conn = access.getConnection();
          Statement stmt = access.createStmt(conn);
          if(stmt==null) {
              System.out.println(access.getExceptionMessage());
          }
          ResultSet Res = access.SQLSearch(sql,stmt);
          if(Res != null) {
             while(Res.next()) {
                 // Each compound id becomes its own ProteinPeptideOrcl, which is added to a list
                 // that is new on each call.
                 ProteinPeptide p=  new ProteinPeptideOrcl(Res.getInt(1));
                 ppList.addProteinPeptide(p);
             }
          } else System.out.println(access.getExceptionMessage());
          Res.close();
          stmt.close();
          conn.close();
       }catch (Exception e) {
                     ExceptionDialog ed = new ExceptionDialog(e);
                     ed.setVisible(true);
        }

  	// Returns an empty list when nothing matched or the query failed.
  	return ppList;

  }

  /*****************************************************************************************************************************
   * Search in her the Reaction with a Reactonreferenz
   * @return reactionsList     The enzymeASreactionList is back given
   * for THE KLASS EnzymeOrcl
   */
   public ReactionList getReactionsList() {

    try{
       // Reads the reaction ids linked to this EC class in ENZREACTION.
       String sql="  SELECT  REACTIONID  FROM ENZREACTION  Where  ECCLASSID='"+quoteSql(ecclassid)+"'";

       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
       if(stmt==null) {
            System.out.println(access.getExceptionMessage());
       }
       ResultSet Res = access.SQLSearch(sql, stmt);
       if(Res != null) {
         // Cleared only when the query succeeded, so a failed call returns the previous contents.
         reactionsList.clear();
         while(Res.next()) {
           Reaction r = new ReactionOrcl(Res.getInt(1));
           reactionsList.addReaction(r);
         }
         Res.close();
         stmt.close();
         conn.close();
         if (reactionsList.equals(null)) {
           Reaction r = new ReactionOrcl(0);
           reactionsList.addReaction(r);
         }
       } else System.out.println(access.getExceptionMessage());
     } catch (Exception e) {
            ExceptionDialog ed = new ExceptionDialog(e);
            ed.setVisible(true);
     }
    // Returns the field itself rather than a copy.
    return reactionsList;
  }

  /*****************************************************************************************************************************
   * Search in her the Enzymname with a Enzymereferenz
   * @return enzymeName     The ECRecommendedName is back given
   */

  public String getEnzymeName() {
    return enzymeName;
  }

  /*****************************************************************************************************************************
   * Search in her the Enzymreferenz
   * @return referencepoint    The Enzymereferenz is back given
   */

  public String getECNumberText() {
    return ecclassid;
  }

  /***************************************************************************************************************************
   * Liefert ECClassificationList
   *
   */
  public List getClassificationList() {
     // Descriptions of the three superclasses, topmost class first

    try{
       // Self-joins four copies of the table to climb three SUPERCLASS_ID links: e2 is the parent,
       // e3 the grandparent, e4 the great-grandparent. A row exists only if all three ancestors
       // exist, so a class with fewer ancestors yields an empty list.
       String sql=" SELECT e2.DESCRIPTION, e3.DESCRIPTION, e4.DESCRIPTION "+
                  " FROM ECCLASSIFICATION e1, ECCLASSIFICATION e2, ECCLASSIFICATION e3, ECCLASSIFICATION e4 "+
                 "WHERE      e1.ECCLASSID='"+quoteSql(ecclassid)+"'"+
                 " AND e1.SUPERCLASS_ID=e2.ECCLASSID"+
                 " AND e2.SUPERCLASS_ID=e3.ECCLASSID"+
                 " AND e3.SUPERCLASS_ID=e4.ECCLASSID";

       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
       if(stmt==null) {
            System.out.println(access.getExceptionMessage());
       }
       ResultSet Res = access.SQLSearch(sql, stmt);
       if(Res != null) {
          classificationList.clear();
          while(Res.next()) {
            classificationList.add(Res.getString(3));
            classificationList.add(Res.getString(2));
            classificationList.add(Res.getString(1));
          }
          Res.close();
          stmt.close();
          conn.close();
       } else System.out.println(access.getExceptionMessage());
      } catch (Exception e) {
            ExceptionDialog ed = new ExceptionDialog(e);
            ed.setVisible(true);
     }
    return classificationList;
  }

  /*****************************************************************************************************************************
   * Search in her the Enzymname with a Enzymereferenz
   * @return synonymList     The Synonymlist is back given, null below EC level 4
   */

  public List getAltNames() {
  	
  	// Uses the eclevel read in the constructor, so a failed constructor lookup (level 0) also
  	// leads to null.
  	if (eclevel==4)
    try{
       // Selects every name of the class whose type is anything other than 'Recommended'.
       String sql=" SELECT BIOCHEMOBJNAME.NAME "+
                  " FROM ECCLASSIFICATION,BIOCHEMOBJNAME "+
                  " WHERE  ECCLASSIFICATION.ECCLASSID='"+quoteSql(ecclassid)+"'"+
                  " and ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "+
                  " and  BIOCHEMOBJNAME.NAMETYPE<>'Recommended' ";

       Connection conn = access.getConnection();
       Statement stmt = access.createStmt(conn);
       if(stmt==null) System.out.println(access.getExceptionMessage());
       ResultSet Res = access.SQLSearch(sql, stmt);
       if(Res != null) {
         // Clearing first keeps repeated calls from adding the same names again.
         altNames.clear();
         while(Res.next())  {
           altNames.add(Res.getString(1)); 
         }
         Res.close();
         stmt.close();
         conn.close();
       } else System.out.println(access.getExceptionMessage());
     } catch (Exception e) {
            ExceptionDialog ed = new ExceptionDialog(e);
            ed.setVisible(true);
     } else altNames=null;
      
    // Returns the shared field, which may be null, an empty list, or the names found.
    return altNames;
  }
}
