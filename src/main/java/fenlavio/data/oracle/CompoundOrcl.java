/*
 * Reads one compound's data from a relational database through the shared OracleQuery helper and
 * exposes it through the Compound interface. The int constructor stores the compound id and loads
 * only the recommended name; most other getters run a fresh query keyed by that id on each call
 * and keep the result in an instance field, which is returned even when the query fails. The
 * reaction-list getters take a recommended name instead, refill a per-instance list from the
 * result rows and wrap each reaction id in a ReactionOrcl. Static methods refill class-wide lists
 * of compound types and of the compounds of one type, and walk the classification table
 * recursively to collect subcompound ids. Exceptions inside the try blocks are shown in an
 * ExceptionDialog rather than passed to the caller.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundAsActivatorList;
import fenlavio.data.list.CompoundAsCatalystList;
import fenlavio.data.list.CompoundAsInhibitorsList;
import fenlavio.data.list.CompoundAsProductList;
import fenlavio.data.list.CompoundAsReactantList;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.CompoundinAllReactiontList;
import fenlavio.data.list.StringList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Creates an instance of CompoundOrcl from Database for the implemented
 * Compound interface.
 */
public class CompoundOrcl implements Compound {

	/**
	 * Returns the recommended chemical name of this compound
	 */
	public String toString() {
		// The name comes only from the constructor, so an instance made with the no-argument
		// constructor prints as the initial empty name.
		return getRecommendedChemName();
	}

	
	/**
	 * Shared by every caller: getCompoundType clears and refills this same object, so a list
	 * obtained earlier changes when the method runs again.
	 */
	public static StringList compoundType = new StringList();
	
	/**
	 * The field has the same name as its type. getnameOfAllComound fills it row by row together
	 * with nameOfCompound, so position i in both lists refers to the same query row.
	 */
	public static CompoundList CompoundList = new CompoundList();
	/**
	 * One helper serves all instances and static methods; each query asks it for its own
	 * connection and statement.
	 */
	static OracleQuery access = new OracleQuery();
	/**
	 * Kept index-aligned with CompoundList and returned by getnameOfAllComound.
	 */
	private static StringList nameOfCompound=new StringList();
	/**
	 * Key placed into every id-based query; it stays 0 when the no-argument constructor is used.
	 */
	int CompID=0;	
	private String name ="";	
	private StringList alternateChemName=new StringList(); 
	/**
	 * These cache fields hold the last value read. When a query returns no rows or fails, the
	 * field keeps its previous value, which starts as empty.
	 */
	private String compoundSource="";
	private String compoundCasNumber="";
	private String compoundReference="";
	private String smilesString="";
	private String molWt="";
	private String molUnit="";
	private String molWtUnit="";
	private String charge="";
	private String redox="";
	private String num="";
	/**
	 * Written by getCompoundID as a side effect.
	 */
	public int id;
	public String complexCompID="";
	/**
	 * Each reaction list is created once per instance and cleared and refilled by its getter, so
	 * every call returns the same object.
	 */
	private CompoundAsProductList compoundAsProduct=new CompoundAsProductList();
	private CompoundAsReactantList compoundAsReactant=new CompoundAsReactantList();
	private CompoundinAllReactiontList compoundinAllReactions=new CompoundinAllReactiontList();
	private CompoundAsCatalystList compoundAsCatalystList=new CompoundAsCatalystList();
	private CompoundAsActivatorList compoundAsActivatorList=new CompoundAsActivatorList();
	private CompoundAsInhibitorsList CompoundAsInhibitorsList=new CompoundAsInhibitorsList();
	private String formel="";
	private String formel2="";
	private int index=0;
	private int ende=0;
	private char Zeichen;
	private char Zahl;
	private int pos=0;
	
	/**
	 * Leaves CompID at 0 and the name empty, so the id-based getters then query for compound 0.
	 */
	public CompoundOrcl()
	{
		
	}
	/**
	 * Creates a new compoundOrcl instance
	 * 
	 * @param	chemcompID	ChemCompID
	 */
	public CompoundOrcl(int chemcompID )
	{
		
		// Must be set before the SQL is built, because the query text embeds it.
		CompID = chemcompID;
		try
		{	
			// Joins the compound to its name rows through metabiochemobjID and keeps only the
			// 'Recommended' type. If several such rows exist, the loop below leaves the last one
			// in name.
			String sql = "Select N.Name from Compound C, Biochemobjname N  where C.compoundID="
					+ CompID
					+ " and N.NameofBiochemobj= C.metabiochemobjID  "
					+ " and N.nametype = 'Recommended' ";
			Connection conn = access.getConnection(); 		
			
			Statement stmt = access.createStmt(conn);
            	// Without a statement only the helper's message is printed, and the name stays
            	// empty.
            	if (stmt == null) {
                	System.out.println(access.getExceptionMessage());
            	}
			else
			{
               		// A null result also leaves the name empty.
               		ResultSet Res = access.SQLSearch(sql, stmt);
				if(Res != null) 
				{			
					while (Res.next()) 
					{
						
						name = Res.getString(1);
						
					}
					
					// Closing happens only on this success path, after all rows are read.
					Res.close();
					stmt.close();
					conn.close();
										
										
				}
				else
				{
					System.out.println(access.getExceptionMessage());
				}			

			}
		
			
		}
		catch (Exception e)
		{
			// Any exception is shown in a dialog and the constructor still returns, with whatever
			// name was read so far.
			new ExceptionDialog(e).setVisible (true); 
		}
	}
	

// -----for getting all ids of reaction compounds-------------------------

	public int getCompoundID(){
		  	// Copies CompID into the public id field before returning it.
		  	id=CompID;
		  	return id;
		
	}

	/**
	 * Returns the recommended names of all compounds whose COMPOUNDTYPE equals type, ordered by
	 * name, and rebuilds CompoundList with one CompoundOrcl per row. Each CompoundOrcl constructor
	 * opens its own connection to read its name, so n rows cost n + 1 queries. The type is passed
	 * through escapeLiteral, so for example sugar's becomes 'sugar''s' inside the SQL.
	 */
	public static List getnameOfAllComound(String type)
	{
		
		System.out.println("CompoundOrcl type "+type);
		String stype="select C.COMPOUNDID,N.name from COMPOUND C,Biochemobjname N  where C.COMPOUNDTYPE='"
						+escapeLiteral(type)+"'"
						+" and C.METABIOCHEMOBJID=N.NAMEOFBIOCHEMOBJ "
						+" and N.NAMETYPE='Recommended' order by N.name" ;
						
		try
		{
			Connection conn = access.getConnection();
        		Statement stmt = access.createStmt(conn);
        		ResultSet Res = access.SQLSearch(stype, stmt);
			// Both lists are cleared together before filling, so they stay aligned row for row.
			CompoundList.clear();
			nameOfCompound.clear();
			// Res is not checked for null here; a null result makes next() throw a
			// NullPointerException, which the catch below shows in a dialog.
			while (Res.next())
			  {
				Compound c=new CompoundOrcl(Res.getInt(1));
				nameOfCompound.addString(Res.getString(2));
				CompoundList.addCompound(c);
			  }
			Res.close();
				stmt.close();
				
				conn.close();
				if (CompoundList.equals(null))
				{
					Compound c=new CompoundOrcl(0);	
					CompoundList.addCompound(c);	
				}
			
			
		}
		catch(Exception e)
		  {
		    new ExceptionDialog(e).setVisible(true);
		  }	

		// Returns the shared static list, not a copy.
		return(nameOfCompound);
	}	
//-----for getting different compoundtypes----------

	
	public static List getCompoundType()
	{
		try
		    {
			
			// DISTINCT gives each stored compound type once.
			String sql = new StringBuffer().append("select Distinct(compoundtype) from  Compound C  ").toString(); 
		
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			ResultSet Res = access.SQLSearch(sql, stmt);
			// Cleared before refilling, so the list holds only this call's results.
			compoundType.clear();
			
				while (Res.next()) 
				  {
					String type=Res.getString(1);
				    compoundType.addString(type);	
				  }
				
				Res.close();
				stmt.close();
				
				conn.close();
			
		    }
		catch(Exception e)
		  {
		    new ExceptionDialog(e).setVisible(true);
		  }
		// After a failure the list holds whatever was added before the exception, possibly
		// nothing.
		return(compoundType);
	}
	
	/**
	 * Reads the type of this one compound on every call into a local variable, so with no matching
	 * row or on error the result is empty rather than a stale value.
	 */
	public String getCompType()
	{
		String compType="";
		System.out.println("CompoundOrcl");
		String ttype="select C.COMPOUNDTYPE from COMPOUND C where C.compoundID="
				+CompID;
		System.out.println("ttype  "+ttype);
		
		try
		{
		    Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			ResultSet Res = access.SQLSearch(ttype, stmt);
			while (Res.next()) 
			  {
			    compType=Res.getString(1);
			    System.out.println("CompoundOrcl  compType "+compType);
			  }
			Res.close();
				stmt.close();
				
				conn.close();
		}
		catch(Exception e)
		  {
		    new ExceptionDialog(e).setVisible(true);
		  }
		return compType;
		
	}

//-----getting all compound---------------------------
	public static CompoundList getCompoundList()
	{
	
		// Returns the list as last filled by getnameOfAllComound; until that has run, it is empty.
		return(CompoundList);
	}	
	

	/**
	 * Reads the source column of this compound; with several rows the last one wins.
	 */
	public  String getCompoundSource()
	{
		try
		{	
			String sql = new StringBuffer().append("Select source from Compound C  where C.compoundID="
					+ CompID).toString();
			Connection conn = access.getConnection();

			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						compoundSource = Res.getString(1);						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return compoundSource;
	}
	
	/**
	 * Reads the CAS number column for this compound, cached in compoundCasNumber.
	 */
	public  String getCompoundCasNumber()
	{
		try
		{	
			String sql = new StringBuffer().append("Select casnumber from Compound C  where C.compoundID="
					+ CompID).toString();
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						compoundCasNumber = Res.getString(1);						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}
			}
		}
		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return compoundCasNumber;
	}
	
	
	
	
	/**
	 * Runs no query; the value was fixed by the constructor.
	 */
	public  String getRecommendedChemName()
	{
		
			
		return name;
	}
	
	/**
	 * Collects every name of the compound whose type is not 'Recommended'.
	 */
	public  StringList getAlternateChemName()
	{
		try
		{		
			String sql = new StringBuffer().append("select  N.Name from  Compound C, Biochemobjname N  where C.compoundID = " + CompID)
			 	.append(" and N.NameofBiochemobj= C.metabiochemobjID ")
				.append("and N.nametype <>'Recommended'").toString();
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					// The list is cleared only when a result arrived, so after a failure it still
					// holds the names from the previous call.
					alternateChemName.clear();
					while (Res.next()) {
						alternateChemName.addString(Res.getString(1));
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}

		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return alternateChemName;
	}
		
	
	/**
	 * Uses a local variable, so the result is empty when the compound has no 'Abbreviation' name
	 * row; with several, the last row is kept.
	 */
	public  String getAbbreviatedChemName() 
	{
		String abbreviatedChemName="";
		try
		{	
	
			String sql = new StringBuffer().append("select  N.Name from  Compound C, Biochemobjname N  where C.compoundID = " + CompID)
			 	.append(" and N.NameofBiochemobj= C.metabiochemobjID ")
				.append("and N.nametype ='Abbreviation'").toString();
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						abbreviatedChemName = Res.getString(1);						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return abbreviatedChemName;
	}
	
	/**
	 * Joins Smiles to Compound on compoundid and caches the last matching string.
	 */
	public  String getSmilesString() 
	{
		try
		{	
	
			String sql = new StringBuffer().append("select  S.smilesstring from  Compound C, Smiles s  where C.compoundID = " + CompID)
			 	.append(" and s.compoundid= c.compoundid ").toString();
			Connection conn = access.getConnection();
			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						smilesString = Res.getString(1);						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return smilesString;
	}
	
	
	/**
	 * Reads the MeasuredValue row described as 'MW' for the compound's metabiochemobj and returns
	 * value and unit joined with no separator.
	 */
	public  String getMolecularWeight()
	{
		
		try
		{
			
			String sql = new StringBuffer().append("select  m.value,m.unit from  Measuredvalue m, Compound c where C.compoundID = "
					+ CompID)
					.append(" and c.MetaBiochemObjID=m.OwnMetaBiochemObjID")
					.append(" and m.description ='MW'").toString();

			Connection conn = access.getConnection();

			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						molWt= Res.getString(1);
						molUnit = Res.getString(2);		
					}
					// Example: value 180.16 with unit g/mol gives 180.16g/mol. With no rows, both
					// parts keep their earlier values. A NULL column makes getString return null,
					// concat then throws, and the dialog is shown while molWtUnit keeps its
					// earlier value.
					molWtUnit = molWt.concat(molUnit);
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}

		}
		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		
		return molWtUnit;
	}
	
	
	/**
	 * Only compounds with an AtomicIon row get a charge; for others the cached value stays
	 * unchanged.
	 */
	public  String getCharge() 
	{
		
		try
		{
			
			String sql = new StringBuffer().append("select  charge from  AtomicIon  where compoundID = " + CompID).toString();

			Connection conn = access.getConnection();

			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						charge= Res.getString(1);
						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}

		}
		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		
		return charge;
	}
	
	/**
	 * Reads redoxpotential from the same AtomicIon row as getCharge.
	 */
	public  String getRedoxPotential() 
	{
		
		try
		{
			
			String sql = new StringBuffer().append("select  redoxpotential from  AtomicIon  where compoundID = " + CompID).toString();

			Connection conn = access.getConnection();

			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						redox= Res.getString(1);

						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}

		}
		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		
		return redox;
	}

	
	/**
	 * Reads unitnumber from complexcompound, so it yields a value only for compounds stored there.
	 */
	public  String getNumber() 
	{
		
		try
		{
			
			String sql = new StringBuffer().append("select  unitnumber from  complexcompound  where compoundID = " + CompID).toString();

			Connection conn = access.getConnection();

			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						num= Res.getString(1);

						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}

		}
		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		
		return num;
	}

	
	/**
	 * Reads the complex compound id from complexcompound and caches it in the public complexCompID
	 * field.
	 */
	public  String getComplexCompID()
	{
		
		try
		{
		
			String sql = new StringBuffer().append("select  ComplexCompoundId from  complexcompound  where compoundID = "
					+ CompID).toString();

			Connection conn = access.getConnection();

			Statement stmt = access.createStmt(conn);
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} else {
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					while (Res.next()) {
						complexCompID= Res.getString(1);
						
					}
					Res.close();
					stmt.close();
					conn.close();
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}

		}
		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
		return complexCompID;
	}
	/**
	 * Ignores CompID: it matches reactions by the recommended name cName with role 'Product', so
	 * every compound whose recommended name equals cName contributes its reactions. Each reaction
	 * id becomes a new ReactionOrcl.
	 */
	public CompoundAsProductList getCompoundAsProduct(String cName)
		{
		    try
			{
				String sql=new StringBuffer()
				.append(" SELECT  G.REACTIONID  FROM   GENREACTIONCOMPROLE G,COMPOUND C, BIOCHEMOBJNAME N  WHERE        G.COMPOUNDID = C.COMPOUNDID  and C.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ  and N.NAME='")
				.append(escapeLiteral(cName))
				.append("'")
				.append(" and G.ROLEDESCRIPTION='Product'")
				.append(" and N.NAMETYPE='Recommended'").toString();
			   
				Connection conn = access.getConnection();

				Statement stmt = access.createStmt(conn);
				
				if (stmt == null) 
				{
					System.out.println(access.getExceptionMessage());
				} 
				else 
				{
					ResultSet Res = access.SQLSearch(sql, stmt);
					if (Res != null) {
						compoundAsProduct.clear();
						while (Res.next()) {
							Reaction r=new ReactionOrcl(Res.getInt(1));							
							compoundAsProduct.addReaction(r);
						}
						Res.close();
						stmt.close();
						conn.close();
						if (compoundAsProduct.equals(null))
						{
							Reaction r=new ReactionOrcl(0);	
							compoundAsProduct.addReaction(r);	
						}
					} else {
						System.out.println(access.getExceptionMessage());
					}

				}
			}

			catch (Exception e) {
				new ExceptionDialog(e).setVisible(true);
			}
			return compoundAsProduct;
		}	

	/**
	 * Same lookup as getCompoundAsProduct but with role 'Substrate'. Without DISTINCT, a reaction
	 * id appears once per matching row.
	 */
	public CompoundAsReactantList getCompoundAsAsReactant(String cName)
		{
		    try
			{
				String sql=new StringBuffer()
					.append("  SELECT  G.REACTIONID  FROM   GENREACTIONCOMPROLE G,COMPOUND C, BIOCHEMOBJNAME N  WHERE        G.COMPOUNDID = C.COMPOUNDID  and C.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ  and N.NAME='")
					.append(escapeLiteral(cName))
					.append("'")
					.append(" and G.ROLEDESCRIPTION='Substrate'")
					.append(" and N.NAMETYPE='Recommended'").toString();
					
				Connection conn = access.getConnection();
				
				Statement stmt = access.createStmt(conn);
				
				if (stmt == null) {
					System.out.println(access.getExceptionMessage());
				} 
				else 
				{
					ResultSet Res = access.SQLSearch(sql, stmt);
					if (Res != null) 
					{										
						compoundAsReactant.clear();						
						
						while (Res.next()) 
						{
							Reaction r=new ReactionOrcl(Res.getInt(1));							
							compoundAsReactant.addReaction(r);
						}
						
						Res.close();
						stmt.close();
						conn.close();
						if (compoundAsReactant.equals(null))
						{
							ReactionOrcl r=new ReactionOrcl(0);
							compoundAsReactant.addReaction(r);
						}
					} 
					else {
						System.out.println(access.getExceptionMessage());
					}

				}
			}

			catch (Exception e) {
				new ExceptionDialog(e).setVisible(true);
			}
						
			return compoundAsReactant;
		}	
	
	/**
	 * Lists reactions from CATALYTICREACTION for compounds with the recommended name cName; no
	 * role filter is applied.
	 */
	public CompoundAsCatalystList getCompoundAsCatalyst(String cName)
	{
	    try
		{
			String sql=new StringBuffer()
				.append("SELECT CATALYTICREACTION.REACTIONID  FROM COMPOUND, CATALYTICREACTION,BIOCHEMOBJNAME Where       COMPOUND.COMPOUNDID = CATALYTICREACTION.COMPOUNDID  and COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  and BIOCHEMOBJNAME.NAME='")
				.append(escapeLiteral(cName))
				.append("'")
				.append(" and BIOCHEMOBJNAME.NAMETYPE='Recommended'").toString(); 
			
			Connection conn = access.getConnection();
			
			Statement stmt = access.createStmt(conn);
			
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} 
			else 
			{
				ResultSet Res = access.SQLSearch(sql, stmt);
				if (Res != null) {
					compoundAsCatalystList.clear();						
					
					while (Res.next()) {
						Reaction r=new ReactionOrcl(Res.getInt(1));							
						compoundAsCatalystList.addReaction(r);
					}
					Res.close();
					stmt.close();
					conn.close();
					if (compoundAsCatalystList.equals(null))
					{
						Reaction r=new ReactionOrcl(0);
						compoundAsCatalystList.addReaction(r);
					}
				} else {
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
					
		return compoundAsCatalystList;
	}
	
	/**
	 * Matches every role in GENREACTIONCOMPROLE, so a reaction where the compound has both
	 * substrate and product rows appears once for each.
	 */
	public CompoundinAllReactiontList getCompoundinAllReactions(String cName)
		{
	       try
			{
				String sql=new StringBuffer()
					.append("  SELECT   G.REACTIONID  FROM    GENREACTIONCOMPROLE G,COMPOUND C, BIOCHEMOBJNAME N  WHERE        G.COMPOUNDID = C.COMPOUNDID  and C.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ  and N.NAME='")
					.append(escapeLiteral(cName))
					.append("'")
					.append(" and N.NAMETYPE='Recommended'").toString(); 
				
				Connection conn = access.getConnection();
				
				Statement stmt = access.createStmt(conn);
				
				if (stmt == null) {
					System.out.println(access.getExceptionMessage());
				} 
				else 
				{
					ResultSet Res = access.SQLSearch(sql, stmt);					
					if (Res != null) {
						compoundinAllReactions.clear();						
						
						while (Res.next()) {
							Reaction r=new ReactionOrcl(Res.getInt(1));							
							compoundinAllReactions.addReaction(r);
						}
						Res.close();
						stmt.close();
						conn.close();
						if (compoundinAllReactions.equals(null))
						{
							ReactionOrcl r=new ReactionOrcl(0);
							compoundinAllReactions.addReaction(r);
						}
					} else {
						System.out.println(access.getExceptionMessage());
					}

				}
			}

			catch (Exception e) {
				new ExceptionDialog(e).setVisible(true);
			}
						
			return compoundinAllReactions;
		}	
		
	/**
	 * Builds a formula string by appending the atom symbol and count of each MOLECULECOMPONENT
	 * row. Example: rows (C,6), (H,12), (O,6) give C6H12O6, and a row (N,1) adds just N. Without
	 * ORDER BY, the atom order is whatever order the database returns.
	 */
	public  String getFormel()
	{
			
		try
		{
			// Reset first because formel is an instance field; without this, repeated calls would
			// append to the previous formula.
			formel="";
			String sql=new StringBuffer()
				.append(" SELECT ATOM.SYMBOL, MOLECULECOMPONENT.ATOMNUMBER, COMPOUND.COMPOUNDID  FROM ATOM , MOLECULECOMPONENT,COMPOUND,BIOCHEMOBJNAME  where      ATOM.ATOMID = MOLECULECOMPONENT.ATOMID  and  MOLECULECOMPONENT.SIMPLEMOLECULECOMPOUNDID = COMPOUND.COMPOUNDID  and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  and COMPOUND.compoundID=")
				.append(CompID)
				.append(" and  BIOCHEMOBJNAME.NAMETYPE='Recommended'").toString(); 
				
			Connection conn = access.getConnection();
				
			Statement stmt = access.createStmt(conn);
				
			if (stmt == null) {
				System.out.println(access.getExceptionMessage());
			} 
			else 
			{
				ResultSet Res = access.SQLSearch(sql, stmt);					
				if (Res != null) {
					
						
					while (Res.next()) 
					{
						// an atom count of 1 is left out of the formula
						if(Res.getInt(2)!=1) 
						{
						   formel=formel+Res.getString(1)+Res.getInt(2);
						}
						else
						{
						    formel=formel+Res.getString(1);
						}
					}
					Res.close();
					stmt.close();
					conn.close();
				}
				else 
				{
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
						
		return formel;						
	}
	
	public  String getCompoundReference()
	{		
		
		
		
		
		return(compoundReference);
	}
	
		
	
//-----for getting a catalyst as an activator--------------------------------------------------
	
	public CompoundAsActivatorList getCompoundAsActivator(String cName)
	{
	    try
		{
			// The role filter compares against the literal 'Aktivator', so only regulator rows
			// stored with exactly that text are returned. The compound is matched as the
			// regulator's catalyst by recommended name.
			String sql=new StringBuffer()
				.append(" SELECT REACTION.REACTIONID  FROM REACTION ,COMPOUND, CATALYTICREACTIONREGULATOR,BIOCHEMOBJNAME  where     CATALYTICREACTIONREGULATOR.CATALYSTCOMPOUNDID = COMPOUND.COMPOUNDID  and COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  and REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID  and BIOCHEMOBJNAME.NAME='")
				.append(escapeLiteral(cName))
				.append("'")
				.append(" and BIOCHEMOBJNAME.NAMETYPE='Recommended' ")
				.append(" and CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Aktivator'").toString();
			Connection conn = access.getConnection();
		    	Statement stmt = access.createStmt(conn);
        		
			if (stmt == null) 
			{
		    		System.out.println(access.getExceptionMessage());
			} 
			else 
			{
				ResultSet Res = access.SQLSearch(sql, stmt);					
				if (Res != null) 
				{
					// Cleared only when a result arrived, so after a failure the previous
					// reactions remain.
					compoundAsActivatorList.clear();						
						
					while (Res.next()) {
						Reaction r=new ReactionOrcl(Res.getInt(1));							
						compoundAsActivatorList.addReaction(r);
					}
					Res.close();
					stmt.close();
					conn.close();
					if (compoundAsActivatorList.equals(null))
					{
						Reaction r=new ReactionOrcl(0);
						compoundAsActivatorList.addReaction(r);
					}

				} else {
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
					
		return compoundAsActivatorList;
	}
	
	/**
	 * Same query as getCompoundAsActivator except that the regulator role must be 'Inhibitor'.
	 */
	public CompoundAsInhibitorsList getCompoundAsInhibitors(String cName)
	{
	    try
		{
			String sql=new StringBuffer()
				.append(" SELECT REACTION.REACTIONID  FROM REACTION ,COMPOUND, CATALYTICREACTIONREGULATOR,BIOCHEMOBJNAME  where     CATALYTICREACTIONREGULATOR.CATALYSTCOMPOUNDID = COMPOUND.COMPOUNDID  and COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  and REACTION.REACTIONID = CATALYTICREACTIONREGULATOR.REACTIONID  and BIOCHEMOBJNAME.NAME='")
				.append(escapeLiteral(cName))
				.append("'")
				.append(" and BIOCHEMOBJNAME.NAMETYPE='Recommended' ")
				.append(" and CATALYTICREACTIONREGULATOR.ROLEDESCRIPTION='Inhibitor'").toString();
			Connection conn = access.getConnection();
		    	Statement stmt = access.createStmt(conn);
        		
			if (stmt == null) 
			{
		    		System.out.println(access.getExceptionMessage());
			} 
			else 
			{
				ResultSet Res = access.SQLSearch(sql, stmt);					
				if (Res != null) 
				{
					CompoundAsInhibitorsList.clear();						
						
					while (Res.next()) {
						Reaction r=new ReactionOrcl(Res.getInt(1));							
						CompoundAsInhibitorsList.addReaction(r);
					}
					Res.close();
					stmt.close();
					conn.close();
					if (CompoundAsInhibitorsList.equals(null))
					{
						ReactionOrcl r=new ReactionOrcl(0);
						CompoundAsInhibitorsList.addReaction(r);
					}

				} else {
					System.out.println(access.getExceptionMessage());
				}

			}
		}

		catch (Exception e) {
			new ExceptionDialog(e).setVisible(true);
		}
					
		return CompoundAsInhibitorsList;
	}
	
	/**
	 * Recursive method retrieving all subcompounds of given compound
	 * 
	 * @param compoundID
	 * @param subcompsList
	 */
	public static void getSubCompounds(String compoundID, ArrayList subcompsList) {
		// Depth-first walk: each child id is added and then searched for its own children before
		// the next sibling. Example: if A has children B and C, and B has D, the list becomes B,
		// D, C. Each level opens its own connection, which stays open while its children are
		// searched. A compound reachable along two paths is added twice.
		try {
			Connection conn = access.getConnection();
			// biochemobjname is listed without a join condition, so each classification row
			// repeats once per name row; DISTINCT collapses those repeats.
			PreparedStatement pstmt = conn
					.prepareStatement("SELECT DISTINCT cc.compoundid "
							+ " FROM compound c, biochemobjname b,  compoundclassification cc "
							+ " WHERE  cc.generalcompoundid =? and cc.compoundid = c.compoundid ");
			// Bound as a parameter, so the id needs no quoting.
			pstmt.setString(1, compoundID);

			ResultSet Res = pstmt.executeQuery();

			while (Res.next()) {
				String subcomp = Res.getString(1);
				subcompsList.add(subcomp);
				getSubCompounds(subcomp, subcompsList);
			}
			Res.close();
			conn.close();

		} catch (Exception e) {
			// Errors are only printed, and the list keeps the ids gathered before the failure.
			e.printStackTrace();
		}

	}

	/**
	 * Return String of all subcompounds of given compound in "(ID1, ID2, ID3,
	 * ID4)" format
	 * 
	 * @param compoundID
	 * @return the given compound ID followed by its subcompound IDs
	 */
	public static String getSubCompoundsList(String compoundID) {
		// Only the subcompounds are collected here; the starting id itself is added when the
		// string is built.
		ArrayList res = new ArrayList();
		getSubCompounds(compoundID, res);

		// Example: for A with subcompounds B and D the result is (A, B, D); with none it is (A),
		// in the shape of an SQL IN list.
		String s = "(" + compoundID;
		for (int i = 0; i < res.size(); i++) {
			s += ", " + res.get(i);
		}
		return s + ")";
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal
	 */
	private static String escapeLiteral(String value) {
		// Example: 5'-AMP becomes 5''-AMP. A null value passes through, and StringBuffer.append
		// then writes the text null into the query.
		return value == null ? null : value.replace("'", "''");
	}
	  
	  
	  
	  
}
