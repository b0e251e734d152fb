/*
 * Loads the data of one biochemical reaction, identified by its reaction ID, from a relational
 * database through the shared static OracleQuery helper. Every getter follows the same path: it
 * builds SQL text with the ID inlined, gets a connection and statement from the helper, runs the
 * query, turns each row into a field value or a list entry, and closes the result set, statement
 * and connection. Errors are never thrown to the caller; they open an ExceptionDialog or print the
 * helper's message, and the getter returns whatever its field held. Results are cached in instance
 * fields and replaced on each call. getCatalystList and getEnzymeList() share the static
 * enzymeList across all instances.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Enzyme;
import fenlavio.data.Interface.Organism;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.EnzymeList;
import fenlavio.data.list.OrganismList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import com.kb.elsa.ExceptionDialog;

import java.awt.Checkbox;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 *Class representing a biochemical reaction
 */
public class ReactionOrcl implements Reaction {
  /**
   * Statically stores the names of all reactions.
   */
  public static StringList reactionListName = new StringList();
  /**
   * Shared by every ReactionOrcl instance: getCatalystList clears and refills it, so it holds the
   * enzymes of whichever reaction ran that method most recently.
   */
  public static EnzymeList enzymeList = new EnzymeList();
  /**
   * The Connector to the oracle database <u>static</u>
   */
  static OracleQuery access = new OracleQuery();

  /**
   * Contains the Product_ID
   */
  private int productID = 0;
  /**
   * Contains the Reaction_ID of the Reaction
   */
  private int reactionID = 0;

  /**
  * Contains the name of this reaction
  */
  private String name = "";

  /**
  * equation of this reaction
  */
  private String equation = "";

  /**
  * stochiometric equation
  */
  private String stochiometricEquation = "";

  /**
   * The inhibitors for this reaction
   */
  private CompoundList inhibitorsList = new CompoundList();

  /**
  * all substrates are compounds
  */
  private CompoundList reactantsList = new CompoundList();

  /**
  * all products for this reaction
  */
  private CompoundList productsList = new CompoundList();
  /**
  * possible subreactions
  */
  private ReactionList subReactionsList = new ReactionList();

  /**
   * Filled by getActivatorsList, which clears it only after its query has returned a result set.
   */
  private CompoundList activatorsList = new CompoundList();

  /**
  * possible higher reactions
  */
  private ReactionList superReactionsList = new ReactionList();

  /**
  * stored enzymes and their classification
  */
  private Hashtable catalystTable = new Hashtable();
  
  /**
   * Names of the organism that catalyses the Reaction
   */
  private String organismSpezifiation = "";
  /**
   * Cached reversibility, changed only by iSreversible; it starts true and keeps its current value
   * when the direction text holds neither "irreversible" nor "reversible".
   */
  private boolean status = true;
  /**
   * Shared by getOrganismSpezification and getOrganismList; each clears and refills it, so it
   * reflects the method that ran last.
   */
  private OrganismList organismList = new OrganismList();


  /**
   *Constructor creates a Reaction_Object
   * @param react - Unigue Identifier of a Reaction in this Database
   */
  public ReactionOrcl(int react) {
    // Only the ID is stored and nothing is queried here, so an ID missing from the database shows
    // up later as empty lists or an empty name, not as a constructor error.
    this.reactionID = react;
  }

  /**
   * reactionID stays 0, so every getter then queries with reaction ID 0.
   */
  public ReactionOrcl(){
    
  }

  /**
   * Doubles single quotes so the value can be used inside an SQL string literal.
   */
  private static String escapeSql(String value) {
    // Each quote becomes two, so the value stays one SQL literal: a'b becomes a''b. A null passes
    // through, and string concatenation then inserts the text "null".
    return value == null ? null : value.replace("'", "''");
  }

  /**
  * @return String name of this reaction
  */
  public String getReactionName() {
    // search name
    try {
      //establish connection
      Connection conn = this.access.getConnection();
      // The statement comes from the shared helper, and its failure message is read back from that
      // same helper.
      Statement stmt = access.createStmt(conn);
      if (stmt == null) // failure
        System.out.println(this.access.getExceptionMessage());

      // Joins the reaction to its names through METABIOCHEMOBJID and keeps only names of type
      // 'Recommended'.
      String s = "Select N.Name from " +
          " Reaction R, Biochemobjname N " +
          " where " +
          " R.reactionID= " + this.reactionID + " and " +
          " N.nametype = 'Recommended' " +
          " and " +
          " R.METABIOCHEMOBJID =N.NAMEOFBIOCHEMOBJ ";
      ResultSet r = access.SQLSearch(s, stmt);
      if (r == null)
        System.out.println(this.access.getExceptionMessage());
      //process results
      else {
        // Only the first row is read; if no row matches, name keeps its earlier value, which is ""
        // on a new object.
        if (r.next())
          this.name = r.getString(1);
        r.close();
        stmt.close();
        conn.close();
      }
    }
    catch (Exception e) {
       // Any exception is shown in a dialog instead of propagating, and the method still returns
       // the cached name.
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

    }
    return this.name;
  } //end getReactionName()

  /**
  * @return String the stochiometric equation of this reaction
  */
  public String getStochiometricEquation() {
    // Tracks whether a term has been written yet, so " + " is put only between terms and never
    // before the first one.
    boolean first = true;

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);

      //search substrates
      String sql = "Select G.stochvalue, N.name " +
          " from " +
          "  Genreactioncomprole G, " +
          " Compound C, " +
          " Biochemobjname N " +
          "  where " +
          "       G.reactionID=" + this.reactionID + " " +
          " and " +
          " G.CompoundID=C.CompoundID " +
          "  and " +
          " C.metabiochemobjID=N.NameofBiochemobj " +
          "  and " +
          " N.nametype = 'Recommended' " +
          "  and " +
          " G.roledescription='Substrate'";
      // Each substrate row gives its stoichiometric value as text in column 1 and its recommended
      // name in column 2.
      ResultSet Res = access.SQLSearch(sql, stmt);

      if (Res == null)
        System.out.println(this.access.getExceptionMessage());
      //add stochvalue and name of substrate
      else {
        while (Res.next()) {
          String stochValue = Res.getString(1);
          if (first == true) { //prevends + sign at the beginning
            // A coefficient of "1" is left out. Rows ("1","A") then ("2","B") give " A" and then "
            // A + 2 B"; a later ("1","C") appends " +  C".
            if (stochValue.equals("1")) {
              this.equation = " " + Res.getString(2);
              first = false;
            }
            else {
              this.equation = stochValue + " " + Res.getString(2);
              first = false;
            }
          }
          else {
            if (stochValue.equals("1")) {
              this.equation = this.equation + " + " + " " + Res.getString(2);
            }
            else {
              this.equation = this.equation + " + " + stochValue + " " +
                  Res.getString(2);
            }
          }
        }
      }
      // The arrow and the product terms are added only after a substrate part has been written to
      // equation.
      if (this.equation != "") {
        //arrow in equation
        this.equation = this.equation + " => ";

        //search products
        String s = "Select G.stochvalue, N.name " +
            " from " +
            "  Genreactioncomprole G, " +
            " Compound C, " +
            " Biochemobjname N " +
            "  where " +
            "       G.reactionID=" + this.reactionID + " " +
            " and " +
            " G.CompoundID=C.CompoundID " +
            "  and " +
            " C.metabiochemobjID=N.NameofBiochemobj " +
            "  and " +
            " N.nametype = 'Recommended' " +
            "  and " +
            " G.roledescription='Product'";
        // Reuses the same statement, so the substrate result set is no longer used past this
        // point.
        Res = access.SQLSearch(s, stmt);

        if (Res == null)
          System.out.println(this.access.getExceptionMessage());
        //add stochvalue and name of products
        else {
          // Reset so the first product gets no leading " + ". Continuing the example, product rows
          // ("1","C") and ("3","D") turn " A + 2 B => " into " A + 2 B =>  C + 3 D".
          first = true;
          while (Res.next()) {
            String stochValue = Res.getString(1);
            if (first == true) { //prevends + sign before first product
              if (stochValue.equals("1")) {
                this.equation = this.equation + " " + Res.getString(2);
                first = false;
              }
              else {
                this.equation = this.equation + stochValue + " " +
                    Res.getString(2);
                first = false;
              }
            }
            else {
              if (stochValue.equals("1")) {
                this.equation = this.equation + " + " + " " +
                    Res.getString(2);
              }
              else {
                this.equation = this.equation + " + " + stochValue + " " +
                    Res.getString(2);
              }
            }
          }
        }
        Res.close();
        stmt.close();
        conn.close();
      }
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

    }
    // toString returns this same string, so printing the object runs both queries.
    return this.equation;
  } //end getStochiometricEquation()

  /**
  * @return list with the inhibitors of this reaction
  */
  public CompoundList getInhibitorsList() {
    // Selects compounds with role 'Inhibitor' in CATALYTICREACTIONREGULATOR. The joins to REACTION
    // and COMPOUND only require that both referenced rows exist.
    String sql =
    		" SELECT CATALYTICREACTIONREGULATOR.REGULATORCOMPOUNDID " +
        " FROM REACTION, CATALYTICREACTIONREGULATOR,COMPOUND " +
        " where " +
        "       CATALYTICREACTIONREGULATOR.REACTIONID=" + this.reactionID +
        " " +
        " and  REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID " +
        " and " +
        " CATALYTICREACTIONREGULATOR.REGULATORCOMPOUNDID = COMPOUND.COMPOUNDID "+
        "  and " +
        " CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Inhibitor'";

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      if (stmt == null) // failure
        System.out.println(this.access.getExceptionMessage());
      else {
        // The list is cleared only once this query has returned a result set, so a failed query
        // leaves the previous contents in place.
        ResultSet Res = access.SQLSearch(sql, stmt);
        if (Res == null)
          System.out.println(this.access.getExceptionMessage());
        else {

          //clear list
          this.inhibitorsList.clear();

          // process result
          while (Res.next()) {
            // create new Compound and add it to the list
    		  Compound c = new CompoundOrcl(Res.getInt(1));
    		  // Each row becomes a CompoundOrcl built from the compound ID alone; a regulator
    		  // stored twice is added twice.
    		  this.inhibitorsList.addCompound(c);
          } //end while

          Res.close();
          stmt.close();
          conn.close();
          if (inhibitorsList.equals(null)) {
		        Compound c = new CompoundOrcl(0);
		        this.inhibitorsList.addCompound(c);
          }
        }
      }
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);
    }
    // The field itself is returned, so the caller shares it with later calls, which clear and
    // refill it in place.
    return this.inhibitorsList;
  } //end getInhibitorsList()

  /**
  * @return list with the activators of this reaction
  */
  public CompoundList getActivatorsList() {
    // Same query as for inhibitors, except that it selects the role 'Activator'.
    String sql =
    	    " SELECT CATALYTICREACTIONREGULATOR.REGULATORCOMPOUNDID " +
        " FROM REACTION, CATALYTICREACTIONREGULATOR,COMPOUND " +
        " where " +
        "       CATALYTICREACTIONREGULATOR.REACTIONID=" + this.reactionID +
        " " +
        " and  REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID " +
        "  and " +
        " CATALYTICREACTIONREGULATOR.REGULATORCOMPOUNDID = COMPOUND.COMPOUNDID "+
        "  and " +
        " CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Activator'";

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      if (stmt == null) // failure
        System.out.println(this.access.getExceptionMessage());
      else {
        ResultSet Res = access.SQLSearch(sql, stmt);
        if (Res == null)
          System.out.println(this.access.getExceptionMessage());
        else {

          //clear list
          this.activatorsList.clear();

          // process result
          while (Res.next()) {
            // create new Compound and add it to the list
    		  Compound c = new CompoundOrcl(Res.getInt(1));
    		  this.activatorsList.addCompound(c);
          } //end while

          Res.close();
          stmt.close();
          conn.close();
          if (activatorsList.equals(null)) {
		        Compound c = new CompoundOrcl(0);
		        this.activatorsList.addCompound(c);
          }
        }
      }
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);
    }
    return this.activatorsList;
  } //end getActivatorsList()

  /**
   *
   * @return list with the reactants of this reaction
   */
  public CompoundList getReactantsList() {
    // Cleared before the query runs, unlike the regulator lists, so a failed query leaves this
    // list empty instead of holding older entries.
    this.reactantsList.clear();
    // Substrates come from Genreactioncomprole. The join to Biochemobjname with 'Recommended'
    // drops compounds that have no recommended name, and it repeats a compound once per matching
    // recommended name row.
    String sql =
        "Select C.CompoundID" +
        " from " +
        " Reaction R, " +
        " Biochemobjname N, " +
        " Compound C," +
        " Genreactioncomprole G" +
        " where " +
        " R.reactionID=G.REACTIONID " +
        " and " +
        " G.CompoundID=C.CompoundID " +
        " and " +
        " N.NameofBiochemobj= C.metabiochemobjID " +
        " and " +
        " G.ROLEDESCRIPTION='Substrate' " +
        " and " +
        " N.nametype = 'Recommended' " +
        "  and R.reactionID=" + this.reactionID;
    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      if (stmt == null) { // failure
        System.out.println(this.access.getExceptionMessage());
      }
      else {
        ResultSet Res = access.SQLSearch(sql, stmt);
        if (Res == null) {
          System.out.println(this.access.getExceptionMessage());
        }
        else {
          // process result
          while (Res.next()) {
            // create new Compound an Add it to the List
    		  Compound c = new CompoundOrcl(Res.getInt(1));
    		  // Compounds are added in database row order; no ordering is requested in the SQL.
    		  this.reactantsList.addCompound(c);
          } //end while
          //close connection
          Res.close();
          stmt.close();
          conn.close();
          if (reactantsList.equals(null)) {
		        Compound c = new CompoundOrcl(0);
		        this.reactantsList.addCompound(c);
          }
        }
      }
    }
    catch (Exception e) {
      ExceptionDialog dlg = new ExceptionDialog(e);
      dlg.setVisible(true);
   }
    return this.reactantsList;
  }

  /**
   *
   * @return list with the products of this reaction
   */
  public CompoundList getProductsList() {
    // Cleared up front for the same reason as the reactants list.
    this.productsList.clear();
    // Identical to the reactant query except for the role 'Product'.
    String sql =
        "Select C.CompoundID" +
        " from " +
        " Reaction R, " +
        " Biochemobjname N, " +
        " Compound C," +
        " Genreactioncomprole G" +
        " where " +
        " R.reactionID=G.REACTIONID " +
        " and " +
        " G.CompoundID=C.CompoundID " +
        " and " +
        " N.NameofBiochemobj= C.metabiochemobjID " +
        " and " +
        " G.ROLEDESCRIPTION='Product' " +
        " and " +
        " N.nametype = 'Recommended' " +
        "  and R.reactionID=" + this.reactionID;
    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      if (stmt == null) { // failure
        System.out.println(this.access.getExceptionMessage());
      }
      else {
        ResultSet Res = access.SQLSearch(sql, stmt);
        if (Res == null) {
          System.out.println(this.access.getExceptionMessage());
        }
        else {
          while (Res.next()) {
            // create new Compound an Add it to the List
    		  Compound c = new CompoundOrcl(Res.getInt(1));
    		  this.productsList.addCompound(c);
          } //end while

          Res.close();
          stmt.close();
          conn.close();
          if (reactantsList.equals(null)) {
		        Compound c = new CompoundOrcl(0);
		        this.productsList.addCompound(c);
          }
        }
      }
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

    }
    return this.productsList;
  }

  /**
  * @return a List of all subreactions
  */
  public ReactionList getSubReactionsList() {
    // Takes the rows of SUBSUPERREACTIONREL where this reaction is the super reaction and returns
    // their SUBREACTIONID values.
    String sql =
    		"SELECT SUBSUPERREACTIONREL.SUBREACTIONID FROM REACTION , " +
        "SUBSUPERREACTIONREL  where REACTION.REACTIONID = SUBSUPERREACTIONREL.SUPERREACTIONID " +
        " and REACTION.REACTIONID=" + this.reactionID;


    try {
      //establish connection
      Connection conn = this.access.getConnection();
      Statement stmt = access.createStmt(conn);
      if (stmt == null) // failure
        System.out.println(this.access.getExceptionMessage());
      else {
        ResultSet Res = access.SQLSearch(sql, stmt);
        if (Res == null)
          System.out.println(this.access.getExceptionMessage());
        else {

          //clear list
          this.subReactionsList.clear();

          // process result
          while (Res.next()) {
            // create new Reaction and add it to the list
    		  Reaction r = new ReactionOrcl(Res.getInt(1));
    		  // Each sub-reaction is a new ReactionOrcl holding only its ID, so its own data is
    		  // loaded only when its getters are called.
    		  this.subReactionsList.addReaction(r);
          } //end while

          Res.close();
          stmt.close();
          conn.close();
          if (subReactionsList.equals(null)) {
		        Reaction r = new ReactionOrcl(0);
		        this.subReactionsList.addReaction(r);
          }
        }
      }
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

    }
    return this.subReactionsList;
  } //end getSubReactionsList()

  /**
   * @return everything this reaction is part of
   */
  public ReactionList getSuperReactionsList() {
      // The reverse of the sub-reaction query: this reaction is matched as SUBREACTIONID and the
      // SUPERREACTIONID values are returned.
      String sql =
    		"SELECT SUBSUPERREACTIONREL.SUPERREACTIONID  FROM REACTION," +
        "SUBSUPERREACTIONREL     where REACTION.REACTIONID = " +
        "SUBSUPERREACTIONREL.SUBREACTIONID and REACTION.REACTIONID=" + this.reactionID;


      try {
        //establish connection
        Connection conn = this.access.getConnection();
        Statement stmt = access.createStmt(conn);
        if (stmt == null) // failure
          System.out.println(this.access.getExceptionMessage());
        else {
          ResultSet Res = access.SQLSearch(sql, stmt);
          if (Res == null)
            System.out.println(this.access.getExceptionMessage());
          else {

            //clear list
            this.superReactionsList.clear();

            // process result
            while (Res.next()) {
              // create new Reaction and add it to the list
              Reaction r = new ReactionOrcl(Res.getInt(1));
              // As with sub-reactions, each entry holds only an ID until its getters run.
              this.superReactionsList.addReaction(r);
            } //end while
                        
            Res.close();
            stmt.close();
            conn.close();
            if (superReactionsList.equals(null)) {
                 Reaction r = new ReactionOrcl(0);
                 this.superReactionsList.addReaction(r);
           }
          }
        }
      }
      catch (Exception e) {
         ExceptionDialog dlg = new ExceptionDialog(e);
         dlg.setVisible(true);

      }
      return this.superReactionsList;
    } //end getSuperReactionsList()

  /**
   * search all enzymes that catalyse this reaction
   * @return table of EC class IDs and enzyme names
   */
  public Hashtable getCatalystList() {
    // Finds the EC classes linked to the reaction in ENZREACTION and takes each class's
    // recommended name via ECCLASSIFICATION. The third column, REACTIONID, is never read.
    String sql =
    		" SELECT ENZREACTION.ECCLASSID, BIOCHEMOBJNAME.NAME," +
        "ENZREACTION.REACTIONID  " +
        "FROM REACTION,ENZREACTION ,ECCLASSIFICATION,BIOCHEMOBJNAME " +
        "where  ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ " +
        " and " +
        "ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID  " +
        "and " +
        "REACTION.REACTIONID = ENZREACTION.REACTIONID  and " +
        "REACTION.REACTIONID=" + this.reactionID + " " +
        "and BIOCHEMOBJNAME.NAMETYPE='Recommended'";

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      //get results
      ResultSet Res = access.SQLSearch(sql, stmt);
      if (Res == null)
        System.out.println(this.access.getExceptionMessage());
      else {
        //clear
        this.enzymeList.clear();
        // The instance table and the static enzymeList are both cleared, so the enzymes of any
        // earlier reaction are dropped from the shared list.
        this.catalystTable.clear();
        //save results
        while (Res.next()){
          String s = Res.getString(1);
          // Key is the EC class ID and value is its name. If an EC ID repeats, the later name
          // replaces the earlier one, but enzymeList still gets one entry per row. Hashtable
          // refuses a null key or value with a NullPointerException, which the catch below
          // reports.
          this.catalystTable.put(s,Res.getString(2));
    		  // The enzyme is built from the EC class ID text.
    		  Enzyme e = new EnzymeOrcl(s);
     		  this.enzymeList.addEnzyme(e);
        }
      }
      Res.close();
      stmt.close();
      conn.close();
    }catch(Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);
    }
    return this.catalystTable;
  }//end getCatalystList

  /**
   *
   * @return Organism spezification
   */
  public String getOrganismSpezification() {

    // Joins the reaction's CATALYTICREACTION rows to the individual organism and its organism. m1
    // supplies the organism's recommended name and m2 the individual's.
    String sql =		 " SELECT o.ORGANISMID,i.INDIVIDORGANISMID, m1.NAME ,m2.Name  " +
        "FROM REACTION r,CATALYTICREACTION ca,INDIVIDORGANISM i,ORGANISM o," +
        "BIOCHEMOBJNAME m1,BIOCHEMOBJNAME m2  where     r.REACTIONID=" +
        this.reactionID + " and r.REACTIONID = ca.REACTIONID " +
        " and ca.INDIVIDORGANISMID = i.INDIVIDORGANISMID " +
        " and i.ORGANISMID = o.ORGANISMID " +
        " and o.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ " +
        " and i.METABIOCHEMOBJID = m2.NAMEOFBIOCHEMOBJ " +
        " and m1.NAMETYPE='Recommended'  and m2.NAMETYPE='Recommended' ";
    try {
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      ResultSet Res = access.SQLSearch(sql, stmt);
      //get organism names
      if (Res == null)
        System.out.println(this.access.getExceptionMessage());
      else {
    	  this.organismList.clear();
        while (Res.next()){
          // Overwritten on each row, so only the last row's pair is returned, for example "name1
          // name2", while organismList receives every row.
          this.organismSpezifiation = Res.getString(3) + "  " + Res.getString(4);
  		  // Built from column 2, the individual organism ID, not from ORGANISMID in column 1.
  		  Organism o = new OrganismOrcl(Res.getInt(2));
		  this.organismList.addOrganism(o);
        }
      }
      // A fallback runs only while the field is still empty: the text "no organism" and a
      // placeholder organism with ID 0 are used. Because the field is not reset at the start, a
      // value from an earlier call also prevents this.
      if (this.organismSpezifiation.equals("")) {
        this.organismSpezifiation = "no organism";
		  Organism o = new OrganismOrcl(0);
		  this.organismList.addOrganism(o);
      }
      Res.close();
      stmt.close();
      conn.close();
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

       System.out.println(this.access.getExceptionMessage());
    }
    return this.organismSpezifiation;
  } //end getOrganismSpezification

  /**
   * Returns the shared static list, which is empty until some instance has called getCatalystList.
   */
  public EnzymeList getEnzymeList(){
	  return this.enzymeList;
  }

  /**
   * 
   * @param o organism to restrict the search to, or null for all organisms
   * @return rows of enzyme name, EC class ID and a flag, or null if none were found
   */
  public Object[][] getEnzymeList(Organism o){ 
	  // Collects one three-element row per result, because the number of rows is unknown until the
	  // result set has been read.
	  ArrayList aux = new ArrayList();
	  Object[][] enzymesinOrg = null;
	  Object[] entry = new Object[3];
	  
	  String sql ="";
	  // With an organism, only CATALYTICREACTION rows for that individual organism are used; the
	  // name comes from the catalysing compound, and ActsasEnzyme ties it to an EC class of this
	  // reaction. Without one, every EC class of the reaction is listed with its classification
	  // name. In both cases GROUP BY removes repeated name and EC pairs.
	  if (o != null){
		  sql = " SELECT bo.name, e.ecclassid " +
			  "  FROM Enzreaction er, CATALYTICREACTION ca, Compound c, BIOCHEMOBJNAME bo, ActsasEnzyme e" + 
			  "  where     ca.REACTIONID=" + this.reactionID + 
			  " and ca.INDIVIDORGANISMID = " + o.getIndOrganismID() +
			  " and   er.REACTIONID=ca.REACTIONID" +
			  " and ca.compoundid=e.compoundid" +
			  " and   er.ecclassid=e.ecclassid" +
			  " and ca.COMPOUNDID = c.COMPOUNDID " +
			  " and c.METABIOCHEMOBJID = bo.NAMEOFBIOCHEMOBJ " +
			  " and bo.NAMETYPE='Recommended' group by bo.name, e.ecclassid ";
	  }else{
		     sql =	" SELECT bo.name, e.ecclassid " +
		  	  "  FROM Enzreaction er ,  BIOCHEMOBJNAME bo, ecclassification e where  er.REACTIONID=" + this.reactionID + 
			  " and er.ecclassid=e.ecclassid" +
			  " and e.METABIOCHEMOBJID = bo.NAMEOFBIOCHEMOBJ " +
		  	  " and bo.NAMETYPE='Recommended' group by bo.name, e.ecclassid";
	  }
	  System.out.println(sql);
	  try{
	      //establish connection
	      Connection conn = access.getConnection();
	      Statement stmt = access.createStmt(conn);
	      ResultSet Res = access.SQLSearch(sql, stmt);
	      Checkbox reverse = new Checkbox();
		  reverse.setState(true);
		  while(Res.next()){
			  entry = new Object[3];
			  entry[0] = Res.getString(1);
			  entry[1] = Res.getString(2);
			  // The third column is always Boolean true.
			  entry[2] = new Boolean(true);
			  aux.add(entry);
		  }
		  Res.close();
		  stmt.close();
		  conn.close();
	      // Copies the rows into a rectangular array; two rows give a 2x3 array. No rows, or an
	      // exception, gives null instead of an empty array.
	      if (aux.size()>0){
		    	enzymesinOrg = new Object[aux.size()][3];
				for (int i = 0;i < aux.size() ; i++){
					for (int j = 0; j < 3; j++){
						enzymesinOrg[i][j] = ((Object[])aux.get(i))[j];
					}
				}
				return enzymesinOrg;
	      }
	      return enzymesinOrg;
	  }catch (Exception e) {
	       ExceptionDialog dlg = new ExceptionDialog(e);
	       dlg.setVisible(true);
	       System.out.println(this.access.getExceptionMessage());
	    }
	    return enzymesinOrg;
  }
  
  /**
   * 
   * @return list of the organisms that catalyse this reaction
   */
  public OrganismList getOrganismList(){
	  // Lists the individual organisms of the reaction's CATALYTICREACTION rows. GROUP BY keeps
	  // each organism and individual pair once.
	  String sql = " SELECT i.Organismid, ca.INDIVIDORGANISMID FROM CATALYTICREACTION ca, INDIVIDORGANISM i  where " +
	  "ca.REACTIONID=" + this.reactionID + " and ca.individorganismid=i.INDIVIDORGANISMid" +
	  " group by i.Organismid, ca.INDIVIDORGANISMID";
	  try{
	      Connection conn = access.getConnection();
	      Statement stmt = access.createStmt(conn);
	      ResultSet Res = access.SQLSearch(sql, stmt);
	      //get organisms
	      if (Res == null)
	        System.out.println(this.access.getExceptionMessage());
	      else {
	      	  this.organismList.clear();
	        while (Res.next()){
	  		  // Like getOrganismSpezification, the entry is built from the individual organism ID
	  		  // in column 2.
	  		  Organism o = new OrganismOrcl(Res.getInt(2));
  			  this.organismList.addOrganism(o);
	        }
	      }
	      Res.close();
	      stmt.close();
	      conn.close();
	}catch (Exception e) {
	       ExceptionDialog dlg = new ExceptionDialog(e);
	       dlg.setVisible(true);
	       System.out.println(this.access.getExceptionMessage());
	    }
	// Prints the name of every organism in the list to standard output before returning it.
	for(int i= 0; i < this.organismList.size();i++){
		System.out.println(this.organismList.getOrganism(i).getOrganismName());
	}
	return this.organismList;	
  }
  
  /**
   * Reads the reaction's DIRECTION text and caches the result in status.
   */
  public boolean iSreversible() {
    String direction = null;
    String sql = " SELECT REACTION.DIRECTION   FROM REACTION" +
        " WHERE REACTION.REACTIONID=" + this.reactionID;
    try {
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);
      ResultSet Res = access.SQLSearch(sql, stmt);

      if (Res == null)
        System.out.println(this.access.getExceptionMessage());
      else {
        if (Res.next())
          direction = Res.getString(1);
          Res.close();
          stmt.close();
          conn.close();
        // A missing row or a null DIRECTION column both give false.
        if (direction != null) {
          // "irreversible" contains "reversible", so it is checked first
          if (direction.indexOf("irreversible") != -1) {
            this.status = false;
          }
          else if (direction.indexOf("reversible") != -1) {
            this.status = true;
          }
        }
        else {
          this.status = false;
        }
      }
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

    }
    return this.status;
  } //end iSreversible()

  /**
   * @return List of CompoundIDs of Products for this reaction corresponding to the given pathwayname
   * @param pathway
   */
  public CompoundList getProducts(String pathway) {
    // A fresh list on every call; unlike the other list getters, nothing is cached in a field.
    CompoundList Products = new CompoundList();
    // Matches the pathway by any name type, since there is no 'Recommended' filter. Equal
    // COREACTIONID values select the compounds of the reaction's own entry in that pathway, and
    // here only those with the role 'Product'.
    String sql =
        "SELECT c.COMPOUNDID " +
        "FROM BIOCHEMPATH p, REACTPATHREP r, GENREACTIONCOMPROLE c, BIOCHEMOBJNAME n " +
        "Where n.name = '" + escapeSql(pathway) + "'" + " and   " +
        "p.METABIOCHEMOBJID = n.NAMEOFBIOCHEMOBJ  " +
        "and p.BIOCHEMPATHID = r.BIOCHEMPATHID " +
        " and  r.REACTIONID = " + this.reactionID + " " +
        "and  r.REACTIONID = c.REACTIONID " +
        " and   r.COREACTIONID = c.COREACTIONID" +
        " and c.roledescription = 'Product'";

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);

      //results
      ResultSet Res = access.SQLSearch(sql, stmt);
      //process results
      if (Res == null) {
        System.out.println(this.access.getExceptionMessage());
      }
      else {
        Products.clear();
        //CompoundID
        while (Res.next()) {
       		  Compound c = new CompoundOrcl(Res.getInt(1));
      		  Products.addCompound(c);
        } //end while
      }
      Res.close();
      stmt.close();
      conn.close();
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);

    }
    return Products;
  }

  /**
   * @return List of CompoundIDs of Substrates for this reaction corresponding to the given pathwayname
   * @param pathway
   */
  public CompoundList getSubstrates(String pathway) {
    // A fresh list per call, as in getProducts.
    CompoundList Substrates = new CompoundList();
    // Same pathway match as getProducts, but it selects the 'Substrate' role.
    String sql =
        "SELECT c.COMPOUNDID " +
        "FROM BIOCHEMPATH p, REACTPATHREP r, GENREACTIONCOMPROLE c, BIOCHEMOBJNAME n " +
        "Where n.name = '" + escapeSql(pathway) + "'" + " and   " +
        "p.METABIOCHEMOBJID = n.NAMEOFBIOCHEMOBJ  " +
        "and p.BIOCHEMPATHID = r.BIOCHEMPATHID " +
        " and  r.REACTIONID = " + this.reactionID + " " +
        "and  r.REACTIONID = c.REACTIONID " +
        " and   r.COREACTIONID = c.COREACTIONID" +
        " and c.roledescription = 'Substrate'";

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);

      //results
      ResultSet Res = access.SQLSearch(sql, stmt);
      //process results
      if (Res == null) {
        System.out.println(this.access.getExceptionMessage());
      }
      else {
        Substrates.clear();
        //CompoundID
        while (Res.next()) {
       		  Compound c = new CompoundOrcl(Res.getInt(1));
      		  Substrates.addCompound(c);
        } //end while
      }
      Res.close();
      stmt.close();
      conn.close();
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);
    }
    return Substrates;
  }
  /**
   * @return List of CompoundIDs of CoProducts for this reaction corresponding to the given pathwayname
   * @param pathway
   */
   public CompoundList getCoProducts(String pathway) {
     // A fresh list per call, as in getProducts.
     CompoundList CoProducts = new CompoundList();
     // The only difference from getProducts is COREACTIONID <>, which selects products of the
     // reaction's co-reactions in that pathway instead of its main entry.
     String sql =
         "SELECT   c.COMPOUNDID " +
         "FROM BIOCHEMPATH p, REACTPATHREP r, GENREACTIONCOMPROLE c, BIOCHEMOBJNAME n " +
         "Where n.name = '" + escapeSql(pathway) + "'" + " and   " +
         "p.METABIOCHEMOBJID = n.NAMEOFBIOCHEMOBJ  " +
         "and p.BIOCHEMPATHID = r.BIOCHEMPATHID " +
         " and  r.REACTIONID = " + this.reactionID + " " +
         "and  r.REACTIONID = c.REACTIONID " +
         " and   r.COREACTIONID <> c.COREACTIONID" +
         " and c.roledescription = 'Product'";

     try {
       //establish connection
       Connection conn = this.access.getConnection();
       Statement stmt = access.createStmt(conn);

       //results
       ResultSet Res = access.SQLSearch(sql, stmt);
       //process results
       if (Res == null) {
         System.out.println(this.access.getExceptionMessage());
       }
       else {
         CoProducts.clear();
         //CompoundID
         while (Res.next()) {
         		  Compound c = new CompoundOrcl(Res.getInt(1));
        		  CoProducts.addCompound(c);
         } //end while
       }
       Res.close();
       stmt.close();
       conn.close();
     }
     catch (Exception e) {
        ExceptionDialog dlg = new ExceptionDialog(e);
        dlg.setVisible(true);

     }
     return CoProducts;
   }
/**
 * @return list of substrates of CoReactions
 * @param pathway
 */
  public CompoundList getCoSubstrate(String pathway) {
    CompoundList CoSubstrates = new CompoundList();
    // The co-reaction counterpart of getSubstrates: unequal COREACTIONID values with the role
    // 'Substrate'.
    String sql =
        "SELECT c.COMPOUNDID " +
        "FROM BIOCHEMPATH p, REACTPATHREP r, GENREACTIONCOMPROLE c, BIOCHEMOBJNAME n " +
        "Where n.name = '" + escapeSql(pathway) + "'" + " and   " +
        "p.METABIOCHEMOBJID = n.NAMEOFBIOCHEMOBJ  " +
        "and p.BIOCHEMPATHID = r.BIOCHEMPATHID " +
        " and  r.REACTIONID = " + this.reactionID + " " +
        "and  r.REACTIONID = c.REACTIONID " +
        " and   r.COREACTIONID <> c.COREACTIONID" +
        " and c.roledescription = 'Substrate'";

    try {
      //establish connection
      Connection conn = access.getConnection();
      Statement stmt = access.createStmt(conn);

      //results
      ResultSet Res = access.SQLSearch(sql, stmt);
      //process results
      if (Res == null) {
        System.out.println(this.access.getExceptionMessage());
      }
      else {
        CoSubstrates.clear();
        //CompoundID
        while (Res.next()) {
        		  Compound c = new CompoundOrcl(Res.getInt(1));
        		  CoSubstrates.addCompound(c);
        } //end while
      }
      Res.close();
      stmt.close();
      conn.close();
    }
    catch (Exception e) {
       ExceptionDialog dlg = new ExceptionDialog(e);
       dlg.setVisible(true);
    }
    return CoSubstrates;
  }

  /**
   * Decimal form of the ID; 42 gives "42".
   */
  public String getReactionIDString() {return this.reactionID+"";}
  /**
   * Delegates to getStochiometricEquation, so each call queries the database.
   */
  public String toString(){return this.getStochiometricEquation();}

  public ArrayList getPathways(){
	  ArrayList pathways = new ArrayList();
	  // Names every pathway that holds this reaction in REACTPATHREP, using each pathway's
	  // recommended name.
	  String sql = "select name from biochempath b, biochemobjname n, reactpathrep r where r.reactionid="+reactionID +" and r.biochempathid=b.biochempathid and "+
	  			   " b.metabiochemobjid=n.nameofbiochemobj and nametype='Recommended'";
	  System.out.println(sql);
	  // The helper returns the values of the "name" column as an array, which is copied into a
	  // list in the same order.
	  String[] names = OracleQuery.runQuerySelectString(sql, "name");
	  for (int i = 0; i < names.length; i++){
		  pathways.add(names[i]);
	  }
	  return pathways;
  }
}
