package fenlavio.data.oracle;

import fenlavio.data.Interface.Organism;
import fenlavio.data.list.OrganismList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * OrganismOrcl.
 * Class represents the properties of an organism. An organism has properties such as kingdom,
 * family, size, etc.
 */
public class OrganismOrcl implements Organism
{
	/* List of all organism names */
	public static ArrayList organismNameList=new ArrayList();
	
	/* List of all individuell organisms */
	public static ArrayList individuelleOrganismList= new ArrayList();
	
	/* Access the database */
	private static OracleQuery access=new OracleQuery();
	
	/* AbstractList of all organisms with chemical name */
	private static OrganismList organismList=new OrganismList();
	
	/* name of the classification */
	private String classification="";
	
	/* size of the organism */
	private String size="";
	
	/* time of the organism */
	private String time="";
	
	/* name of the organism */
	private String organismName="";
	
	/* name of individuel organism */
	private String individuelleOrganimName="";
	
	/* description of organism genus */
	private String organismGenusDescription="";
	
    /* description of organism family */
    private String organismFamilyDescription="";
    
    /* description of organism order */
    private String organismOrderDescription="";
    
    /* description of organism class */
    private String organismClassDescription="";
    
    /* organism division description*/
    private String organismDivisionDescription="";
    
    /* description of organism king domain */
    private String organismKingDomDescription="";
    
    /* organism id */
    private int orid;
    
    /* individuel organism id */
    private int idividuelleorid;
    
    /**
     * Constructor.Creates a new organism.
     *
     * @param idividuelleorid id of the individual organism
     * 
     */
	public OrganismOrcl(int idividuelleorid)
	{		
		// Loads one individual organism by id, then the taxonomy details by the orid found. If no
		// row matches, the text fields stay "" and orid stays 0, so the details query runs with 0.
		String sql;
		
		this.idividuelleorid= idividuelleorid;
		
		try{	
			sql=new StringBuffer()
		    	.append("select n1.Name, n2.Name, o.classification, " +
		    			"o.organismsize, o.time, o.organismid " +
		    			" from Organism o, INDIVIDORGANISM i, biochemobjname n1, " +
		    			"biochemobjname n2 " +
		    			" where i.individorganismid=")
		    	.append(idividuelleorid)
		    	.append(" and i.ORGANISMID= o.ORGANISMID")
		    	.append(" and i.metabiochemobjid=n2.nameofbiochemobj")
		    	.append(" and o.metabiochemobjid=n1.nameofbiochemobj").toString();
		    
		    
		    // All instances share the static access object, so its stored exception message is
		    // shared too.
		    Connection conn = access.getConnection();
		    Statement stmt = access.createStmt( conn );
			/*--report the error if no statement could be created--*/
		    if (stmt == null)
		    {
				System.out.println(access.getExceptionMessage());
		    }//end run the action
		    else
		    {
				ResultSet Res =  access.SQLSearch(sql, stmt);
		    
		        if ( Res != null ) 
		        {
		            // Each row overwrites the fields, so with several matching rows the last one
		            // wins.
		            while (  Res.next() )
		            {
		                this.organismName = Res.getString(1);
		                this.individuelleOrganimName= Res.getString(2);
		                this.classification = Res.getString(3);
		                this.size = Res.getString(4);
		                this.time = Res.getString(5);
		                this.orid = Res.getInt(6);
		            }//end while        
			    
					Res.close();
					stmt.close();
					conn.close();
				}//end if
				else 
					System.out.println(access.getExceptionMessage());
			}	     
		}catch (Exception e)
		{
			e.printStackTrace();
			// The error is shown in a dialog as well as printed, and construction goes on to
			// setOrganismdetails anyway.
			ExceptionDialog ed=new ExceptionDialog(e);
			ed.setVisible(true);
		}
		
		setOrganismdetails();
   }
	
	/**
	 * Makes a query to a database and returns a organism list of all Organism 
	 * from a fenlavio database.
	 *
	 * @return a list of all organisms
	 */
	public static OrganismList getAllOrganism(){
	  	String sql;
		
		// Only 'Recommended' names are taken for both the organism and the individual. Both lists
		// are filled in this order, so an index in organismNameList matches the same index in
		// organismList.
		sql=" SELECT M.NAME, M1.NAME, O.ORGANISMID,I.INDIVIDORGANISMID "
	  			+" FROM ORGANISM O,BIOCHEMOBJNAME M ,INDIVIDORGANISM I,"
	  			+" BIOCHEMOBJNAME M1 "
	  			+" Where "
	  			+" O.METABIOCHEMOBJID = M.NAMEOFBIOCHEMOBJ "
	  			+" and O.ORGANISMID = I.ORGANISMID "
	  			+" and I.METABIOCHEMOBJID = M1.NAMEOFBIOCHEMOBJ "
	  			+" and M1.NAMETYPE='Recommended' "
	  			+" and M.NAMETYPE='Recommended'"
	  			+" order by M.NAME";	
		try
	  	{
		    Connection conn = access.getConnection();
		    Statement stmt = access.createStmt( conn );
		    /*--report the error if no statement could be created--*/
		    if (stmt == null)
		    {
		       System.out.println(access.getExceptionMessage());
		    }
		    else
		    {
		    	ResultSet Res =  access.SQLSearch(sql, stmt);
		    
		        if ( Res != null ) 
		        {
		        	OrganismOrcl o;
		        	// The static lists are cleared only once a result set exists. If the query
		        	// fails, the previous contents remain.
		        	organismNameList.clear();
		        	organismList.clear();
		            while (  Res.next() )
		            {
		                String organism = Res.getString(1);
		                String idorgName= Res.getString(2);
		               	// An entry is the organism name, two spaces, then the individual name,
		               	// e.g. "Abc" and "X1" give "Abc  X1".
		               	organismNameList.add(new StringBuffer().append(organism)
		    					.append("  ")
		    					.append(idorgName)
		    					.toString()
		    					);
		               
		                // Each row constructs an OrganismOrcl, which runs two more queries on
		                // their own connections, so N rows cost 2N extra connections.
		                o=new OrganismOrcl(Res.getInt(4));
		                organismList.addOrganism(o);
		               
		            }//end while        
		            
		            if(organismList.equals(null)){
			                o=new OrganismOrcl(0);
			                organismList.addOrganism(o);	
		            }
			
					Res.close();
					stmt.close();
					conn.close();
		        }
		        else 
		            System.out.println(access.getExceptionMessage());
		    }//end run the action
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ExceptionDialog ed=new ExceptionDialog(e);
			ed.setVisible(true);
		}
		// Returns the shared static list itself. A later call to getAllOrganism refills it for
		// every holder.
		return organismList;
	}

	/**
	 * Returns the name of all organisms.
	 *
	 * @return the name of all organisms
	 */
	public static ArrayList getnameOFallOrganism(){
		return organismNameList;
	}
	  
	/**
	 * Returns the time.
	 *
	 * @return the time for the organism
	 */
	public String getTime(){
		return time;
	}

	/**
	 * Returns the size.
	 *
     * @return the size of the organism
	 */
	public String getSize(){
		return size;
	}

  
	/**
	 * Sets the details of the organism.
	 *
	 */
	private void setOrganismdetails(){
		String sql;
	// Family, order, class, division and kingdom are all joined through ids on the genus row. With
	// no match the descriptions stay "".
	sql=new StringBuffer()
	    			.append("select g.description, f.description, ord.description, ")
	    			.append("c.description, d.description, k.description ")
	    			.append("from ORGANISM o, ORGANISMGENUS g , Organismfamily f, ")
	    			.append("ORGANISMORDER ord, ORGANISMCLASS c, ORGANISMDIVISION d, ORGANISMKINGDOM k ")
	    			.append("where  o.ORGANISMID=")
	    			.append(orid)
	    			.append(" and o.ORGANISMGENUSID = g.ORGANISMGENUSID")
	    			.append(" and g.ORGANISMFAMILYID = f.ORGANISMFAMILYID")
	    			.append(" and g.ORGANISMORDERID = ord.ORGANISMORDERID")
	    			.append(" and g.ORGANISMCLASSID = c.ORGANISMCLASSID")
	    			.append(" and g.ORGANISMDIVISIONID = d.ORGANISMDIVISIONID")
	    			.append(" and g.ORGANISMKINGDOMID = k.ORGANISMKINGDOMID").toString(); 

			try
			{
			    Connection conn = access.getConnection();
			    Statement stmt = access.createStmt( conn );
			   
			    if (stmt == null)
			    {
			       System.out.println(access.getExceptionMessage());
			    }
			    else
			    {

			    	ResultSet Res =  access.SQLSearch(sql, stmt);
				    
			        if ( Res != null )
			        {
			        	System.out.println(orid);
			            // With several rows the last row's descriptions are kept.
			            while (  Res.next() )
			            {
			                organismGenusDescription = Res.getString(1);
			                organismFamilyDescription= Res.getString(2);
			                organismOrderDescription= Res.getString(3);
			                organismClassDescription = Res.getString(4);
			                organismDivisionDescription = Res.getString(5);
			                organismKingDomDescription = Res.getString(6);
			            }//end while        
				
						Res.close();
						stmt.close();
						conn.close();
						// Returning here skips the message print below, which is reached only when
						// SQLSearch returned null.
						return;
					}//end if
					System.out.println(access.getExceptionMessage());	
			    }//end run the action
			    
			}catch (Exception e)
			{
				e.printStackTrace();
				ExceptionDialog ed=new ExceptionDialog(e);
				ed.setVisible(true);
			}
	}

	/**
	 * Returns the organism order description.
	 *
     * @return the organism order description
	 */

	public String getOrganismOrderDescription() {
		return organismOrderDescription;
	}

	/**
	 * Returns the organism kingdom description.
	 * 
	 * @return the organism kingdom description
	 */

	public String getOrganismKingDomDescription() {
		return organismKingDomDescription;
	}

	/**
	 * Returns the organism genus description.
	 *
     * @return the organism genus description
     */

	public String getOrganismGenusDescription() {
		return organismGenusDescription;
	}

	/**
	 * Returns the organism family description.
	 *
	 * @return the organism family description
	 */

	public String getOrganismFamilyDescription() {
		return organismFamilyDescription;
	}

	/**
	 * Returns the organism division description.
	 *
	 * @return the organism division description
	 */

	public String getOrganismDivisionDescription() {
		return organismDivisionDescription;
	}

	/**
	 * Returns the organism class description.
	 *
	 * @return the organism class description
	 */

	public String getOrganismClassDescription() {
		return organismClassDescription;
	}

	/**
	 * Returns the classification.
	 *
	 * @return the classification of the organism
	 */

	public String getClassification() {
		return classification;
	}

	/**
	 * Returns the the individuel organism name.
	 *
	 * @return the the individuel organism name
	 */
	
	public String getIndividuelleOrganimName() {
		return individuelleOrganimName;
	}

	/**
	 * Returns the the organism name.
	 *
	 * @return the the organism name
	 */
	public String getOrganismName() {
		return organismName;
	}

	public int getIndOrganismID() {
		return idividuelleorid;
	}

}
