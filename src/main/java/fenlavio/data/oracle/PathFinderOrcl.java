/*
 * Implements the PathFinder contract without any path search: getShortPath always returns null,
 * and getAllCompounds lists compound names. getAllCompounds asks the database, through an
 * OracleQuery helper, for the distinct recommended names of compounds that take a role in a
 * reaction, sorted by name. The names go into a static list shared by every instance, which is
 * cleared on each call and returned itself, so earlier callers see it refilled.
 */
package fenlavio.data.oracle;

import fenlavio.data.Interface.PathFinder;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;

import com.kb.elsa.ExceptionDialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * PathFinderOrcl.
 * Path finder without a shortest path search; it only lists the compounds.
 */
public class PathFinderOrcl implements PathFinder
{
    public ReactionList getShortPath( String source, String target, int maxDepth )
    {
        // No search is made, so callers must handle null rather than an empty list.
        return null;
    }

    private static StringList allCompounds=new StringList();
    
    private static ReactionList reactions=new ReactionList();
    
    private OracleQuery access=new OracleQuery();
    
    public StringList getAllCompounds()
    {
    	// Clearing first keeps names from earlier calls out of the result.
    	allCompounds.clear();
        try
        {
            Connection conn = access.getConnection();
            Statement stmt = access.createStmt( conn );
            // The joins keep only compounds that appear in a reaction role, and DISTINCT with the
            // Recommended filter yields each such name once.
            String sql = " SELECT Distinct BIOCHEMOBJNAME.NAME "
                      	+" FROM GENREACTIONCOMPROLE ,COMPOUND ,BIOCHEMOBJNAME "
                      	+" where  "
                      	+" GENREACTIONCOMPROLE.COMPOUNDID = COMPOUND.COMPOUNDID  "
                      	+" and  COMPOUND.METABIOCHEMOBJID = BIOCHEMOBJNAME.NAMEOFBIOCHEMOBJ  "
                      	+" and BIOCHEMOBJNAME.NAMETYPE='Recommended' "
                      	+" order by BIOCHEMOBJNAME.NAME";
            ResultSet Res =  access.SQLSearch(sql, stmt);
            // A null result set stands for a failed query; the helper's message is printed and the
            // cleared, empty list is returned.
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
			// Errors are shown in a dialog rather than thrown, and the list, possibly partly
			// filled, is still returned.
			ExceptionDialog ed=new ExceptionDialog(e);
			ed.setVisible(true);
       }
        return allCompounds;
    }
 }
