/*
 * Looks up compounds by name in relation to the reactions they catalyse, using SQL text run
 * through an OracleQuery helper or a prepared statement. Results go into instance list fields that
 * each call clears and refills and then returns, so a reference a caller kept from an earlier call
 * shows the later results. getCompoundasCatalistInReaction fills a reaction list and a parallel
 * compound list, and getCompoundList exposes the latter. The activator, inhibitor, product and
 * cofactor getters only return their fields without querying.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.CompoundQuery;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * This Class Implements the  General Search  for Compound  like the Name
 */
public class CompoundQueryOrcl implements CompoundQuery
{
 private StringList casCatalyst = new StringList();
 private StringList productList = new StringList();
 private StringList inhibitorsList = new StringList();
 private StringList activatorsList = new StringList();
 private StringList coFactorList = new StringList();
 private ReactionList reactionList = new ReactionList();
 private CompoundList compoundList = new CompoundList();
 private OracleQuery access = new OracleQuery();  // access Oracle Database
 private ReactionList rl = new ReactionList();

  public CompoundQueryOrcl (){}

  /**
   * This method helping to get the Reaction Identifiers in which the named Compounds act as catalyst
   * @return Reaction Identifiers
   */
public   ReactionList getCompoundasCatalistInReaction(ArrayList list)
{
       try
          {
      String sql ="";
				reactionList.clear();
				compoundList.clear();
            for(int i =0 ; i < list.size();i++)
            {
                // Each element is turned into text with toString; a null element throws
                // NullPointerException, which the catch block reports.
                String s = list.get(i).toString();
                sql =" SELECT   CATALYTICREACTION.REACTIONID,COMPOUND.COMPOUNDID "
                       +" FROM COMPOUND, CATALYTICREACTION ,BIOCHEMOBJNAME "
                       +" Where      COMPOUND.COMPOUNDID = CATALYTICREACTION.COMPOUNDID "
                       +" and COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "
					   +" and BIOCHEMOBJNAME.NAME='"+s.replace("'", "''")+"'";

            Connection conn = access.getConnection();
            Statement stmt = access.createStmt(conn);
            ResultSet res = access.SQLSearch(sql,stmt);
            if (res  != null)
            {
                Reaction r;
				Compound c;
                while (res.next())
                {
					   r = new ReactionOrcl(res.getInt(1));
					   reactionList.addReaction(r);
					  c= new CompoundOrcl(res.getInt(2));
					   compoundList.addCompound(c);
				}
            }

          else
          System.out.println(access.getExceptionMessage());


   	res.close();
	stmt.close();
	conn.close();
	}         
            
        }catch (Exception e)
         {
           new ExceptionDialog(e).setVisible(true);
          }


                return reactionList;}


		/**
		 * Only the mode "cascatalyst" builds a query. A null mode throws NullPointerException
		 * before the try block.
		 */
		public  ReactionList getManuelInput(Object data,String s)
            {
		
					    String sql ="";
			                        if (s.equals("cascatalyst"))
			                            {
			                                   sql =
									" SELECT   CATALYTICREACTION.REACTIONID "
			                                   +" FROM COMPOUND, CATALYTICREACTION ,BIOCHEMOBJNAME "
			                                   +" Where      COMPOUND.COMPOUNDID = CATALYTICREACTION.COMPOUNDID "
			                                   +" and COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "
			                                   +" and Upper(BIOCHEMOBJNAME.NAME) like Upper(?)";
			                            }
			                        try
			                        {
			                    	Connection conn = access.getConnection();
			                        PreparedStatement stmt = conn.prepareStatement(sql);
			                        // Bound as a parameter, so quotes need no doubling. The
			                        // appended % and Upper on both sides make this a
			                        // case-insensitive prefix match: data "gluc" matches names
			                        // starting with GLUC in any case, and % or _ inside data also
			                        // act as wildcards.
			                        stmt.setString(1, data+"%");
			                        ResultSet Res = stmt.executeQuery();
			                        if (Res  != null)
			                        {
			                           // Cleared only when a result set exists, so the previous
			                           // reactions remain otherwise.
			                           rl.clear();
						   Reaction r;
			                            while (Res.next())
			                            {
			                				 r =new ReactionOrcl(Res.getInt(1));
						                	 rl.addReaction(r);
			                            }
			                        }
			                        else System.out.println(access.getExceptionMessage());
									
			                        Res.close();
									stmt.close();
									conn.close();
				
			                        }catch (Exception e)
			                         {
			                           new ExceptionDialog(e).setVisible(true);
			                        }

			        return rl;
			}

	public StringList getAktivators()
	{
	  return  activatorsList;
	}
	public StringList getInhibitors()
	{
	  return inhibitorsList;
	}
public CompoundList getCompoundList()
{
 return compoundList;
}

/**
 * Ignores any earlier input: returns the distinct recommended names of every compound that acts as
 * a catalyst in some reaction.
 */
public StringList compoundasCatalyste()
{
   try
          {
            Connection conn = access.getConnection();
            Statement stmt = access.createStmt(conn);

            // names of all compounds acting as catalyst
         	String sql = " SELECT Distinct(BIOCHEMOBJNAME.NAME)"
						 +" FROM COMPOUND, CATALYTICREACTION ,BIOCHEMOBJNAME "
						 +" Where      COMPOUND.COMPOUNDID = CATALYTICREACTION.COMPOUNDID "
						 +" and COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ "
						 +" and BIOCHEMOBJNAME.NAMETYPE='Recommended'";

			ResultSet Res = access.SQLSearch(sql,stmt);
            	if (Res  != null)
            	{
                        // Cleared only after the query succeeded, so a failure returns the names
                        // from the previous call.
                        casCatalyst.clear();
                	while (Res.next())
				{
               	casCatalyst.addString(Res.getString(1));
                 		}
				Res.close();
				stmt.close();
                    conn.close();
           	}
                else
                System.out.println(access.getExceptionMessage());
                }catch (Exception e)
                {
                 new ExceptionDialog(e).setVisible(true);
                }

 return  casCatalyst;

}
public StringList productasCatalyste()
{
return productList;
}

public StringList compoundasCoFactor()
{return coFactorList;}


	}
