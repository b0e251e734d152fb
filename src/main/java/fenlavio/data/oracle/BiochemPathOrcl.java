/*
 * Reads a biochemical pathway's metadata from a relational database by building SQL text around
 * the pathway id given to the constructor. Most query methods open a connection and statement
 * through the shared static query helper, fill one of the instance's own list fields, close the
 * resources and return that field, so a repeated call clears and refills the very object an
 * earlier caller still holds. The static getBiochemPathList lists every pathway id ordered by
 * recommended name into a list shared by all callers. Failures are shown in an exception dialog
 * and the method returns whatever its result held at that point.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.BiochemPath;
import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.BiochemPathList;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * This Class implements access to some metadata of a biochemical pathway.
 * It provides information about  Name, Reaction identifiers and organism types.
 */

public class  BiochemPathOrcl  implements BiochemPath{

       public   static  List  biochemPathName = new ArrayList();
	 // access Oracle Database
	    private static OracleQuery access = new OracleQuery();
	// list of biochemical Path
	private static BiochemPathList biochemPathList = new BiochemPathList();

       /**
        * Set by getPathwayName; stays empty when no recommended name row exists and keeps its
        * previous value when the query fails.
        */
       private String pathwayName = "";
	private String equation = "";
       /**
        * Refilled by getReactionsList on each call; callers get this same object back, so a later
        * call changes a list they already hold.
        */
       private  ReactionList  reactionList = new ReactionList();
       /**
        * Refilled by getOrganismTyp on each call and returned as the same object.
        */
       private  StringList  organismTyp = new StringList();
	/**
	 * Refilled by getReactionsOfOrganism on each call and returned as the same object.
	 */
	private  ReactionList  oreactionList = new ReactionList();
	private ReactionList ListofHauptElement = new ReactionList();
	/**
	 * Refilled by getCHauptElement on each call and returned as the same object.
	 */
	private CompoundList hauptElement = new CompoundList();
	/**
	 * Pathway id written straight into the WHERE clause of every query; it is an int, so it needs
	 * no quoting. Id 0 is also the placeholder getBiochemPathList adds when no pathway is found.
	 */
	int id = 0;

	/**
	 * Stores only the id; no database access happens until a getter is called.
	 */
	public BiochemPathOrcl(int id)
	{
			this.id = id;
	}

	/**
	 * Joins each pathway to its recommended name only to sort the ids alphabetically by that name;
	 * one BiochemPathOrcl is created per row from the id alone.
	 */
	public static  BiochemPathList getBiochemPathList()
		{
			String sql = " SELECT    B.BIOCHEMPATHID "
				   +" FROM BIOCHEMPATH B, BIOCHEMOBJNAME N "
				   +" WHERE B.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ "
				   +" and N.NAMETYPE='Recommended' "
				   +" ORDER BY N.NAME";
			try
			{
				Connection conn = access.getConnection();
				Statement stmt = access.createStmt(conn);
				// With no statement, the message is printed and the shared list is returned
				// unchanged from the previous call.
				if (stmt == null)
				{
					System.out.println(access.getExceptionMessage());
				}
				else
				{
				ResultSet Res = access.SQLSearch(sql,stmt);
				if (Res  != null)
				{
					// Cleared only after the query returned a result set, so a failed query leaves
					// the earlier ids in place.
					biochemPathList.clear();
					BiochemPath r;
					while (Res.next())
					{
						 r =new BiochemPathOrcl(Res.getInt(1));
						 biochemPathList.addBiochemPath(r);
					}
					 // An empty result still yields one entry with id 0, so a successful query
					 // never returns an empty list.
					 if ( biochemPathList.isEmpty())
					 {
						   r = new BiochemPathOrcl(0);
						   biochemPathList.addBiochemPath(r);
					 }
					 Res.close();
					 stmt.close();
					 conn.close();
				}
				else System.out.println(access.getExceptionMessage());
				}
			}catch (Exception e)
			 {
			 	e.printStackTrace();
				new ExceptionDialog(e).setVisible(true);
			}
			return  biochemPathList;
		}
		 /**
	     * This method is used to get Pathway Name for biochemical Pathway
	     * @return pathwayName
	     */
      public String getPathwayName()
      {
		// Only rows whose NAMETYPE is 'Recommended' match.
		String sql = new StringBuffer()
			.append(" SELECT  BIOCHEMOBJNAME.NAME FROM BIOCHEMPATH, BIOCHEMOBJNAME  ")
			.append(" WHERE BIOCHEMPATH.BIOCHEMPATHID=").append(id)
			.append("  and  BIOCHEMPATH.METABIOCHEMOBJID =BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ")
			.append("  and BIOCHEMOBJNAME.NAMETYPE='Recommended' ")
			.toString();

		try
		{
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null)
			{
				System.out.println(access.getExceptionMessage());
			}
			ResultSet Res = access.SQLSearch(sql,stmt);
			if (Res  != null)
			{

				// If several recommended names exist, the loop overwrites the field each time and
				// the last row wins.
				while (Res.next())
				{
					 pathwayName = Res.getString(1);
				}

				 Res.close();
				 stmt.close();
				 conn.close();
			}
			else System.out.println(access.getExceptionMessage());
		}catch (Exception e)
		 {
			e.printStackTrace();
			new ExceptionDialog(e).setVisible(true);
		}
		return  pathwayName;
        }

        /**
         * This method is used to get Reaction Identifiers for biochemical Pathway
         * @return ReactionIDsList
         */

	 public  ReactionList getReactionsList()
	 {
	   	// DISTINCT keeps each reaction once even when several REACTPATHREP rows link it to this
	   	// pathway; joining REACTION keeps only ids present in that table.
	   	String s = new StringBuffer()
			.append("SELECT Distinct(R.REACTIONID)")
			.append("from BIOCHEMPATH B, REACTPATHREP Re,REACTION R  ")
			.append("where        B.BIOCHEMPATHID = Re.BIOCHEMPATHID  ")
			.append("and   Re.REACTIONID = R.REACTIONID  ")
			.append("and      B.BIOCHEMPATHID = ").append(id)
			.toString();

		try
		{
			// Database Access via SQL
			Connection conn = access.getConnection();
			Statement statement = access.createStmt(conn);
		  	ResultSet Result = access.SQLSearch(s,statement);  //Executing SQL-Statement
		  	// Cleared before filling, so repeated calls do not pile up entries.
		  	reactionList.clear();
		    Reaction r;
			while (Result.next())
			{
				 r=  new ReactionOrcl(Result.getInt(1));
                         reactionList.addReaction(r);
			}
			Result.close();
			statement.close();
			conn.close();
			if ( reactionList.equals(null))
		       {
					 r = new ReactionOrcl(0);
					 reactionList.addReaction(r);
				}
		}catch(Exception e)
		{
			new ExceptionDialog(e).setVisible(true);
	 	}
	 	return reactionList;
	 }
	 /**
	 * This method helping to get Organism Type for biochemical Pathway
	 * @return Organism Type List
	 */
         public   StringList getOrganismTyp()
         {
		// The pathway id is not used: this lists the recommended name of every organism in the
		// database, so all instances get the same names.
		String s ="SELECT BIOCHEMOBJNAME.NAME "
			+"FROM ORGANISM INNER JOIN BIOCHEMOBJNAME "
			+"ON ORGANISM.METABIOCHEMOBJID=BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "
			+" WHERE (((BIOCHEMOBJNAME.NAMETYPE)='Recommended'))";
		try
		{
			Connection conn = access.getConnection();
			Statement statement = access.createStmt(conn);
		  	ResultSet Result = access.SQLSearch(s,statement);
		  	organismTyp.clear();
			while (Result.next())
			{
	 			organismTyp.addString(Result.getString(1));
			}
			Result.close();
			statement.close();
			conn.close();
		}catch(Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return organismTyp;
          }
	/**
	 * This method helping to get Reactions Identifiers for biochemical Pathway
	 * @param  organism  Organism Name
	 * @return Reactions Identifiers
	 */

        public  ReactionList  getReactionsOfOrganism(String organism)
	 {
	    // Chains pathway, reaction, catalytic reaction, individual organism, organism and name, so
	    // only reactions catalysed in the named organism remain. Without DISTINCT a reaction
	    // appears once per matching catalytic row. Single quotes are doubled before the name goes
	    // into the literal, e.g. a'b becomes a''b. A null organism is appended as the text null.
	    String s= new StringBuffer()
		   .append(" SELECT REACTPATHREP.REACTIONID ")
		   .append(" FROM ((((BIOCHEMPATH ")
		   .append("INNER JOIN REACTPATHREP ON BIOCHEMPATH.BIOCHEMPATHID = REACTPATHREP.BIOCHEMPATHID)")
		   .append(" INNER JOIN REACTION ON REACTPATHREP.REACTIONID = REACTION.REACTIONID)")
		   .append(" INNER JOIN CATALYTICREACTION ON REACTION.REACTIONID = CATALYTICREACTION.REACTIONID)")
		   .append(" INNER JOIN (INDIVIDORGANISM INNER JOIN ORGANISM ON INDIVIDORGANISM.ORGANISMID = ORGANISM.ORGANISMID)")
		   .append(" ON CATALYTICREACTION.INDIVIDORGANISMID = INDIVIDORGANISM.INDIVIDORGANISMID)")
		   .append(" INNER JOIN BIOCHEMOBJNAME ON ORGANISM.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ")
		   .append("   WHERE (((BIOCHEMPATH.BIOCHEMPATHID)=").append(id).append(")")
		   .append(" AND ((BIOCHEMOBJNAME.NAME)='").append(organism == null ? null : organism.replace("'", "''")).append("')")
		   .append(" AND ((BIOCHEMOBJNAME.NAMETYPE)='Recommended'))")
		   .toString();
			try
			{
				// Database Access via SQL
				Connection conn = access.getConnection();
				Statement statement = access.createStmt(conn);
			  	ResultSet Result = access.SQLSearch(s,statement);  //Executing SQL-Statement
			  	// Cleared before filling, so results of an earlier organism do not remain.
			  	oreactionList.clear();
			  	Reaction r;
			  	while (Result.next())
				{
					 r=   new ReactionOrcl(Result.getInt(1));
					 oreactionList.addReaction(r);
				}
			  	Result.close();
			  	statement.close();
			  	conn.close();
			  	if ( oreactionList.equals(null))
			       {
						 r = new ReactionOrcl(0);
						 oreactionList.addReaction(r);
					}
			}catch (Exception e) {
				new ExceptionDialog(e).setVisible(true);
		 	}
		 	return oreactionList;
	 }
						/**
						 * Reaction Identifiers of this pathway, restricted to the given organism unless it is "all".
						 */
						public ReactionList getReactionList(String organism)
							{
								// Calling equals on the argument means a null organism throws
								// NullPointerException here, before the try block.
								String o = organism;
								String sql ="";
								// This local list shadows the field, so unlike the other getters
								// each call returns a new list.
								ReactionList ListofHauptElement = new ReactionList();
								if(o.equals("all"))
								     {
								   	  // "all" selects every reaction linked to the pathway, with
								   	  // no organism filter.
								   	  sql ="SELECT distinct rep.REACTIONID"
								  	 +" FROM"
								  	 +" BIOCHEMPATH b, REACTPATHREP rep"
								 	  +" Where  b.BIOCHEMPATHID= "+id
								 	  +" and b.BIOCHEMPATHID = rep.BIOCHEMPATHID";

								   }
							 else
								  {
								  	  // Reaches organisms through CATALYTICREACTION. Unlike
								  	  // getReactionsOfOrganism there is no NAMETYPE filter, so any
								  	  // name of the organism matches, and DISTINCT collapses the
								  	  // duplicate rows this can produce.
								  	  sql="SELECT distinct ca.REACTIONID"
								 	   +" FROM BIOCHEMPATH b, REACTPATHREP rep, BIOCHEMOBJNAME n1, CATALYTICREACTION ca, INDIVIDORGANISM i, ORGANISM  o"
								 	   +" Where  b.BIOCHEMPATHID= "+id
								 	   +" and b.BIOCHEMPATHID = rep.BIOCHEMPATHID"
								 	   +" and   rep.REACTIONID = ca.REACTIONID"
								 	   +" and ca.INDIVIDORGANISMID = i.INDIVIDORGANISMID "
								 	   +" and   i.ORGANISMID = o.ORGANISMID "
								 	   +" and   o.METABIOCHEMOBJID = n1.NAMEOFBIOCHEMOBJ"
								 	   +" and n1.NAME = '"+o.replace("'", "''")+"'";
								   }
							       try {
								   		Connection conn = access.getConnection();
								   		Statement statement = access.createStmt(conn);
							       			ResultSet Result = access.SQLSearch(sql,statement);  //Executing SQL-Statement
								   		ListofHauptElement.clear();
								    		Reaction r ;
							     			while (Result.next())
										{
									  		r = new ReactionOrcl(Result.getInt(1));
									  		ListofHauptElement.addReaction(r);
								 		}
								 		Result.close();
								 		statement.close();
							 			conn.close();

							 			if ( ListofHauptElement.equals(null))
								 		{
											 r = new ReactionOrcl(0);
											 ListofHauptElement.addReaction(r);
								 		}
							 			// Returns from inside the try; the final return below is
							 			// reached only after an exception, with the list possibly
							 			// partly filled.
							 			return ListofHauptElement;
								  	}catch (Exception e)
							  	   	{
								  		new ExceptionDialog(e).setVisible(true);
								   	}
							return ListofHauptElement;
							}

		/**
		 * This method is used to get the Compound Identifiers of this pathway for a given organism
		  * @param organism The name of organism, or "all"
		 * @return  Compounds
		 */
                        public CompoundList getCHauptElement(String organism)
                        {
                          String o = organism;
                          String sql ="";

                          // As in getReactionList, a null organism throws NullPointerException
                          // before the try block.
                          if(o.equals("all"))
                            {
                             	// Compounds with a role in this pathway's reactions, matched on
                             	// both COREACTIONID and REACTIONID; a compound is kept only if it
                             	// has a recommended name, and GROUP BY lists each id once.
                             	sql = " SELECT"
                                  +"    COMPOUND.COMPOUNDID"
                                  +" FROM BIOCHEMPATH , REACTPATHREP ,"
                                  +"  REACTION,GENREACTIONCOMPROLE,COMPOUND ,BIOCHEMOBJNAME"
                                  +" Where BIOCHEMPATH.BIOCHEMPATHID = REACTPATHREP.BIOCHEMPATHID "
                                  +" and  REACTPATHREP.REACTIONID = REACTION.REACTIONID "
                                  +" and   REACTPATHREP.COREACTIONID = GENREACTIONCOMPROLE.COREACTIONID  "
                                  +" and   REACTION.REACTIONID = GENREACTIONCOMPROLE.REACTIONID "
                                  +" and   GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID "
                                  +" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "
                                  +" and   BIOCHEMOBJNAME.NAMETYPE ='Recommended' "
                                  +" and   BIOCHEMPATH.BIOCHEMPATHID ="+id
                                  +" GROUP BY COMPOUND.COMPOUNDID";
                              }
                             else
                              {
                            	// Adds the catalytic-reaction path to restrict to the named
                            	// organism. n2 is joined without a type filter, so a compound with
                            	// several names yields several rows, which DISTINCT and GROUP BY
                            	// collapse.
                            	sql ="      SELECT distinct (c.COMPOUNDID)"
                            	+"   FROM BIOCHEMPATH b, REACTPATHREP rep,REACTION r,GENREACTIONCOMPROLE g,COMPOUND c,"
                            	+"   BIOCHEMOBJNAME n2,BIOCHEMOBJNAME n1, CATALYTICREACTION ca,INDIVIDORGANISM i,ORGANISM  o"
                            	+"   Where b.BIOCHEMPATHID = rep.BIOCHEMPATHID"
                            	+"   and   rep.REACTIONID = r.REACTIONID"
                            	+"   and   rep.COREACTIONID = g.COREACTIONID"
                            	+"   and   r.REACTIONID = g.REACTIONID"
                            	+"   and   g.COMPOUNDID = c.COMPOUNDID"
                            	+"   and   c.METABIOCHEMOBJID = n2.NAMEOFBIOCHEMOBJ"
                            	+"   and   r.REACTIONID = ca.REACTIONID"
                            	+"   and   i.ORGANISMID = o.ORGANISMID"
                            	+"   and   ca.INDIVIDORGANISMID = i.INDIVIDORGANISMID"
                            	+"   and   o.METABIOCHEMOBJID = n1.NAMEOFBIOCHEMOBJ"
                            	+"   and   n1.NAMETYPE='Recommended'"
                            	+"   and   b.BIOCHEMPATHID= "+id
                            	+"  and   n1.NAME='"+o.replace("'", "''")+"'"
                            	+"  and   n1.NAMETYPE='Recommended'"
                            	+" GROUP BY c.COMPOUNDID";
                              }
                          try
                            {
                              Connection conn = access.getConnection();
                              Statement statement = access.createStmt(conn);
                              ResultSet Result = access.SQLSearch(sql,statement);  //Executing SQL-Statement
                              // Cleared before filling so each call reflects only this organism.
                              hauptElement.clear();
                              while (Result.next())
                                 {
                                   Compound c = new CompoundOrcl(Result.getInt(1));
                                   hauptElement.addCompound(c);
                                 }
                              Result.close();
                              statement.close();
                              conn.close();
                              if (hauptElement.equals(null))
                                 {
                                   Compound c = new CompoundOrcl(0);
                                   hauptElement.addCompound(c);
                                 }
                            }
                          catch (Exception e)
                            {
                              new ExceptionDialog(e).setVisible(true);
                            }
	return hauptElement;
                        }

			/**
			 * This method is used to get Cluster of Reaction's Identifiers to which  multiple Reactions belong among all Reactions in a  biochemical pathway
			 * @return Vector of HashSet contains Reactions's Identifiers
		        */
		        public Vector getEquivReactionList()
		        {

			        // Each HashSet is one class of reaction ids held as strings. Pairs in
			        // commonReacts are merged into classes, and pathway reactions that appear in
			        // no pair become classes of one.
			        Vector equivClasses = new Vector();
			         // Reaction ids of this pathway found in neither column of commonReacts, i.e.
			         // reactions with no partner.
			         String simple_reactions = new StringBuffer()
				         .append("select distinct(reactid) from react where biochempathid=").append(id)
				        .append(" and reactid not in")
				        .append("((select reactionid1 from commonReacts where biochempathid=").append(id)
				        .append(") union (select reactionid2 from commonReacts where biochempathid=")
				        .append(id).append("))").toString();
				         String repeated_reactions = new StringBuffer()
					              .append("select reactionid1, reactionid2 from commonReacts where biochempathid=")
				                     .append(id).toString();

	 	try
		{
			Connection conn = access.getConnection();
			Statement statement = access.createStmt(conn);
		  	ResultSet res = access.SQLSearch(repeated_reactions,statement);

		  	// For each pair, the class already holding the first id is looked up, or a new one is
		  	// started, and the second id joins it. Only the first id is looked up, so pairs (1,2)
		  	// then (2,3) give {1,2,3}, while (1,2) then (3,2) give {1,2} and {3,2}.
		  	while(res.next())
		   	{
			    	String firstcolelem =res.getString(1);
			    	HashSet eqclass = getequivClass(equivClasses,firstcolelem);

			       	if (eqclass==null)
	                	{
	                         eqclass = new HashSet();
	                         eqclass.add(firstcolelem);
	                         equivClasses.add(eqclass);
	                   	}
	                   	String seconelem=res.getString(2);
	                  	eqclass.add(seconelem);
		   	}
		 res.close();
		 // read the simple Reaction Identifiers
	        	ResultSet rest = access.SQLSearch(simple_reactions,statement);
		while(rest.next())
		{
			HashSet eqclass = new HashSet();
			eqclass.add(rest.getString(1));
			equivClasses.add(eqclass);
		}

		statement.close();
		conn.close();

		}catch (Exception e)
		{
			new ExceptionDialog(e).setVisible(true);
		}
		return equivClasses;
		}


	        /**
	         * Linear scan that returns the first class in vector order containing the id, or null
	         * when none does or the vector is empty; ids match by string equality.
	         */
	        public HashSet getequivClass(Vector equivClasses,String reactionid)
	        {
		        HashSet eqclass;
		        if (equivClasses.size()==0)
		             return null;
		       for (int i=0;i<equivClasses.size();i++)
		       {
			       eqclass = (HashSet) equivClasses.get(i);
			       if (eqclass.contains(reactionid))
              			return eqclass;
		       }

		       return null;
	        }



 }
