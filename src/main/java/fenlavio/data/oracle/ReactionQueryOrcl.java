/*
 * Runs the reaction-search queries behind the query screens against an Oracle schema. It turns the
 * rows into name lists, name-to-id maps and lists of ReactionOrcl, CompoundOrcl and related
 * objects. Each method opens its own connection and statement through access, builds SQL by string
 * concatenation with sqlEscape around quoted text, and runs it with SQLSearch; a null result
 * counts as a failure whose message is only printed. Most search methods clear and refill an
 * instance field and return that same object, and the static hashtables collect name-to-id pairs
 * as a side effect. getReactions sends each typed query to a builder that calls setOrgList, then
 * addToQuery once per criterion list, and finally runBigQuery.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.Interface.ReactionQuery;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;
import fenlavio.ui.query.reactionQuery.LookupDialog;
import fenlavio.ui.query.reactionQuery.QueryPanel;
import fenlavio.ui.query.reactionQuery.Searchentry;
import fenlavio.ui.query.reactionQuery.TableEntry;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Holds one result buffer per search method. Callers get those buffers back rather than copies, so
 * two callers sharing an instance see each other's refills, and a kept reference changes on the
 * next call of the same method.
 */
public class ReactionQueryOrcl implements ReactionQuery{

	/**
	 * Static, so every instance shares it; getAllPathwayName clears it, refills it in name order
	 * and returns it.
	 */
	private static StringList   allPathwayName =new StringList();
	private static ArrayList    nameOfAllReactant =new ArrayList();

	private  StringList       allProduct     =new StringList();
	/**
	 * Public; getAllProduct appends the compound id of each row it reads, in the same row order as
	 * the names it adds to allProduct, and does not clear it first.
	 */
	public  Vector      allProd    =new Vector();
	private  StringList       aktivators=new StringList();
	private  StringList       inhibitors=new StringList();
	private StringList        ezymeList=new StringList();
	
	
	/**
	 * Result buffer of getReactionSpOrganism, cleared at the start of each call and refilled from
	 * organVector or organPath.
	 */
	private ReactionList   organismlist = new ReactionList();
	/**
	 * Result buffer of getSearchReactantinAllReaction, cleared on entry and refilled from the
	 * substrate ids or the product ids.
	 */
	private ReactionList   searchReactionList = new ReactionList();
	private ReactionList   pathway= new ReactionList();         
	private ReactionList   aktivatorList= new ReactionList();
	private ReactionList   inhibitorList= new ReactionList();
	private ReactionList   manuelUserInputList= new ReactionList();
	private ReactionList   cumulitiveReactionList = new ReactionList();
     private ReactionList   enzReactionList = new ReactionList();
	
	/**
	 * Result buffer of getOrganismList, holding the organism names in name order.
	 */
	private StringList   oList= new StringList();
	

   Vector   reactvect  = new  Vector();
   /**
    * Static list of compound ids taken from the lookup dialog's selection.
    * getSearchReactantinAllReaction fills it and clears it again while it builds the substrate
    * query.
    */
   public static Vector    v1=new Vector();
	
	List   allSub= new ArrayList();
	List l1;
   /**
    * Static name-to-id maps filled as side effects: compnames by getAllCompounds, pathnames by
    * getAllPathwayName, orgnames by getOrganismList. A repeated name overwrites the earlier id. A
    * null key or value makes Hashtable throw NullPointerException, which the filling method's
    * catch shows in a dialog.
    */
   public static Hashtable compnames=new Hashtable();
   public static Hashtable   pathnames=new Hashtable();
   public static Hashtable   orgnames  =new Hashtable();
   


   
	/**
	 * Source of every connection and statement in this class, and of the message printed when
	 * SQLSearch returns null.
	 */
	private OracleQuery access = new OracleQuery();
	/**
	 * Model shown in the EC lookup dialog; getEnzinReaction appends to it on each short-prefix
	 * call and never clears it, so entries from earlier calls stay listed.
	 */
	BasicListModel ecnumberListModel= new BasicListModel();
	
	String id1;
	
	/**
	 * Result buffer of getEzymeList(String), cleared on each call.
	 */
	private StringList	 jl=new StringList();

	/**
	 * Returns the recommended name of every organism, ordered by name, and records each name with
	 * its organism id in orgnames. When the search fails the cleared list comes back empty.
	 */
	public  StringList  getOrganismList() {
		oList.clear();
		try   {
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);

                    
			// The inner join keeps only organisms that have a 'Recommended' name row; an organism
			// with several such rows appears once per row.
			String sql=" SELECT BIOCHEMOBJNAME.NAME, Organismid  FROM ORGANISM , BIOCHEMOBJNAME";
				sql+="  WHERE ORGANISM.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
				sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";
				sql+=" order by BIOCHEMOBJNAME.NAME";





        		// SQLSearch signals failure with null; the message is then only printed and no
        		// rows are added.
        		ResultSet Res= access.SQLSearch(sql,stmt);
        		if(Res !=null) {
                            
            		while( Res.next()) {
                            String orgname = Res.getString(1);
                            oList.addString(orgname);
                            // Later lookups by name depend on this put, so getOrganismList must
                            // run before code that resolves organism names through orgnames.
                            orgnames.put(orgname,Res.getString(2));
                        }
                            Res.close();
				stmt.close();
				conn.close();
			} else System.out.println(access.getExceptionMessage());
			
		}catch (Exception e){
			new ExceptionDialog(e).setVisible(true);
		}
		
	return   oList;
		
	}

      /**
       * Lists every EC class with its recommended name, ordered by class id, one formatted string
       * per class.
       */
      public StringList getEzymeList() {


      ezymeList.clear();                          
      try{
      Connection    conn     =     access.getConnection();
      java.sql.Statement stmt = access.createStmt(conn);
      String sql= " SELECT ECCLASSIFICATION.ECCLASSID,BIOCHEMOBJNAME.NAME ";
      sql += " FROM ECCLASSIFICATION , BIOCHEMOBJNAME ";
      sql += "  WHERE ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
      sql += " and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";
      sql += " order by ECCLASSIFICATION.ECCLASSID";



      ResultSet Res= access.SQLSearch(sql,stmt);
      if(Res !=null){
      while(Res.next()) {
      // Each entry is the class id, three spaces, then the name; for id X and name Y the entry is
      // "X   Y".
      ezymeList.addString(Res.getString(1) +"   " +Res.getString(2));
      }

            stmt.close();
            conn.close();

	} else  System.out.println(access.getExceptionMessage());
	
	}
	catch (Exception e) {new ExceptionDialog(e).setVisible(true);
	}
	return  ezymeList;

	}

	/**
	 * Lists the EC classes whose superclass id starts with s, ordered by class id, for the lookup
	 * dialog.
	 */
	public StringList getEzymeList(String s) {

		
		jl.clear();
		try {
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
		
		String sql=" SELECT ECCLASSIFICATION.ECCLASSID,BIOCHEMOBJNAME.NAME";
		sql +="  FROM ECCLASSIFICATION , BIOCHEMOBJNAME   WHERE ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
		sql +="  and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";
		// This is a prefix match: s "1.2" gives LIKE '1.2%', which also matches superclass "1.20".
		// sqlEscape only doubles quotes, so a % or _ inside s still acts as a wildcard.
		sql += " and ECCLASSIFICATION.SUPERCLASS_ID LIKE '" +sqlEscape(s)+"%' ";
		sql += " order by ECCLASSIFICATION.ECCLASSID";
		System.out.println("sql is "+ sql);
		ResultSet Res= access.SQLSearch(sql,stmt);
			if(Res != null){
				while(Res.next()) {
					// Entries here use a dot and three spaces between id and name, unlike the
					// no-argument variant.
					jl.addString(Res.getString(1)+".   "+ Res.getString(2));
  								}
					Res.close();
					stmt.close();
					conn.close();
				}	else  System.out.println(access.getExceptionMessage());
	
       		} catch (Exception e) {  new ExceptionDialog(e).setVisible(true);}
		return  jl;
        }
	

	/**
	 * Takes the EC number parts picked so far. With up to three parts it opens a lookup dialog
	 * listing the subclasses under that prefix and returns the cleared, empty enzReactionList.
	 * With four or more it looks up the reactions of the full four-part class.
	 */
	public ReactionList getEnzinReaction(ArrayList list){
       Vector   v=new Vector(); 
       String s="";

	enzReactionList.clear();
       HashSet hs =new HashSet(200);
     
          
          // The part count decides between browsing deeper in the classification and fetching
          // reactions.
          if(list.size()<=3) {

		int listSize = list.size();

		// join the selected EC number parts with dots
		for (int i=0; i<list.size(); i++) {
		   // Worked case: parts ["3","1"] join to "3.1", which getEzymeList then uses as the
		   // superclass prefix.
		   if(i==0) {
                     s=list.get(i).toString();

                  } else {
                     s=s+"."+list.get(i).toString();
               }


		}



                   // Superclass prefix search, so the dialog shows the children of the chosen
                   // class and deeper descendants whose superclass id shares the prefix.
                   StringList	  al=getEzymeList(s);
                    Iterator it = al.iterator();
                     while (it.hasNext())
                     {

                        // Appended to the shared model, so repeated calls add to the same dialog
                        // list.
                        ecnumberListModel.addElement(it.next());
                       }
                    LookupDialog lookupDialog= new LookupDialog();
                    lookupDialog.setLookupListModel(ecnumberListModel);
                    lookupDialog.setVisible(true);
                 System.out.println("ecclassid1"+ s);

		
          } else {
		// hs is new on each call and still empty, so this add succeeds and the block runs whenever
		// there are four or more parts.
		if(hs.add(String.valueOf(list.size()))) {
                    
                     for (int i=0; i<4; i++) {       
                   
                     if(i==0) {
                     
                     s=list.get(i).toString();
                     

				  }
                     else{
                     s=s+"."+list.get(i).toString();

                     }
                 }

                      System.out.println(s);
		   try   {
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
		// Exact match on the joined id, unlike the prefix search used for shorter input.
		String sql ="  SELECT  ENZREACTION.REACTIONID  FROM ENZREACTION where  ENZREACTION.ECCLASSID = ";
                sql+= "'"+sqlEscape(s)+"'";

		System.out.println(sql);

		ResultSet Res= access.SQLSearch(sql,stmt);
		if(Res == null) {
			System.out.println(access.getExceptionMessage());
			
		}   else {
		while(Res.next()) {
                // Each reaction id becomes a ReactionOrcl; no duplicate check is made, so the list
                // follows the rows exactly.
                Reaction r= new  ReactionOrcl(Res.getInt(1));
		enzReactionList.addReaction(r);
            } 
	
                Res.close();
		stmt.close();
		conn.close();
                }


               }catch (Exception e){
			new ExceptionDialog(e).setVisible(true);
		}
                  
		   } }
		    return enzReactionList;
	}

	/**
	 * Returns just the names from getAllCompounds in the same name order. Because it goes through
	 * that method, it also refreshes compnames.
	 */
	public ArrayList getOnlyNameOfAllReactant() {

        ArrayList  res = new ArrayList();
        ArrayList  other = getAllCompounds();
        for (int i=0; i<other.size(); i++) {
            res.add(((TableEntry)other.get(i)).Name);
        }
        return res;
        
    }

	/**
	 * Returns a TableEntry(id, name) for every compound with a recommended name, ordered by name.
	 * Unlike getAllCompounds it applies no compound-type filter and does not touch compnames.
	 */
	public  ArrayList getNameOfAllReactant() {

		ArrayList  allCompoundNames = new ArrayList();
                ArrayList allComp = new ArrayList();
		try   {
                     
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);

				// DISTINCT applies to the id/name pair, so one compound with two recommended names
				// gives two entries.
				String sql=" SELECT Distinct compound.compoundid,BIOCHEMOBJNAME.NAME ";
				sql+="  FROM COMPOUND ,BIOCHEMOBJNAME  ";
				sql+=" where   ";
				sql+="   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
				sql+="  and BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
				sql+=" order by BIOCHEMOBJNAME.NAME";




		ResultSet Res= access.SQLSearch(sql,stmt);
                if(Res !=null) {
                	while( Res.next()) {
                  TableEntry elem=new TableEntry(Res.getString(1),Res.getString(2));
                  allCompoundNames.add(elem);
                  allComp.add(Res.getString(1));

		}
		

		 Res.close();
		 stmt.close();
		 conn.close();
                } else System.out.println(access.getExceptionMessage());
		

				
		}catch (Exception e){
			new ExceptionDialog(e).setVisible(true);
		}
		return allCompoundNames;
	}
	
/**
 * Returns a view of allSub from start inclusive to end exclusive. The view is backed by allSub, so
 * changes show through both ways, and bounds outside 0..size throw IndexOutOfBoundsException.
 */
public List sublist(int start,int end) {
       return allSub.subList(start,end);
	
} 


	/**
	 * Returns the recommended names of all compounds in name order, and appends each matching
	 * compound id to the public allProd.
	 */
	public  StringList  getAllProduct() {
 		allProduct.clear();
		try   {
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
			
				String sql  = " SELECT Distinct compound.compoundid,BIOCHEMOBJNAME.NAME  ";
				sql +=" FROM COMPOUND ,BIOCHEMOBJNAME  where ";
				sql +="  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
				sql +=" and BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
				sql +=" order by BIOCHEMOBJNAME.NAME ";


      ResultSet Res= access.SQLSearch(sql,stmt);
        if (Res !=null) {
            while( Res.next()) {
           allProduct.addString(Res.getString(2));
           allProd.addElement(Res.getString(1));
		}
            Res.close();
            stmt.close();
            conn.close();
            } else System.out.println(access.getExceptionMessage());
	} catch (Exception e){
            new ExceptionDialog(e).setVisible(true);
            }

		return  allProduct;
	}


	/**
	 * Returns the recommended names of all compounds, offered as activator choices. The query has
	 * no role filter, so it yields the same names as getAllProduct.
	 */
	public  StringList  getAktivators() {
           
	try   {
		Connection conn = access.getConnection();
		java.sql.Statement stmt= access.createStmt(conn);
		
                       
		String sql= " SELECT Distinct compound.compoundid,BIOCHEMOBJNAME.NAME ";
		sql+="  FROM COMPOUND ,BIOCHEMOBJNAME  ";
		sql+=" where   ";
                    
		sql+="   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
		sql+="  and BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
		sql+=" order by BIOCHEMOBJNAME.NAME";

		
		

  		ResultSet Res= access.SQLSearch(sql,stmt);
        	if(Res   !=null) {
                          // The clear happens only after a successful search, so on failure the
                          // caller gets the previous contents back.
                          aktivators.clear();
                 while( Res.next()) {
	          aktivators.addString(Res.getString(2));

		}
		
		 Res.close();
		 stmt.close();
		 conn.close();
                } else System.out.println(access.getExceptionMessage());
			
		}catch (Exception e){
			new ExceptionDialog(e).setVisible(true);
		}
		return aktivators;
	}



	/**
	 * Same compound-name query as getAktivators, used for inhibitor choices; the list is cleared
	 * before the connection is opened, so a failed search returns it empty.
	 */
	public StringList getInhibitors() {

		inhibitors.clear();
		try   {
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
			
			String sql= " SELECT Distinct compound.compoundid,BIOCHEMOBJNAME.NAME ";
			sql+="  FROM COMPOUND ,BIOCHEMOBJNAME  ";
			sql+=" where   ";
			sql+="   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
			sql+="  and BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
			sql+=" order by BIOCHEMOBJNAME.NAME";



			ResultSet Res= access.SQLSearch(sql,stmt);
        		if (Res !=null) {
                        inhibitors.clear();
                    while( Res.next()) {
	        inhibitors.addString(Res.getString(2));

		}
		
		stmt.close();
		conn.close();
			} else System.out.println(access.getExceptionMessage());
		}catch (Exception e){
			new ExceptionDialog(e).setVisible(true);
		}
		return inhibitors;
	   }



	 /**
	  * Returns all pathway names in name order and records each name with its pathway id in
	  * pathnames. The static list means every instance sees the same refill.
	  */
	 public StringList getAllPathwayName() {

	    allPathwayName.clear();
		String  sq= " SELECT N.NAME, B.BIOCHEMPATHID  FROM BIOCHEMPATH B, BIOCHEMOBJNAME N ";
		sq+=" WHERE B.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ ";
		sq+=" and N.NAMETYPE='Recommended' ";
		sq+=" ORDER BY N.NAME ";



    		try {

			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
                      // Only this method guards against createStmt returning null; the message is
                      // printed and the cleared list is returned.
                      if (stmt==null) {
			System.out.println(access.getExceptionMessage());
                        } else {
        			ResultSet Res= access.SQLSearch(sq,stmt);
        			if(Res !=null) {
                              while( Res.next()) {
                                 String pathname = Res.getString(1);
                                 allPathwayName.addString(pathname);
                                 pathnames.put(pathname,Res.getString(2));
                              }

            			Res.close();
				stmt.close();
				conn.close();
			    } else  System.out.println(access.getExceptionMessage());
		    }
		} catch (Exception e) {e.printStackTrace();new ExceptionDialog(e).setVisible(true);}

		return allPathwayName;
	 }

	/**
	 * Finds reactions by substrates or by products, never both in one call. When reactantList is
	 * non-empty, only its size is read, and the compound ids come from the lookup dialog's
	 * selected indexes mapped through QueryPanel.vec. Otherwise each product name becomes an
	 * exact-name subquery, and the subqueries are intersected. The matching ids become
	 * ReactionOrcl entries in searchReactionList.
	 */
	public  ReactionList getSearchReactantinAllReaction(ArrayList reactantList,ArrayList producttList){
         

       Vector  vecOfIdOfproduct = new Vector();
       Vector  vecOfIdOfreactant = new Vector();
       Vector   allReactInReactView = new Vector();
       Vector   veefintegerreact = new Vector();



       String sqlR="";
       String sqlint ="";
       String sqlint1 ="";
       String sqlP="";
       String fin=" ";



	searchReactionList.clear();

	// Reactants take precedence: products are searched only when reactantList is empty.
	if(reactantList.size()!=0) {
            
		try{

                
				HashSet hs =new HashSet(200);

 	                 // LookupDialog.item holds selected indexes into QueryPanel.vec, so both
 	                 // static values must be set by the dialog before this call.
 	                 for(int a=0;a<LookupDialog.item.length;a++) {
                          v1.add(QueryPanel.vec.get(LookupDialog.item[a]));
                           }
	        

				// hs is fresh and empty here, so the add succeeds for any non-empty list and the
				// loop always runs.
				if(hs.add(String.valueOf(reactantList.size()))) {

                                        Object id;
                                        
                         // one query per selected compound, combined with Intersect
                         for(int j=0;j<v1.size();j++) {
                         id=v1.get(j);

								
                                                                
								sqlR="";
								sqlR+=" SELECT unique GENREACTIONCOMPROLE.REACTIONID ";
								sqlR+=" FROM GENREACTIONCOMPROLE , COMPOUND , BIOCHEMOBJNAME";
								sqlR+=" where  GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
								sqlR+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";  
								sqlR+=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Substrate' ";
								sqlR+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
								// The id is concatenated unquoted, matching the numeric compound
								// id column.
								sqlR+=" and COMPOUND.COMPOUNDID ="+id;
								
								
								
				 				// The set has just received an element, so hasNext is true and the
				 				// Intersect assembly below is the path taken.
				 				Iterator  it=hs.iterator();

                              if(it.hasNext()) {
                              
				 				// Trace for ids A, B, C: after A the string is QA Intersect; after
				 				// B it is QB Intersect QA Intersect; the last step appends QC,
				 				// giving QB Intersect QA Intersect QC. A single id gives QA alone.
				 				// Intersect ignores order, so the mixed order does not change the
				 				// result.
				 				if (j+1==v1.size()) {
										sqlint+=sqlR;
                                                                               } else {
										sqlint=sqlR +"  "+"Intersect"+sqlint;
									   }
			}  else 
                    sqlint=sqlR;
						
						 }
                    // v1 is static, so clearing it here keeps the next call from reusing this
                    // selection.
                    v1.clear();
        }
		
			
			// One statement carries the whole intersected query, so only reactions using every
			// selected compound as a substrate come back.
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
			ResultSet res= access.SQLSearch(sqlint,stmt);
                        if (res !=null) {
			while (res.next()) {
                        int id = res.getInt(1);
                  
                	vecOfIdOfreactant.add(new Integer(id));
			}
                       } else System.out.println(access.getExceptionMessage());
				
			stmt.close();
			conn.close();
			
		
		} catch (Exception e) {	new ExceptionDialog(e).setVisible(true);}
	}
		else if( producttList.size()!=0) { 
                           // Re-checks the outer condition; the branch is entered only with at
                           // least one product name.
                           if(producttList.size()!=0){
		try {
                    
                      for(int i=0;i<producttList.size();i++) {
                      String s = producttList.get(i).toString();
		      String s1=sqlEscape(s);
		        
		      
				
			// Trace for names P and Q: "QP Intersect QQ", the reactions where both appear as
			// products. The names are matched exactly, so case and spelling must equal the
			// recommended name.
			if(i>0) sqlP+=" Intersect ";
			sqlP+= " SELECT unique GENREACTIONCOMPROLE.REACTIONID ";
			sqlP+=" FROM GENREACTIONCOMPROLE , COMPOUND , BIOCHEMOBJNAME";
			sqlP+=" where  GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
			sqlP+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";  
			sqlP+=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Product' ";
			sqlP+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
			sqlP+=" and  BIOCHEMOBJNAME.NAME='"+s1+"'";







                      }
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);
			ResultSet res= access.SQLSearch(sqlP,stmt);
                        if(res !=null) {
			while(res.next()) {
			int id = res.getInt(1);
			
                	vecOfIdOfproduct.add(new Integer(id));
                        }
			} else System.out.println(access.getExceptionMessage());
			
			stmt.close();
			conn.close();
		} catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}

		}
        
	}
         

	
		// With only substrate ids found, they become the result.
		if (vecOfIdOfproduct.size()==0 && vecOfIdOfreactant.size()!=0){
			for (int i=0; i<vecOfIdOfreactant.size(); i++) {
				Reaction r =new ReactionOrcl (((Integer)vecOfIdOfreactant.elementAt(i)).intValue());
				searchReactionList.addReaction(r);
			}
		}	
		 else if((vecOfIdOfreactant.size()==0 ||vecOfIdOfproduct.size()==0)){ 
				for (int i=0; i<vecOfIdOfproduct.size(); i++) {
					Reaction r = new ReactionOrcl (((Integer)vecOfIdOfproduct.elementAt(i)).intValue());
					searchReactionList.addReaction(r);
				}
		 }
		 else {
			Vector num = new Vector(); 

			try {
				
				
				// When both id sets are non-empty, the two assembled statements are intersected in
				// one more query.
				fin=sqlint+ "intersect"+sqlP;
				
				Connection conn = access.getConnection();
				java.sql.Statement stmt= access.createStmt(conn);
				ResultSet res= access.SQLSearch(fin,stmt);

				if(res !=null) {
                                    

				while( res.next()) {
				int id = res.getInt(1);
				
                               num.add(new Integer(id));
                        }
                        } else System.out.println(access.getExceptionMessage());
                               stmt.close();
		               conn.close();
				
			} catch (Exception e) {
                           new ExceptionDialog(e).setVisible(true);}
			if (num.size()!=0) {
				for (int x=0;x<num.size(); x++) {
					Reaction r =new ReactionOrcl (((Integer)num.elementAt(x)).intValue());
					searchReactionList.addReaction(r);
				}
			}
		}

		return searchReactionList;
	}
        
         
    

	/**
	 * Returns the reactions that belong to every named pathway, matched by exact recommended name,
	 * built as one Intersect chain. The chain is built only when organismList is empty; the query
	 * then runs with whatever sqlint holds.
	 */
	public  ReactionList getSearchPathway(ArrayList listOfName, ArrayList organismList){

	 String  sql =""; 
	 String   sqlint=" ";
        
            
	pathway.clear();


	// getReactionSpOrganism delegates here only with an empty organism list, so this is the branch
	// that path takes.
	if (organismList.size()==0){
                      
		HashSet hs =new HashSet(200);
		
		// A fresh set, so this add succeeds and the loop runs for each listed pathway.
		if(hs.add(String.valueOf(listOfName.size()))) {
			
                          for (int i=0; i<listOfName.size(); i++){      
					   			   
			   String ln=listOfName.get(i).toString();
                                                    
			   sql = "";
			   sql+="  SELECT  unique(REACTION.REACTIONID)";
			   sql+="   FROM BIOCHEMPATH , REACTPATHREP ,REACTION,BIOCHEMOBJNAME ";
			   sql+="   where ";
			   sql+="   BIOCHEMPATH.BIOCHEMPATHID = REACTPATHREP.BIOCHEMPATHID ";
			   sql+="   and  REACTPATHREP.REACTIONID = REACTION.REACTIONID ";
	           sql+="   and  BIOCHEMPATH.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
			   sql+="   and  BIOCHEMOBJNAME.NAME='"  +sqlEscape(ln)+"' ";
			   sql+="  and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";
 			
 			   Iterator  it=hs.iterator();

                            if(it.hasNext()) {
   			 	     // Same assembly as the substrate chain: for P1, P2 the steps give Q1
   			 	     // Intersect, then Q1 Intersect Q2. sqlint starts as a single space, so one
   			 	     // name yields that space followed by Q1.
   			 	     if (i+1==listOfName.size()) { 
                                            sqlint+=sql;
				     } else {
                                            sqlint=sql +  "Intersect" + sqlint;
                                            }
			    } else 
                                sqlint=sql;
		         }
		}
	}
        
			

                try {
                        Connection  conn = access.getConnection();
                        java.sql.Statement stmt= access.createStmt(conn);
			System.out.println("sql is"+sqlint);
                        ResultSet res= access.SQLSearch(sqlint,stmt);
                        if(res !=null) {
                        while( res.next()) {
                        	
            		    Reaction r= new  ReactionOrcl(res.getInt(1));
                            pathway.addReaction(r);
                      }
                         } else System.out.println(access.getExceptionMessage());
			stmt.close();
			conn.close();
 		} catch (Exception e) {
            		new ExceptionDialog(e).setVisible(true);}
                                 
          return pathway;
	}
                           
 

	/**
	 * Returns reactions by organism. With no organisms it hands the pathway list to
	 * getSearchPathway. With pathways as well, it needs a catalysed match for every
	 * pathway/organism pair. With organisms alone, it intersects case-insensitive name-prefix
	 * matches, one per organism.
	 */
	public   ReactionList getReactionSpOrganism(ArrayList organismList, ArrayList pathwayList) {
         
        
                  
	organismlist.clear();
        String sqlint="";
        
        Vector organVector=new Vector();
        Vector organPath=new Vector();
        // An empty organism list skips everything below and returns getSearchPathway's result
        // instead.
        if (organismList.size()>0) {
      
			

String   sql="";
                   // Inside this block organismList is non-empty, so only a non-empty pathway list
                   // selects this branch.
                   if (pathwayList.size()!=0 || organismList.size()==0) {
                        for (int i=0; i<pathwayList.size(); i++) {
                        
                       

                    for (int j=0; j<organismList.size(); j++) {
			String organism1 = organismList.get(j).toString();
                        String pathway = pathwayList.get(i).toString();

			// One subquery per pathway/organism pair, joined by Intersect: 2 pathways by 2
			// organisms give 4 subqueries, and a reaction must be catalysed in each organism and
			// lie on each pathway.
			sql+=(sql.length()==0 ? "" : " Intersect ")+" SELECT unique(rep.REACTIONID)";
        		sql+=" FROM INDIVIDORGANISM i ,ORGANISM o ,BIOCHEMOBJNAME n1,BIOCHEMOBJNAME n2 ";
			sql+="  , CATALYTICREACTION c, REACTION r , BIOCHEMPATH b , REACTPATHREP rep  ";
			sql+=" WHERE  b.BIOCHEMPATHID = rep.BIOCHEMPATHID ";
			sql+=" AND rep.REACTIONID = r.REACTIONID ";
			sql+=" AND r.REACTIONID = c.REACTIONID";
			sql+=" AND i.ORGANISMID = o.ORGANISMID";
			sql+=" AND c.INDIVIDORGANISMID = i.INDIVIDORGANISMID";
			sql+=" AND o.METABIOCHEMOBJID = n1.NAMEOFBIOCHEMOBJ ";
			sql+=" AND b.METABIOCHEMOBJID=n2.NAMEOFBIOCHEMOBJ";

                        sql+=" AND n2.NAME="+"'"+sqlEscape(pathway)+"'";
			sql+=" AND n1.NAME="+"'"+sqlEscape(organism1)+"'";
			sql+=" AND n1.NAMETYPE='Recommended'";
						
                                       
 			} 
                        }
			
			try    {
				
				Connection conn = access.getConnection();
				java.sql.Statement stmt= access.createStmt(conn);
                                System.out.println("sql stmt is" + sql);
				ResultSet Res= access.SQLSearch(sql,stmt);
                                if(Res !=null) {
                                organismlist.clear();
				while(Res.next()) {
                                   		
    				    organPath.add(new Integer(  Res.getInt(1)));
            				
                                 }
				
				
				
                                } else System.out.println(access.getExceptionMessage());
				Res.close();
				stmt.close();
				conn.close();
				
			} catch (Exception e){ 
				new ExceptionDialog(e).setVisible(true);}
                                
                                              

		}  else {
                         
                HashSet hs =new HashSet(200);

                // hs is fresh, so the organism-only chain is always built when this branch is
                // reached.
                if(hs.add(String.valueOf(organismList.size()))) {

                for (int i=0; i<organismList.size(); i++)  {

                 String oneEntry=organismList.get(i).toString();

			sql="";
			sql+=" SELECT  unique(REACTION.REACTIONID) ";
			sql+=" FROM REACTION ,ORGANISM, CATALYTICREACTION ,INDIVIDORGANISM,BIOCHEMOBJNAME ";
			sql+="  where ";
			sql+=" REACTION.REACTIONID = CATALYTICREACTION.REACTIONID ";
			sql+=" and  INDIVIDORGANISM.ORGANISMID = ORGANISM.ORGANISMID ";
			sql+=" and  CATALYTICREACTION.INDIVIDORGANISMID = INDIVIDORGANISM.INDIVIDORGANISMID ";
			sql+=" and ORGANISM.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
			// Case-insensitive prefix match, so an entry matches every organism whose name starts
			// with it.
			sql+=" and Upper(BIOCHEMOBJNAME.NAME)like  Upper('"+sqlEscape(oneEntry)+"%')";
			sql+="  and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";
			

 			Iterator  it=hs.iterator();

                         if(it.hasNext()) { 
                            
				       // Same assembly as the other chains: the last subquery is appended, earlier
				       // ones are prepended before "Intersect".
				       if (i+1==organismList.size()) {
                      
                                                   sqlint  +=sql;
                                               
                                               } else 
                                          sqlint=sql +"Intersect" + sqlint;
                          } else sqlint=sql;

		    }
			try    {
				Connection conn = access.getConnection();;
				java.sql.Statement stmt= access.createStmt(conn);
                                 System.out.println("sql stmt is" + sqlint);
		     	ResultSet Res= access.SQLSearch(sqlint,stmt);
                                if(Res !=null) {
                                organismlist.clear();

				while( Res.next()) {
                                    
    				     organVector.add(new Integer(Res.getInt(1)));
                                 }
				
                                } else System.out.println(access.getExceptionMessage());
				stmt.close();
				conn.close();
				
			} catch (Exception e){ 
				new ExceptionDialog(e).setVisible(true);}

                }
          }
            } 	else return getSearchPathway(pathwayList,organismList);
            
            // Only one of the two vectors is filled on a given call, so an empty organVector means
            // the pathway/organism result is used.
            if (organVector.size()==0) {
                
			for (int i=0; i<organPath.size(); i++) {
				Reaction r =new ReactionOrcl (((Integer)organPath.elementAt(i)).intValue());
				organismlist.addReaction(r);
			}
		}else {  
                	for (int i=0; i<organVector.size(); i++) {
                        	Reaction r =new ReactionOrcl (((Integer)organVector.elementAt(i)).intValue());
                        	organismlist.addReaction(r);
			}
                 }
                    return organismlist;
           }

             
        

    /**
     * Returns reactions regulated by any of the named activators. Each name gets its own query and
     * connection, and all rows go into one list, so this is a union. A reaction matching two names
     * appears twice.
     */
    public ReactionList getSearchAktivator(ArrayList aktivatorlist)  {


	  aktivatorList.clear();
         int i=0;

       try {
                  
          	 // If one name's query throws, the loop stops there; reactions already added for
          	 // earlier names stay in the returned list.
          	 for(i=0;i<aktivatorlist.size();i++){ 
                  String s=aktivatorlist.get(i).toString();
         Connection     conn    =     access.getConnection();
         java.sql.Statement stmt = access.createStmt(conn);
         String sql="SELECT REACTION.REACTIONID ";
         sql+="  FROM REACTION ,CATALYTICREACTIONREGULATOR,COMPOUND,BIOCHEMOBJNAME where ";
         sql+="      REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID ";
         sql+=" and  CATALYTICREACTIONREGULATOR.CATALYSTCOMPOUNDID = COMPOUND.COMPOUNDID ";
         sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
         // Matches the regulator row through its catalyst compound id, and the name must equal the
         // recommended name exactly.
         sql+=" and  CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Activator' ";
		sql+=" and   BIOCHEMOBJNAME.NAME ='" +sqlEscape(s)+"'";
		sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";


         ResultSet Res= access.SQLSearch(sql,stmt);
           
          if(Res !=null) {
                   
                    
                        while( Res.next()) {
                   	      Reaction r =new ReactionOrcl(Res.getInt(1));
                   	      aktivatorList.addReaction(r);
                   	   }
                      	    
                     
              } else System.out.println(access.getExceptionMessage());

		Res.close();
		stmt.close();
		conn.close();
               
              }
        }catch (Exception e){new ExceptionDialog(e).setVisible(true);}

	return    aktivatorList;
  }



    		
    /**
     * Inhibitor counterpart of getSearchAktivator, with the same union of per-name queries and the
     * same stop-on-exception behaviour.
     */
    public ReactionList getSearchInhibitor(ArrayList inhibitorlist) {   

               		

        inhibitorList.clear();
           
         int i=0;

       try {

                  
          
          for(i=0;i<inhibitorlist.size();i++){       
                  String s=inhibitorlist.get(i).toString();

         Connection     conn    =     access.getConnection();
	 java.sql.Statement stmt = access.createStmt(conn);

	 String sql="SELECT REACTION.REACTIONID ";
         sql+="  FROM REACTION ,CATALYTICREACTIONREGULATOR,COMPOUND,BIOCHEMOBJNAME where ";
         sql+="      REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID ";
         sql+=" and  CATALYTICREACTIONREGULATOR.CATALYSTCOMPOUNDID = COMPOUND.COMPOUNDID ";
         sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
         // The role text compared here is 'Inhibitors', while getManuelInput compares 'Inhibitor'.
         sql+=" and  CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Inhibitors' ";
		sql+=" and   BIOCHEMOBJNAME.NAME ='" +sqlEscape(s)+"'";
		sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";
       

         ResultSet Res= access.SQLSearch(sql,stmt);
           
         if(Res !=null) {
                       
                   	while( Res.next()) {

                   	      Reaction r =new ReactionOrcl(Res.getInt(1));
                   	      inhibitorList.addReaction(r);

                   	   }

               } else System.out.println(access.getExceptionMessage());

		
              
                      
		Res.close();
		stmt.close();
		conn.close();

        }

 	}catch (Exception e){new ExceptionDialog(e).setVisible(true);}
         return   inhibitorList;
 }




	/**
	 * Runs a case-insensitive name-prefix search chosen by tableName ("Substrate", "Product",
	 * "pathway", "Activator", "Inhibitors") and returns the matching reactions. data is turned
	 * into text by sqlEscape. The tableName comparison is exact and case-sensitive.
	 */
	public ReactionList getManuelInput(Object data,String tableName) {

                String sql="";
		   		
                	if (tableName.equals("Substrate")) { 
                  
			sql+=" SELECT GENREACTIONCOMPROLE.REACTIONID ";
			sql+=" FROM GENREACTIONCOMPROLE , COMPOUND , BIOCHEMOBJNAME";
			sql+=" where   ";
			sql+="   GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
			sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";  
			// Upper on both sides makes the prefix test case-insensitive: data "glu" matches a
			// name starting "GLU" or "Glu".
			sql+=" and Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(data)+"%')";
			sql+=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Substrate' "; 
			sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 


                    				
                } 
				   else if (tableName.equals("Product")){ 
					sql+=" SELECT GENREACTIONCOMPROLE.REACTIONID ";
					sql+=" FROM GENREACTIONCOMPROLE , COMPOUND , BIOCHEMOBJNAME";
					sql+=" where   ";
					sql+="   GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
				  	sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";  
					sql+=" and Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(data)+"%')"; 
					sql+=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Product' ";
					sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 

                 							
                }else if (tableName.equals("pathway")){ 
                   	
					sql+=" SELECT  ";
					// Only the pathway form uses distinct; the compound and regulator forms can
					// repeat a reaction id once per matching row.
					sql+=" distinct(REACTION.REACTIONID) ";
                                        sql+=" FROM BIOCHEMPATH , REACTPATHREP ,";
					sql+="REACTION,BIOCHEMOBJNAME  where ";
					sql+="  BIOCHEMPATH.BIOCHEMPATHID = REACTPATHREP.BIOCHEMPATHID ";
					sql+="  and  REACTPATHREP.REACTIONID = REACTION.REACTIONID ";
					sql+="  and  BIOCHEMPATH.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";  
					sql+=" and Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(data)+"%')";
					sql+="  and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";

                                           

                }else if (tableName.equals("Activator")){ 
                           	// Unlike getSearchAktivator, these forms join the regulator compound
                           	// column rather than the catalyst compound column.
                           	sql ="SELECT REACTION.REACTIONID ";
                            	sql+="  FROM REACTION ,CATALYTICREACTIONREGULATOR,COMPOUND,BIOCHEMOBJNAME where ";
                                sql+="      REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID ";
            				    sql+=" and  CATALYTICREACTIONREGULATOR.REGULATORCOMPOUNDID = COMPOUND.COMPOUNDID ";
            				    sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
            				    sql+=" and  CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Activator' ";
            				    sql+=" and  Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(data)+"%')";
            				   sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";


                }else if (tableName.equals("Inhibitors")){ 
                           sql="SELECT REACTION.REACTIONID ";
                           sql+="  FROM REACTION ,CATALYTICREACTIONREGULATOR,COMPOUND,BIOCHEMOBJNAME where ";
                           sql+="      REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID ";
                           sql+=" and  CATALYTICREACTIONREGULATOR.REGULATORCOMPOUNDID = COMPOUND.COMPOUNDID ";
                           sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
                           sql+=" and  CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Inhibitor' ";
                           sql+=" and  Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(data)+"%')";
                           sql+=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended'";

                }

           	try {
	        
        		Connection conn = access.getConnection();;
        		java.sql.Statement stmt= access.createStmt(conn);
			ResultSet Res= access.SQLSearch(sql,stmt);
       			if(Res !=null) {
              	   // Cleared only once a result set exists, so the previous contents survive a
              	   // failed search.
              	   manuelUserInputList.clear();
       			   while( Res.next()) {
               		   Reaction r= new  ReactionOrcl(Res.getInt(1));

               		  manuelUserInputList.addReaction(r); 
             		}
       		} else System.out.println(access.getExceptionMessage());

			Res.close();
			stmt.close();
			conn.close();

		} catch (Exception e){ new ExceptionDialog(e).setVisible(true);}
	    return manuelUserInputList;
  }
 


   /**
    * Builds one combined query from the first reactant, the first product and the last enzyme
    * entry; further entries are ignored. Six combinations of empty and non-empty lists are
    * handled, each an Intersect of prefix searches. With no reactant and no product, status stays
    * false and an empty new list is returned.
    */
   public ReactionList getQuery(ArrayList reactantList,ArrayList productlist,ArrayList enzymeList) {

     String   ezEntry="";
     String   sr="";
     String   sp="";
     String   sql="";
     boolean status=false;



     if (reactantList.size()!=0 && productlist.size()==0 && enzymeList.size()==0){
          
          sr=reactantList.get(0).toString();
          sql ="  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          // The joins to ENZREACTION and ECCLASSIFICATION keep only reactions that have an EC
          // class. Without DISTINCT, this single-part form can return a reaction once per matching
          // row, while the Intersect forms return each id once.
          sql +=" FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION  where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" and   Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sr)+"%')"; 
          sql +=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Substrate' "; 
          sql +=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 
          status =true;
      }
     else if (reactantList.size()!=0 &&  productlist.size()!=0 && enzymeList.size()==0){

          sr=reactantList.get(0).toString();
          sp=productlist.get(0).toString();

          sql ="  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql +=" FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION  where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" and   Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sp)+"%')"; 
          sql +=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Product' "; 
          sql +=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 

          // Reactions where the product name prefix appears as a product and the reactant prefix
          // appears as a substrate.
          sql +=" Intersect ";


          sql +=" " + "  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql +=" " + "FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION ";
          sql +=" " + "where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" " + "and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" " + "and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" " + "and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" " + "and  Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sr)+"%')";
          sql +=" " + "and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Substrate' ";
          sql +=" " + "and  BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
           status =true;
      }
      else if (reactantList.size()!=0 &&  productlist.size()==0 && enzymeList.size()!=0){

         sr=reactantList.get(0).toString();
         // The last enzyme entry is used, the most specific one picked when entries are added in
         // selection order.
         ezEntry=enzymeList.get(enzymeList.size()-1).toString();

          sql ="  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql +=" FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION  where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" and   Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sr)+"%')"; 
          sql +=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Substrate' "; 
          sql +=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 

          sql +=" Intersect ";

          sql +=" " + " SELECT  ENZREACTION.REACTIONID ";
          sql +=" FROM ENZREACTION,ECCLASSIFICATION,BIOCHEMOBJNAME";
          sql +=" where  ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and    ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          // The enzyme part matches the recommended name of the EC class by prefix, not the class
          // id.
          sql +=" and    Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(ezEntry)+"%')"; 
          sql +=" and    BIOCHEMOBJNAME.NAMETYPE='Recommended'"; 
          status =true;

      }
     else if (reactantList.size()==0 &&  productlist.size()!=0 && enzymeList.size()==0){

         sp=productlist.get(0).toString();

          sql ="  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql +=" FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION  where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" and   Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sp)+"%')"; 
          sql +=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Product' "; 
          sql +=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 

          status =true;

     }
      else if (reactantList.size()==0 &&  productlist.size()!=0 && enzymeList.size()!=0) {

         sp=productlist.get(0).toString();
          ezEntry=enzymeList.get(enzymeList.size()-1).toString();

          sql ="  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql +=" FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION  where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" and   Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sp)+"%')"; 
          sql +=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Product' ";
          sql +=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 

          sql +=" Intersect ";

          sql +=" " + " SELECT  ENZREACTION.REACTIONID ";
          sql +=" FROM ENZREACTION,ECCLASSIFICATION,BIOCHEMOBJNAME";
          sql +=" where  ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and    ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and    Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(ezEntry)+"%')"; 
          sql +=" and    BIOCHEMOBJNAME.NAMETYPE='Recommended'"; 
         status =true;

      }
     else if (reactantList.size()!=0 &&  productlist.size()!=0 && enzymeList.size()!=0) {

         sr=reactantList.get(0).toString();
         sp=productlist.get(0).toString();
         ezEntry=enzymeList.get(enzymeList.size()-1).toString();

          sql ="  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql +=" FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION  where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql +=" and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql +=" and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql +=" and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql +=" and   Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sp)+"%')"; 
          sql +=" and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Product' ";
          sql +=" and  BIOCHEMOBJNAME.NAMETYPE='Recommended' "; 

          sql +=" Intersect ";

          sql+=" " + "  SELECT GENREACTIONCOMPROLE.REACTIONID ";
          sql+=" " + "FROM GENREACTIONCOMPROLE,COMPOUND,BIOCHEMOBJNAME,ENZREACTION,ECCLASSIFICATION ";
          sql+=" " + "where GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID ";
          sql+=" " + "and   COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql+=" " + "and   ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql+=" " + "and   GENREACTIONCOMPROLE.REACTIONID = ENZREACTION.REACTIONID  ";
          sql+=" " + "and  Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(sr)+"%')";
          sql+=" " + "and  GENREACTIONCOMPROLE.ROLEDESCRIPTION='Substrate' ";
          sql+=" " + "and  BIOCHEMOBJNAME.NAMETYPE='Recommended' ";

          sql+=" Intersect ";

          sql+=" " + " SELECT  ENZREACTION.REACTIONID ";
          sql+=" " + "FROM ENZREACTION,ECCLASSIFICATION,BIOCHEMOBJNAME";
          sql+=" " + "where  ENZREACTION.ECCLASSID = ECCLASSIFICATION.ECCLASSID ";
          sql+=" " + "and    ECCLASSIFICATION.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
          sql+=" " + "and    Upper(BIOCHEMOBJNAME.NAME) like Upper('"+sqlEscape(ezEntry)+"%')"; 
          sql+=" " + "and    BIOCHEMOBJNAME.NAMETYPE='Recommended'"; 
          status =true;
      }

     // A new list on each call, so unlike the other search methods this result is not reused by
     // later calls.
     ReactionList  queryList = new ReactionList();

	// status is set only by the six recognised combinations, so other inputs skip the database.
	if (status) {
		try {
					Connection conn = access.getConnection();
					java.sql.Statement stmt=   access.createStmt(conn);

					ResultSet res= access.SQLSearch(sql,stmt);
					if(res !=null) {
                                        queryList.clear();
					while(res.next()){

					Reaction re =new ReactionOrcl(res.getInt(1));
					queryList.addReaction(re);

                    }

		    } else System.out.println(access.getExceptionMessage());
		   		
			res.close();  	   
			stmt.close();
			conn.close();

	      }catch (Exception e) {new ExceptionDialog(e).setVisible(true);}
	}
	return queryList;
 }
 

                               
  /**
   * Dispatches on the exact type label to the matching builder, passing every list through. Each
   * builder uses only the lists that apply to its result kind.
   */
  public ArrayList getReactions(
			ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type)
	{
	
	if (type.equals("Reactions")) {
		return queryReactions(reactantlist,productlist,pathwayList,enzymeList,organismlist,genelist,proteinlist,catalystlist,type);
	}
	if (type.equals("Compounds")) {
		return queryCompounds(reactantlist,productlist,pathwayList,enzymeList,organismlist,genelist,proteinlist,catalystlist,type);
	}
	if (type.equals("Enzymes")) {
		return queryEnzymes(reactantlist,productlist,pathwayList,enzymeList,organismlist,genelist,proteinlist,catalystlist,type);
	}
	if (type.equals("Proteins")) {
		return queryProteins(reactantlist,productlist,pathwayList,enzymeList,organismlist,genelist,proteinlist,catalystlist,type);
	}
	if (type.equals("Genes")) {
		return queryGenes(reactantlist,productlist,pathwayList,enzymeList,organismlist,genelist,proteinlist,catalystlist,type);
	}
	if (type.equals("Compounds as Catalysts")) {
		return queryCatalyst(reactantlist,productlist,pathwayList,enzymeList,organismlist,genelist,proteinlist,catalystlist,type);
	}

	// Any other label shows a dialog and then throws, so callers get an exception rather than an
	// empty list.
	JOptionPane.showMessageDialog(null,"Query "+type+" not yet implemented");
	throw new RuntimeException("unknown query type: "+type);
   }

    // fills the template for every entry and adds it (or its negation) as an intersect part
    void addToQuery(QueryAssembler queryfrag, ArrayList list, String template, Hashtable lookup,String type)
    {
	// Entries must be Searchentry objects; each one adds one fragment, so the fragments of all
	// lists combine as one intersection.
	for (int i=0; i<list.size(); i++) {
		Searchentry entry = (Searchentry) list.get(i);
		String posquery = template;
		// <NAME> becomes the id that lookup gives for the entry's name. A name missing from lookup
		// gives the text "null". replaceAll treats $ and backslash in the id as replacement
		// syntax.
		if(lookup != null) 
			posquery = posquery.replaceAll("<NAME>","" + lookup.get(entry.Name));
		// <COMPLIST> is filled from CompoundOrcl.getSubCompoundsList for the looked-up compound
		// id, so a compound matches together with its listed sub-compounds.
		if (posquery.indexOf("<COMPLIST>") != -1) {
			String complist = CompoundOrcl.getSubCompoundsList("" + lookup.get(entry.Name));
			posquery = posquery.replaceAll("<COMPLIST>",complist);
		}
		// A name ending in a dot is a partial EC number and becomes a prefix: "1.2." turns into
		// LIKE '1.2.%'. A full number is compared without a wildcard.
		if(entry.Name.endsWith(".")) {
			posquery = posquery.replace("<EC>",sqlEscape(entry.Name)+"%");
		} else posquery = posquery.replace("<EC>",sqlEscape(entry.Name));
		
		// Templates with <ORGANISM> need a valid orgList from setOrgList; otherwise the stored
		// message is shown and the query aborts with RuntimeException.
		if (posquery.indexOf("<ORGANISM>") != -1) {
			if (orgList == null) {
                  JOptionPane.showMessageDialog(null,msg);
			throw new RuntimeException(msg);
			}
			posquery = posquery.replaceAll("<ORGANISM>",orgList);
		}
			
		// display true means include; false wraps the fragment in NOT IN over the result type's
		// base table, keeping everything that does not match.
		if (entry.display)
			queryfrag.addIntersect(posquery);
		else {
			// The type label picks the table and key column for the exclusion, and must equal the
			// label runBigQuery uses to build objects.
			if(type.equals("Enzymes")) 
				queryfrag.addIntersect("select ecclassid from ecclassification where ecclassid not in ("+posquery+")");
			else if (type.equals("Reactions")) 
				queryfrag.addIntersect("select reactionid from reaction where reactionid not in ("+posquery+")");
			else if (type.equals("Compounds")) 
				queryfrag.addIntersect("select compoundid from compound where compoundid not in ("+posquery+")");
			else if (type.equals("Proteins")) 
				queryfrag.addIntersect("select compoundid from PROTEINPEPTIDE where compoundid not in ("+posquery+")");
			else if (type.equals("Genes")) 
				queryfrag.addIntersect("select geneid from gene where geneid not in ("+posquery+")");
			else if (type.equals("Compounds as Catalysts")) 
				queryfrag.addIntersect("select compoundid from compound where compoundid not in ("+posquery+")");
			else throw new RuntimeException("unknown QUERY type");
		}
	}
   }

   /**
    * IN-list of organism ids for <ORGANISM> templates, set by setOrgList; null means that kind of
    * fragment cannot be built.
    */
   String orgList;
   /**
    * Reason shown to the user when orgList is null.
    */
   String msg;

   /**
    * Builds orgList from the organism entries before any fragment is added; each query builder
    * calls it first, because addToQuery reads orgList and msg.
    */
   void setOrgList(ArrayList organismList)
   {
  	// With no organisms, only templates needing <ORGANISM> fail later; the others still work.
  	if(organismList.size() == 0) {
		msg = "You must first select an organism for this kind of query";
		orgList = null;
		return;
	}
	String res = "";
	for (int i=0; i<organismList.size(); i++) {
		Searchentry entry=(Searchentry)organismList.get(i);
		// A negated organism cannot be turned into an IN-list, so any excluded entry disables
		// <ORGANISM> templates for this query.
		if (!entry.display) {
			msg = "Not organism is not allowed for this kind of query";
			orgList = null;
			return;
		}
		// Each name is resolved through GlobalTable.getOrganismTypes and followed by a comma.
		res+= GlobalTable.getOrganismTypes().get(entry.Name)+",";
	}
	// Drops the trailing comma and adds parentheses: ids 7 and 9 give "(7,9)".
	orgList = "("+res.substring(0,res.length()-1)+")";
   }



    /**
     * Finds compounds acting as catalysts from the substrate, product, pathway and organism
     * criteria via reactview; the enzyme, gene, protein and catalyst lists are ignored.
     */
    ArrayList queryCatalyst(ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type)
    {
	QueryAssembler queryfrag = new QueryAssembler();
	setOrgList(organismlist);
	addToQuery(queryfrag,reactantlist,"select distinct(catalyst) from reactview where   compoundid in <COMPLIST> and roledescription='Substrate'",GlobalTable.getCompounds(),"Compounds as Catalysts");
	addToQuery(queryfrag,productlist,"select distinct(catalyst) from reactview where   compoundid in <COMPLIST> and roledescription='Product'",GlobalTable.getCompounds(),"Compounds as Catalysts");
	addToQuery(queryfrag,pathwayList,"select distinct(catalyst) from reactview where  biochempathid=<NAME>",GlobalTable.getBiochempathway(),"Compounds as Catalysts");
	addToQuery(queryfrag,organismlist,"select distinct(catalyst) from reactview where   organismid=<NAME>",GlobalTable.getOrganismTypes(),"Compounds as Catalysts");
	return runBigQuery(queryfrag,type);
    }



    /**
     * Finds genes by pathway, organism and EC number; the EC criterion needs at least one
     * organism, because its template uses <ORGANISM>.
     */
    ArrayList queryGenes(ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type)
    {
	QueryAssembler queryfrag = new QueryAssembler();
	setOrgList(organismlist);
	addToQuery(queryfrag,pathwayList,"select distinct(geneid) from reactview where biochempathid=<NAME>",GlobalTable.getBiochempathway(),"Genes");
	addToQuery(queryfrag,organismlist,"select distinct(geneid) from protview where organismid=<NAME>",GlobalTable.getOrganismTypes(),"Genes");
	addToQuery(queryfrag,enzymeList,"select distinct(geneid) from protview where organismid in <ORGANISM> and ecclassid like '<EC>'",null,"Genes");
	
	return runBigQuery(queryfrag,type);
    }


    /**
     * Finds proteins by pathway, organism, EC number and gene; the EC and gene criteria are
     * limited to the selected organisms, so they need an organism list.
     */
    ArrayList queryProteins(ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type)
    {
	QueryAssembler queryfrag = new QueryAssembler();
	setOrgList(organismlist);
	addToQuery(queryfrag,pathwayList,"select distinct(proteinid) from reactview, protview where reactview.catalyst= protview.proteinid and  biochempathid=<NAME>",GlobalTable.getBiochempathway(),"Proteins");
	addToQuery(queryfrag,organismlist,"select distinct(proteinid) from protview where organismid=<NAME>",GlobalTable.getOrganismTypes(),"Proteins");
	addToQuery(queryfrag,enzymeList,"select distinct(proteinid) from protview where organismid in <ORGANISM> and ecclassid like '<EC>'",null,"Proteins");
	// The <NAME> here is the gene id from GlobalTable.getGene, combined with the organism IN-list.
	addToQuery(queryfrag,genelist,"select distinct(proteinid) from protview where organismid in <ORGANISM> and geneid=<NAME>",GlobalTable.getGene(),"Proteins");

	return runBigQuery(queryfrag,type);
    }


    /**
     * Finds EC class ids from compound roles, pathway, organism, protein and gene; the enzyme and
     * catalyst lists are not used for this result type.
     */
    ArrayList queryEnzymes(ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type)
    {
	QueryAssembler queryfrag = new QueryAssembler();

	setOrgList(organismlist);
	addToQuery(queryfrag,reactantlist,"select distinct(ecclassid) from reactview where compoundid in <COMPLIST> and roledescription='Substrate'",GlobalTable.getCompounds(),"Enzymes");
	addToQuery(queryfrag,productlist,"select distinct(ecclassid) from reactview where compoundid in <COMPLIST> and roledescription='Product'",GlobalTable.getCompounds(),"Enzymes");
	addToQuery(queryfrag,pathwayList,"select distinct(ecclassid) from reactview where biochempathid=<NAME>",GlobalTable.getBiochempathway(),"Enzymes");
	addToQuery(queryfrag,organismlist,"select distinct(ecclassid) from protview where organismid = <NAME>",GlobalTable.getOrganismTypes(),"Enzymes");
	addToQuery(queryfrag,proteinlist,"select distinct(ecclassid) from protview where proteinid=<NAME>",GlobalTable.getProteinpeptide(),"Enzymes");
	addToQuery(queryfrag,genelist,"select distinct(ecclassid) from protview where geneid=<NAME>",GlobalTable.getGene(),"Enzymes");

	return runBigQuery(queryfrag,type);
    }

    /**
     * Finds compounds linked to the given criteria; for substrate and product entries it returns
     * the other compounds in the same role within the same reactions.
     */
    ArrayList queryCompounds(ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type)
    {
	QueryAssembler queryfrag = new QueryAssembler();
	setOrgList(organismlist);
	// Worked reading: for substrate X, take each reaction where X is a substrate, then return its
	// other substrates; X itself is excluded by the <> test.
	addToQuery(queryfrag,reactantlist,"select distinct(compoundid) from reactview where reactionid in (select reactionid from reactview where compoundid = <NAME> and roledescription='Substrate') and compoundid <> <NAME> and roledescription='Substrate'",GlobalTable.getCompounds(),"Compounds");
	addToQuery(queryfrag,productlist,"select distinct(compoundid) from reactview where reactionid in (select reactionid from reactview where compoundid= <NAME> and roledescription='Product') and compoundid<> <NAME> and roledescription='Product'",GlobalTable.getCompounds(),"Compounds");
	addToQuery(queryfrag,enzymeList,"select distinct(compoundid) from reactview where ecclassid like '<EC>'",null,"Compounds");
	addToQuery(queryfrag,proteinlist,"select distinct(compoundid) from reactview where catalyst = <NAME>",GlobalTable.getProteinpeptide(),"Compounds");
	addToQuery(queryfrag,organismlist,"select distinct(compoundid) from reactview where organismid = <NAME>",GlobalTable.getOrganismTypes(),"Compounds");
	addToQuery(queryfrag,pathwayList,"select distinct(compoundid) from reactview where biochempathid = <NAME>",GlobalTable.getBiochempathway(),"Compounds");
	addToQuery(queryfrag,catalystlist,"select distinct(compoundid) from reactview where catalyst = <NAME>",GlobalTable.getCompounds(),"Compounds");

	return runBigQuery(queryfrag,type);
    }


   /**
    * Finds reaction ids matching every non-empty criterion list; this is the only builder that
    * uses all eight lists.
    */
   ArrayList queryReactions(ArrayList reactantlist,
			ArrayList productlist,
			ArrayList pathwayList,
			ArrayList enzymeList,
			ArrayList organismlist,
			ArrayList genelist,
			ArrayList proteinlist,
			ArrayList catalystlist,
			String type) 
   {
	QueryAssembler queryfrag = new QueryAssembler();
	setOrgList(organismlist);

	addToQuery(queryfrag,reactantlist,"select distinct(reactionid) from reactview where ROLEDESCRIPTION='Substrate' and compoundid in <COMPLIST>",GlobalTable.getCompounds(),"Reactions");
	addToQuery(queryfrag,productlist,"select distinct(reactionid) from reactview where ROLEDESCRIPTION='Product' and compoundid in <COMPLIST>",GlobalTable.getCompounds(),"Reactions");
	addToQuery(queryfrag,pathwayList,"select distinct(reactionid) from reactview where biochempathid = <NAME>",GlobalTable.getBiochempathway(),"Reactions");
	addToQuery(queryfrag,enzymeList,"select distinct(reactionid) from reactview where ECCLASSID like '<EC>'",null,"Reactions");
	addToQuery(queryfrag,organismlist,"select distinct(reactionid) from reactview where organismid = <NAME>",GlobalTable.getOrganismTypes(),"Reactions");
	addToQuery(queryfrag,genelist,"select distinct(reactionid) from reactview where GENEID = <NAME>",GlobalTable.getGene(),"Reactions");
	addToQuery(queryfrag,proteinlist,"select distinct(reactionid) from reactview where catalyst = <NAME>",GlobalTable.getProteinpeptide(),"Reactions");
	addToQuery(queryfrag,catalystlist,"select distinct(reactionid) from reactview where catalyst = <NAME>",GlobalTable.getCompounds(),"Reactions");

	return runBigQuery(queryfrag,type);
   } 

    /**
     * Runs the assembled intersection and wraps each id as the object kind named by type, in row
     * order.
     */
    ArrayList runBigQuery(QueryAssembler queryfrag, String type)
    {
	// With no fragments there is nothing to intersect, so an empty list is returned without
	// touching the database.
	if (queryfrag.intersect.size() == 0) return new ArrayList();

	String sql= queryfrag.toSQL();
	System.out.println(sql);
        ArrayList queryList = new ArrayList();
				try {
					
                                    
				Connection conn = access.getConnection();;
				java.sql.Statement stmt= access.createStmt(conn);
				ResultSet res= access.SQLSearch(sql,stmt);
                                if(res !=null) {
                                    queryList.clear();
                                while(res.next()){

                                	Object o;

                                	if (type.equals("Reactions")) {
                                        	o = new ReactionOrcl((res.getInt(1)));
					}
                                	else if (type.equals("Compounds")) {
                                  	      o = new CompoundOrcl((res.getInt(1)));
					}
                                	else if (type.equals("Enzymes")) {
               				   	// EC class ids are text, so enzymes are built from getString,
               				   	// while the other kinds use integer ids.
               				   	o = new EnzymeOrcl((res.getString(1)));
					}
                                	else if (type.equals("Proteins")) {
                                        	o = new ProteinPeptideOrcl((res.getInt(1)));
			
					}
                                	else if (type.equals("Genes")) {
                                        	o = new GeneOrcl((res.getInt(1)));
					}
                                	else if (type.equals("Compounds as Catalysts")) {
                                        	o = new CompoundOrcl((res.getInt(1)));
					} else {
                    				throw new RuntimeException("unknown query type: "+type);
					}
                                	queryList.add(o);
					}

		                         } else System.out.println(access.getExceptionMessage());

					res.close();  	   
					stmt.close();
					conn.close();
                                              
			  }catch(Exception i){
				// Unlike most methods here, a failure is only printed, and the rows read before
				// the failure are still returned.
				i.printStackTrace();
	  		}
	  return queryList;
    }


	/**
	 * Returns TableEntry(id, name) for each compound of type Molecule, AtomicIon or
	 * GeneralCompound, ordered by name, and records each name with its id in compnames.
	 */
	public  ArrayList getAllCompounds() {
        

        ArrayList  allCompoundNames = new ArrayList();
        		try   {
			Connection conn = access.getConnection();
			java.sql.Statement stmt= access.createStmt(conn);

			String local_sql=" SELECT Distinct compound.compoundid, BIOCHEMOBJNAME.NAME ";
                                local_sql+="  FROM COMPOUND ,BIOCHEMOBJNAME  ";
                                local_sql+=" where  ";
                                // The type filter leaves out other compound types, so this list
                                // can be shorter than getNameOfAllReactant's.
                                local_sql+=" (COMPOUND.COMPOUNDTYPE='Molecule' or COMPOUND.COMPOUNDTYPE='AtomicIon' or COMPOUND.COMPOUNDTYPE='GeneralCompound') ";
                                local_sql+=" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ ";
                                local_sql+=" and BIOCHEMOBJNAME.NAMETYPE='Recommended' ";
                                local_sql+=" order by BIOCHEMOBJNAME.NAME";


        ResultSet Res= access.SQLSearch(local_sql,stmt);
                if(Res !=null) {
                    while( Res.next()) {
                    String name = Res.getString(2);
                    String id = Res.getString(1);
                    TableEntry elem=new TableEntry(id,name);
                    allCompoundNames.add(elem);
                    // Maps name to id, the reverse of the entry's order; a name shared by two
                    // compounds keeps the last id read.
                    compnames.put(name,id);
                    
			}



                Res.close();
		stmt.close();
		conn.close();
                } else System.out.println(access.getExceptionMessage());

				
			}catch (Exception e){
				new ExceptionDialog(e).setVisible(true);
	 		}
		return allCompoundNames;
	}

	// doubles single quotes so a value can sit inside an SQL string literal
	private static String sqlEscape(Object value) {
		// String.valueOf turns null into the text "null". Only quotes are changed, so "it's"
		// becomes "it''s" while % and _ keep their LIKE meaning.
		return String.valueOf(value).replace("'", "''");
	}

}
