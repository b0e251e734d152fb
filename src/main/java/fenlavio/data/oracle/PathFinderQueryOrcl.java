/*
 * Finds a chain of reactions from a source compound to a target compound by calling the stored
 * function PFC_ORACLE.BFSPATH, and lists compound names for choosing those ends. getShortPath sets
 * credentials on its OracleQuery, ensures the array type the function returns exists, and calls
 * the function with source, target and depth. It then turns each returned reaction id into a
 * ReactionOrcl. getAllCompounds fills a static name list shared by all instances with the distinct
 * recommended compound names, sorted. Both methods clear and return their own list object, and
 * errors appear in an ExceptionDialog instead of being thrown.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.PathFinder;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;

/**
 * PathFinderQueryOrcl.
 * Class searches a optimal path between a source and a target.
 * 
 */
public class PathFinderQueryOrcl implements PathFinder
{
    /**
     * Static, so every instance clears and refills this same list.
     */
    private static StringList allCompounds=new StringList();
    private OracleQuery access=new OracleQuery();
    /**
     * Per instance, unlike allCompounds, and reused by each getShortPath call.
     */
    private ReactionList reactions= new ReactionList();
    
    public StringList getAllCompounds()
    {
        allCompounds.clear();
        try
        {
            Connection conn = access.getConnection();
            Statement stmt = access.createStmt( conn );
            String sql = " SELECT Distinct BIOCHEMOBJNAME.NAME "
                      	+" FROM GENREACTIONCOMPROLE ,COMPOUND ,BIOCHEMOBJNAME "
                      	+" where  "
                      	+" GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID  "
                      	+" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  "
                      	+" and BIOCHEMOBJNAME.NAMETYPE='Recommended' "
                      	+" order by BIOCHEMOBJNAME.NAME";
            ResultSet Res =  access.SQLSearch(sql, stmt);
            if ( Res != null )
            {
                while (  Res.next() )
                {
                   allCompounds.addString(Res.getString(1));
                }//end while
				Res.close();
				stmt.close();
				conn.close();
            }
            else
            {
                System.out.println(access.getExceptionMessage());
            }
        }
        catch (Exception e)
        {
			ExceptionDialog ed=new ExceptionDialog(e);
			ed.setVisible(true);
       }
        return allCompounds;
    }

    /**
     * Searches for the optimal path between a source and a target.
     *  
     * @param source of the reaction.
     * @param target of the reaction.
     * @param maxDepth the maximum depth of the search
     * @return the reactions on the found path
      */
    public ReactionList getShortPath(String source, String target, int maxDepth)
    {    	
    	// Clearing first means a failed search returns an empty list, not the previous path.
    	reactions.clear();
    	Connection conn= null;
         Statement stmt = null;
         ARRAY anArray = null;
         ResultSet rs = null;	
         try
         {

     		access.setUsername("mycotestdb");
			access.setPassword("DB_PASSWORD");
			conn = access.getConnection();
         	
	        System.out.println( "Source: '" + source + "' Target: '" + target + "' Depth: '" + maxDepth );
	        stmt = conn.createStatement();
	        // The type must exist before the out parameter is registered by this name, and "create
	        // or replace" lets it run on every call. It holds at most 1024 numbers.
	        stmt.execute( "create or replace TYPE PC_REACTRETURN IS VARRAY(1024) OF NUMBER(11)" );
	        OracleCallableStatement cs = null;
		// Placeholder 1 is the function's result, and 2 to 4 take source, target and maxDepth in
		// that order.
		cs = ( OracleCallableStatement ) conn.prepareCall( "{? = call PFC_ORACLE.BFSPATH(?,?,?)}" );
	        cs.registerOutParameter(1, oracle.jdbc.OracleTypes.ARRAY, "PC_REACTRETURN");
	        cs.setString(2, source );
            cs.setString(3, target );
            cs.setInt(4, maxDepth );
            cs.execute();

            anArray = cs.getARRAY(1);
	        
	        if ( anArray == null )
	        {
                System.out.println( access.getExceptionMessage() );
	        }
	        else
	        {
	            // An Oracle ARRAY's result set has one row per element, with the index in column 1
	            // and the value in column 2.
	            rs = anArray.getResultSet();

	            if ( rs != null )
	            {
	            	Reaction r;
	            	while ( rs.next() )
	                {
	            		System.out.println("rs2 = '" + rs.getInt(2) + "'");
	            		// Column 2 holds a reaction id, and rows come in array order, so the list
	            		// keeps the sequence the function returned.
	            		r=new ReactionOrcl(rs.getInt(2));
	            		System.out.println("reaction: "+ r.getStochiometricEquation());
	                    reactions.addReaction(r);
	                }
	                rs.close();
	            }
	            else
	            {
	                System.out.println( access.getExceptionMessage() );
	            }
	        }
	        cs.close();
            conn.close();
         }
         catch ( Exception e )
         {
      		// A failure partway through the rows still returns the reactions added so far.
      		ExceptionDialog ed = new ExceptionDialog( e );
	        ed.setVisible(true);
         }
	        return reactions;
	    } 

}
