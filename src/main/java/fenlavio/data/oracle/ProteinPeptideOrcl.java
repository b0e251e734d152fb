/*
 * Reads one protein peptide's data from a relational database, identified by the compound id given
 * to the constructor, which every instance query splices into its SQL text. Each getter opens a
 * connection from the shared static OracleQuery and runs one query. It copies the rows into an
 * instance field, closes the result set, statement and connection, and returns that field, so a
 * failed query returns whatever the field held before. Some results depend on call order: the
 * distribution table is filled only by getTotal or getNumberOfAminoAcidsValue, and pAsCompound
 * only by getProteinPeptideName. Static methods fill class-wide lists of organism names and of the
 * protein peptides of one organism, shared by all callers.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Gene;
import fenlavio.data.Interface.Organism;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.GeneList;
import fenlavio.data.list.OrganismList;
import fenlavio.data.list.ProteinPeptideList;

import com.kb.elsa.ExceptionDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

////////////////////////////////////////////////////

public class ProteinPeptideOrcl implements ProteinPeptide{
  
  //Attribute
  //names of the protein peptides of one organism
  public static List proteinPeptideListName=new ArrayList();
  /**
   * Shared by all instances and static methods; supplies each connection, statement and result
   * set, and the error text printed when one of them comes back null.
   */
  private static OracleQuery access=new OracleQuery();
  /**
   * Filled by getNameOfAllProteinPeptideType in the same order as proteinPeptideListName, so index
   * k of one matches index k of the other.
   */
  private static ProteinPeptideList proteinPeptideList=new ProteinPeptideList();
  /**
   * Raw rows of the distribution query, each an Object[] of abbreviation, Integer count and a
   * Float percentage that is set only after all rows are summed.
   */
  private List list=new ArrayList();
  private List alternateNamesList = new ArrayList();
  /**
   * Holds the same array objects as list, not copies, once their percentages are filled in.
   */
  private List aminoAcidDistributionTable = new ArrayList();
  private OrganismList organismList=new OrganismList();
  private List proteinFamily=new ArrayList();
  private String name="";
  private String composition="";
  private String iep="";
  private String molWt="";  
  
  private String numberOfAminoAcids="";
  private String sequence="";
  /**
   * Compound id concatenated into every instance query; the placeholder instance built by
   * getNameOfAllProteinPeptideType carries 0.
   */
  private int ProtID=0;
  /**
   * Sum of moleculenumber over all building blocks; the divisor for every percentage.
   */
  private int total=0;
  private CompoundList pAsCompound=new CompoundList();
  private GeneList pAsGene=new GeneList();
  /**
   * Parallel to individuelleOrganismList: typOfOrganism adds one entry to each per row, so index k
   * of both comes from the same row.
   */
  public static ArrayList organismNameList=new ArrayList();
  public static ArrayList individuelleOrganismList=new ArrayList();  
 
  /**
   * Runs a query on every call and, as a side effect, rebuilds pAsCompound.
   */
  public String toString() {
    return getProteinPeptideName();
  }

  //prot the identification number of a protein peptide
  public ProteinPeptideOrcl(int prot)
  {  
  ProtID=prot;
  }
  
  /**
   * Contructs the amino acid distribution table
   */
  void distibutionTable(){
    // Any failure, SQL errors included, shows an ExceptionDialog and leaves total and the lists
    // only as far as they were filled.
    try{
      // Joins the protein's building blocks to the compounds they refer to and takes each one's
      // abbreviation; moleculenumber is how many of that unit the protein contains, and rows come
      // back ordered by name.
      String sql=("Select  C.metabiochemobjid, BB.moleculenumber,n.name "+
                  "from  proteinpeptide P, buildblock BB, compound C,Biochemobjname n, Macromolecule ma "+
                  "where P.compoundid="+ProtID+
                  " and   ma.compoundid= P.compoundid "+
                  " and   P.compoundid=BB.macromoleculecompoundid "+
                  " and   BB.simplemoleculecompoundid=C.compoundid "+
                  "and   C.metabiochemobjid= n.nameofbiochemobj"+
                  " and n.nametype = 'Abbreviation' order by Name ");
      // start from scratch so repeated calls do not accumulate
      total=0;
      list.clear();
      aminoAcidDistributionTable.clear();
      Connection conn = access.getConnection();
      Statement stmt=access.createStmt(conn);
      ResultSet Res=access.SQLSearch(sql,stmt);
      int number;
      String name;
      Float temp; 
      // First pass only counts: percentages need the final total, so they are filled in the second
      // loop.
      while(Res.next()){
        name=Res.getString(3);
        number=Res.getInt(2);        
        total=total+number;
        list.add(new Object[]{name, new Integer(number), null});
       }
      Res.close();    
      stmt.close();
      conn.close();  
      // Kept as text for getNumberOfAminoAcidsValue; "0" when the protein has no building blocks.
      numberOfAminoAcids=new Integer(total).toString();   
      
      //calculate the percentage protion of an amino acid and adds it to a list of all 
      //amino acid distibution table
      for (int i=0; i<list.size(); i++){
         Object[] item = (Object[]) list.get(i);
         // Scaled by 10000 so that truncating to int and dividing by 100.0 keeps two decimals: 3
         // of 7 units gives 4285.71, intValue 4285, then 42.85. Decimals are truncated, not
         // rounded, so the table may sum to slightly under 100. If rows exist but total is 0, the
         // float division gives NaN, which intValue turns into 0.
         temp= new Float ((((Number) item [1]).floatValue())  * 10000 /total) ;  
         
         item[2]=new Float ((temp.intValue())/100.0);
         aminoAcidDistributionTable.add(item);        
        }
    }catch(Exception e){new ExceptionDialog(e).setVisible(true);}
  }
  
  /**
   * Gets the list of all protein peptides.
   * @return the list of all protein peptides
   */ 
  public static ProteinPeptideList getProteinPeptide(){
    return proteinPeptideList;
  }
  
  /**
   * Gets the total of amino acids of the protein peptide sequence.
   * @return the total of amino acids
   */
  public int getTotal(){
    // Re-runs the whole distribution query on every call, which also rebuilds the list returned by
    // getAminoAcidDistributionTable.
    distibutionTable();
    return total;
  }
  
  /**
   * Gets the total of amino acids of the protein peptide sequence.
   * @return the total of amino acids
   */
  public String getNumberOfAminoAcidsValue(){
    // Same query as getTotal; only the returned form differs.
    distibutionTable();
    return numberOfAminoAcids;
  }

  /**
   * Gets the composition of the protein peptide sequence.
   * @return the composition of the protein peptide sequence
   */
  public String getCompositionValue(){
   try{
      String  sql=("SELECT P.COMPOSITION "+
                   "From COMPOUND C,PROTEINPEPTIDE P "+
                   "Where    C.COMPOUNDID = "+ProtID+
                   " And C.COMPOUNDID = P.COMPOUNDID ");
      Connection conn = access.getConnection(); 
      
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println("stmt"+access.getExceptionMessage());
      }    
      else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
            System.out.println(access.getExceptionMessage());
          }
          else{
	          // If several rows match, the last one wins; with none, composition keeps its
	          // previous value, empty for a new instance.
	          while(Res.next()){ 
              composition=Res.getString(1);
             }
             Res.close();       
              stmt.close();
              conn.close(); 
          }
      }///else
    }
    catch(SQLException e){
	  
	  // Prints the OracleQuery's stored message, not the text of e.
	  System.out.println(access.getExceptionMessage());
    }   
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
    return composition; 
  } //getCompositionValue
  
  /**
   * Gets the isoelectric point of a protein peptide sequence.
   * @return the isoelectric point of a protein peptide sequence
   */
  public String getIep(){
    try{
      // The isoelectric point is a measured value attached to the compound's biochemical object,
      // picked out by its description.
      String  sql=("select  m.value "+ 
    	           "from  Measuredvalue m, Compound c "+
                   "where C.compoundID = "+ProtID+
                   " and c.MetaBiochemObjID=m.OwnMetaBiochemObjID "+
                   "and m.Description like 'Isoelectric Point'");              
      Connection conn = access.getConnection(); 
      System.out.println(sql);
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println("stmt"+access.getExceptionMessage());
       }    
       else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
            System.out.println(access.getExceptionMessage());
           }
          else{
	         while(Res.next()){ 
                 // Last matching row wins; with no row, iep keeps its previous value.
                 iep=Res.getString(1);
             }
          Res.close();       
          stmt.close();
          conn.close(); 
           }
       }///else
    }
    catch(SQLException e){
	  
	  System.out.println(access.getExceptionMessage());
    }
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
   return iep; 
  } 
  
  /**
   * Gets the molecular weight
   * of a protein peptide sequence.
   * @return the molecular weight followed by its unit
   */
  public String getMw(){
    // This method has no separate SQLException branch, so query errors show the ExceptionDialog
    // instead of being printed.
    try{
      // Molecular weight and its unit come from the measured value described as 'MW'.
      String  sql=("select  m.value, m.unit "+ 
    	           "from  Measuredvalue m, Compound c "+
                   "where C.compoundID = "+ProtID+
                   " and c.MetaBiochemObjID=m.OwnMetaBiochemObjID "+
                   "and m.Description='MW'");              
      Connection conn = access.getConnection(); 
      
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println(access.getExceptionMessage());
       }    
       else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
            System.out.println(access.getExceptionMessage());
           }
          else{
	         while(Res.next()){ 
                 // The value is read through getInt, so the result is a whole number, then one
                 // space, then the unit.
                 molWt=Res.getInt(1)+" "+Res.getString(2);
             }
          Res.close();       
          stmt.close();
          conn.close(); 
           }
       }///else
    }
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
   return molWt; 
  }
  
  /**
   * Gets the protein peptide sequence alternate names.
   * @return the protein peptide sequence alternate names
   */
  public List getAlternateNamesList(){
    try{
      // Every name of the compound's biochemical object except the 'Recommended' one,
      // 'Abbreviation' entries included.
      String  sql=(" Select NAME "+
                   "from Biochemobjname N,PROTEINPEPTIDE P,COMPOUND C "+
                   "where      P.COMPOUNDID ="+ProtID+
                   " and P.COMPOUNDID = C.COMPOUNDID "+
                   " and C.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ "+
                   " and N.Nametype <>'Recommended'");
      Connection conn = access.getConnection(); 
      
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println(access.getExceptionMessage());
       }    
       else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
            System.out.println(access.getExceptionMessage());
           }
          else{
             // Cleared only once the query has succeeded, so on failure the caller gets the
             // previous contents; the same List instance is returned on every call.
             alternateNamesList.clear(); 
	         while(Res.next()){ 
                 alternateNamesList.add(Res.getString(1));
             }
          Res.close();       
          stmt.close();
          conn.close(); 
           }
       }///else
    }
    catch(SQLException e){
	  System.out.println(access.getExceptionMessage());
    }   
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
   return alternateNamesList; 
  } //getAlternateNamesList
  
  /**
   * Gets the recommended name of the protein peptide type.
   * @return the recommended name of the protein peptide type.
   */
  public String getProteinPeptideName(){
    try{ 
      String  sql=(" Select NAME,C.COMPOUNDID "+
                   "from Biochemobjname N,PROTEINPEPTIDE P,COMPOUND C "+
                   "where      P.COMPOUNDID = C.COMPOUNDID "+
                   " and C.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ "+
                   " and P.COMPOUNDID = "+ProtID+
                   " and N.Nametype = 'Recommended'");  
      Connection conn = access.getConnection(); 
      
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println("stmt"+access.getExceptionMessage());
       }    
      else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
               System.out.println("getProteinPeptideName"+access.getExceptionMessage());
          }
          else{ pAsCompound.clear(); 
            // Only the first row is read. pAsCompound is rebuilt to hold exactly one compound: the
            // one found, or a CompoundOrcl(0) placeholder when there is no recommended name, in
            // which case name keeps its previous value.
            if(Res.next()){ 
              name=Res.getString(1); 
              Compound c=new CompoundOrcl(Res.getInt(2));
              pAsCompound.addCompound(c);
            }else{
                  Compound c=new CompoundOrcl(0);
                  pAsCompound.addCompound(c);
            } //else
          Res.close();       
          stmt.close();
          conn.close(); 
          }
       }///else
    }
    catch(SQLException e){
	  System.out.println(access.getExceptionMessage());
    }
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
   return name; 
  } //getProteinPeptideName
  
  /**
   * Gets the protein peptide sequence protein family.
   * @return the protein peptide sequence protein family
   */
  public List getProteinFamily(){
    try{ 
      // One entry per matching row, in the order the database returns them.
      String  sql=(" Select Proteinfamily "+
                  "from proteinpeptide "+
                  " where   proteinpeptide.COMPOUNDID = "+ProtID); 
      Connection conn = access.getConnection(); 
      
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println(access.getExceptionMessage());
       }    
      else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
               System.out.println(access.getExceptionMessage());
          }
          else{ proteinFamily.clear(); 
            while(Res.next()){ 
              proteinFamily.add(Res.getString(1));             
             }   
          Res.close();       
          stmt.close();
          conn.close();
          }
       }///else
    }
    catch(SQLException e){
	  System.out.println(access.getExceptionMessage());
    }
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
   return proteinFamily; 
  }//getProteinFamily
 
  /**
   * Gets the protein peptide sequence.
   * @return the protein peptide sequence
   */
  public String getSequence(){
    try{ 
      String  sql=("Select sequence "+
                   "from MycotestDB.Macromolecule "+
                   "where compoundid="+ProtID);   
      Connection conn = access.getConnection();       
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
        System.out.println(access.getExceptionMessage());
       }    
      else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
               System.out.println(access.getExceptionMessage());
          }
          else{  
            while(Res.next()){ 
              // Only the first line of the stream is kept; a null stream leaves sequence
              // unchanged, and with several rows the last non-null one wins.
              InputStream seqis = Res.getAsciiStream (1);
              if ( seqis != null )  {
                 BufferedReader seq = new BufferedReader(new InputStreamReader(seqis));  
                 sequence=seq.readLine();
              }
            }
            Res.close();       
            stmt.close();
            conn.close();
           }
       }///else
    }
    catch(SQLException e){
	  System.out.println(access.getExceptionMessage());
    }
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }
   return sequence; 
  }
  
/**
 * Gets the protein peptide organism list.
 * @return the protein peptide organism list
 */
public OrganismList getOrganismList(){
  // The individual organism the protein belongs to, with the recommended names of it and of its
  // organism, ordered by organism name.
  String  sql=(" SELECT  o.ORGANISMID, i.INDIVIDORGANISMID, m.NAME, m1.NAME  "+
               "FROM PROTEINPEPTIDE p ,INDIVIDORGANISM i,ORGANISM o, BIOCHEMOBJNAME m1,BIOCHEMOBJNAME m  "+
               "where  p.INDIVIDORGANISMID = i.INDIVIDORGANISMID "+
               " and i.ORGANISMID = o.ORGANISMID "+
               " and i.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ "+
               " and o.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ "+
               " and p.COMPOUNDID ="+ProtID+
               " and m1.NAMETYPE='Recommended' "+
               " and m.NAMETYPE='Recommended'"+
               " order by m.NAME");    
   try{ 
      Connection conn = access.getConnection(); 
 
      Statement stmt=access.createStmt(conn);
       if (stmt==null){
          System.out.println("stmt"+access.getExceptionMessage());
        }
      else{
        ResultSet Res=access.SQLSearch(sql,stmt);
        if (Res==null){
           System.out.println(access.getExceptionMessage());
         }
       else{
            // organismName and organismList are rebuilt in step; each name is "organism
            // individual" joined by one space, and each OrganismOrcl is built from the individual
            // organism id, not the organism id.
            organismName.clear(); 
            organismList.clear();
           while(Res.next()){
		          organismName.add(Res.getString(3)+" "+Res.getString(4));
              Organism o=new OrganismOrcl(Res.getInt(2));
              organismList.addOrganism(o);
           }
        Res.close();       
        stmt.close();
        conn.close(); 
        }
      } 
    }
    catch(SQLException e){
	    System.out.println(access.getExceptionMessage());   
        }   
    catch(Exception e){new ExceptionDialog(e).setVisible(true);
    }    
    return organismList;
   }//getOrganismList
      
/**
 * Gets the amino acid distribution table.
 * @return the amino acid distribution table
 */  
public List getAminoAcidDistributionTable(){
    // Returns the list last built by distibutionTable; it stays empty until getTotal or
    // getNumberOfAminoAcidsValue has run on this instance.
    return aminoAcidDistributionTable;
  }

/**
 * Gets the protein peptide as compound.
 * @return the protein peptide as compound list
 */
public CompoundList getPAsCompound(){
  // Filled only by getProteinPeptideName, and so by toString; empty before either is called.
  return pAsCompound;
 }
 
/**
 * Gets the genes related to the protein peptide.
 * @return a list of genes.
 */  
public GeneList getPAsGene(){
  
 // Genes linked to this protein through PROTEINGENEREL, each with its recommended name.
 String  sql=("SELECT BIOCHEMOBJNAME.NAME, GENE.GENEID  "+
          "FROM PROTEINPEPTIDE , PROTEINGENEREL,GENE,BIOCHEMOBJNAME  "+
          "Where"+ 
          "      PROTEINPEPTIDE.COMPOUNDID=PROTEINGENEREL.PROTEINPEPTIDECOMPOUNDID  "+
          "and PROTEINGENEREL.GENEID=GENE.GENEID  "+   
          "and GENE.METABIOCHEMOBJID=BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  "+
          "and BIOCHEMOBJNAME.NAMETYPE='Recommended'  "+
          "and PROTEINPEPTIDE.COMPOUNDID="+ProtID);     

 try{ 	  
      Connection conn = access.getConnection();   
      Statement stmt=access.createStmt(conn);
      if (stmt==null){
          System.out.println("stmt"+access.getExceptionMessage());
       }
      else{
        ResultSet Res=access.SQLSearch(sql,stmt);
        if (Res==null){
           System.out.println(access.getExceptionMessage());
         }
       else{
           // geneName and pAsGene are rebuilt together, so the k-th name belongs to the k-th gene.
           pAsGene.clear(); 
           geneName.clear();           
           while (Res.next()){
		      geneName.add(Res.getString(1)); 
		      Gene g=new GeneOrcl(Res.getInt(2));		      
		      pAsGene.addGene(g);
		      
           }//while
		   // An empty result still yields one GeneOrcl(0) placeholder, so the returned list has
		   // one element while geneName stays empty.
		   if (pAsGene.isEmpty()){
		     Gene g= new GeneOrcl(0);
		     pAsGene.addGene(g);  
        }//if  
        Res.close();       
        stmt.close();
        conn.close(); 
      }// if
      }//else
    }
    catch(SQLException e){
	    System.out.println(access.getExceptionMessage());
        }
  catch(Exception e){new ExceptionDialog(e).setVisible(true);
  }
    return pAsGene; 
  }//getPAsGene 

/**
 * Loads the names of all organisms and their individual organisms.
 */  
public static void typOfOrganism(){
  // Every individual organism with its organism's recommended name, ordered by organism name; an
  // organism repeats once per individual organism.
  String  sql=( " SELECT M.NAME, M1.NAME  "+
                "FROM ORGANISM O,BIOCHEMOBJNAME M ,INDIVIDORGANISM I, BIOCHEMOBJNAME M1 "+
                " Where  O.METABIOCHEMOBJID = M.NAMEOFBIOCHEMOBJ "+
                " and O.ORGANISMID = I.ORGANISMID "+
                " and I.METABIOCHEMOBJID = M1.NAMEOFBIOCHEMOBJ "+
                " and M1.NAMETYPE='Recommended' "+
                " and M.NAMETYPE='Recommended'"+
                " order by M.NAME"); 
  try{ 
      Connection conn = access.getConnection();
      Statement stmt=access.createStmt(conn);
       if (stmt==null){
          System.out.println(access.getExceptionMessage());         
        }
      else{
        ResultSet Res=access.SQLSearch(sql,stmt);
          if (Res==null){
            System.out.println(access.getExceptionMessage());
           }
        else{
             individuelleOrganismList.clear();
             organismNameList.clear();
	     while(Res.next()){ 
                   String organism= Res.getString(1);
                   String idorgName=Res.getString(2);
                   individuelleOrganismList.add(idorgName);
                   organismNameList.add(organism);
             }//while
        Res.close();
	    stmt.close();
	    conn.close();
        }//ELSE
       }//ELSE
    }
   catch(Exception e){ 
     // Every failure, SQL ones included, is printed with its stack trace and shown in a dialog.
     e.printStackTrace(); 
     new ExceptionDialog(e).setVisible(true);}
 }//typOfOurganism
 
 public static ArrayList getIndividuelleOrganismList(){ 
  // Not refreshed here; call getOrganismNameList first so this list matches it index for index.
  return individuelleOrganismList; }
 
 public static ArrayList getOrganismNameList(){ 
   // Reloads both static lists from the database on every call.
   typOfOrganism();  return organismNameList; } 
 
 /**
  * Gets the names of all protein peptides of an organism and
  * individual organism given as "organism - individual organism".
  * @return the names of the protein peptides
  */ 
 public static List getNameOfAllProteinPeptideType(String item){
 // Splits at the first " - ": "Org A - Strain 1" gives organism "Org A" and individual "Strain 1".
 // Without the separator the whole text is the organism name and the individual name is empty.
 int sep=item.indexOf(" - ");
 // quotes are doubled so the names stay literals inside the query
 String o=(sep<0 ? item : item.substring(0,sep)).trim().replace("'","''");
 // Each single quote is doubled, so a'b becomes a''b and the name stays one literal inside the
 // query.
 String i=(sep<0 ? "" : item.substring(sep+3)).trim().replace("'","''");
 
 // Protein peptides of the individual organism with these two recommended names, returned with
 // their own recommended names in name order.
 String  sql=(
"SELECT  m2.NAME, p.COMPOUNDID "+ 

 " FROM COMPOUND c, PROTEINPEPTIDE p,INDIVIDORGANISM i,ORGANISM o,BIOCHEMOBJNAME m,BIOCHEMOBJNAME m2 , BIOCHEMOBJNAME m1 "+ 

 " where "+ 
    
 "       i.ORGANISMID = o.ORGANISMID  "+     
 " and  p.INDIVIDORGANISMID = i.INDIVIDORGANISMID  "+   
 " and  c.COMPOUNDID = p.COMPOUNDID  "+  
 " and  c.METABIOCHEMOBJID = m2.NAMEOFBIOCHEMOBJ  "+   
 " and  o.METABIOCHEMOBJID = m1.NAMEOFBIOCHEMOBJ  "+  
 " and  i.METABIOCHEMOBJID = m.NAMEOFBIOCHEMOBJ  "+   
 " and  m1.NAME='"+o+"'"+
 "  and  m.NAME='"+i+"'"+
 "  and  m1.NAMETYPE='Recommended' "+
 "  and  m.NAMETYPE='Recommended' "+
 "  and  m2.NAMETYPE='Recommended' "+
 "  order by m2.NAME");     
   try{ 
      Connection conn = access.getConnection();
      Statement stmt=access.createStmt(conn); 
       if (stmt==null){
          System.out.println("stmt"+access.getExceptionMessage());
       }
      else{
        ResultSet Res=access.SQLSearch(sql,stmt); 
          if (Res==null){
            System.out.println(access.getExceptionMessage());
           }
        else{ 
           // Both static lists are rebuilt in step, replacing the previous results for every
           // caller of getProteinPeptide.
           proteinPeptideList.clear();
           proteinPeptideListName.clear();
	     while(Res.next()){ 
              //Liste der NAME
               proteinPeptideListName.add(Res.getString(1));
               // Each new instance only stores its id; its data is queried when its own getters
               // are called.
               ProteinPeptide p=new ProteinPeptideOrcl(Res.getInt(2));  
               proteinPeptideList.addProteinPeptide(p);
            }
            if (proteinPeptideList.equals(null)){
                   ProteinPeptide p=new ProteinPeptideOrcl(0);
                       proteinPeptideList.addProteinPeptide(p);
            }
        
        Res.close();
	stmt.close();
	conn.close();
   }
 }  
}
 catch(SQLException e){
     System.out.println(access.getExceptionMessage());

    }

 catch(Exception e){
     new ExceptionDialog(e).setVisible(true);
 
 }
 // Returns the names; the matching objects are reached through getProteinPeptide.
 return proteinPeptideListName;
}//getNameOfAllProteinPeptideType 
 
}//ProteinPeptideORcl
