/*
 * Reads compound names from the classification tables through a new Query for each call and
 * returns them as Vectors of Strings, or as an id for one lookup. getVecGeneral supplies the
 * recommended names that appear in any classification row, getMyListModelHigh the names one level
 * above a given name, and getMyListModelUnder those one level below. A given name goes into the
 * SQL text only after ersetzen has doubled its single quotes. The database methods catch
 * SQLException and return an empty result or 0 instead.
 */
package compound;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Klasse, welche das Model der Liste enthält
 */
public class   MyListModel
    {

  public MyListModel(String x){
  }
  public void setvec_Under(Vector vec_Under) {
  }

  public void setvec_High(Vector vec_High) {
  }

  public void setvec_General(Vector vec_General) {
  }

  /**
   * Collects compounds that occur on either side of a classification row, as compoundid or
   * generalcompoundid. UNION removes duplicates across the two halves, so each name appears once.
   */
  public Vector getVecGeneral(){
    Vector vec_General = new Vector();
    vec_General.removeAllElements();
    Query query1 = new Query();
    try{
      Connection conn_g = query1.getConnection();
      Statement stmt_g = query1.createStmt(conn_g);

      // With a null statement, SQLSearch catches the resulting exception and returns null, so the
      // method ends with the empty vector.
      if(stmt_g == null)
        query1.getExceptionMessage();
      ResultSet rs_g = query1.SQLSearch(" "
                                       + " SELECT DISTINCT b.name "
                                       + " FROM compound c, biochemobjname b, "
                                       +  " compoundclassification cc "
                                       + " WHERE c.compoundid = cc.compoundid "
                                       + " AND c.metabiochemobjid = b.nameofbiochemobj "
                                       + " AND b.nametype = 'Recommended' "
                                        + " UNION "
                                        + " SELECT DISTINCT b.name "
                                        + " FROM compound c, biochemobjname b, "
                                       +  " compoundclassification cc "
                                        + " WHERE c.compoundid = cc.generalcompoundid "
                                        + " AND c.metabiochemobjid = b.nameofbiochemobj "
                                        + " AND b.nametype = 'Recommended' "
                                       ,stmt_g);

      if(rs_g != null){
        rs_g.getMetaData();

        while(rs_g.next() ) {
          // Column 1 is b.name, the only selected column.
          vec_General.add(rs_g.getString(1));
        }

        rs_g.close();
        stmt_g.close();
        conn_g.close();
        return vec_General;
      }

    }catch(SQLException sqle_0){
     }
    // Reached on a null result set or a SQLException; the vector then holds whatever rows were
    // read before the failure, usually none.
    return vec_General;
  }


  /**
   * Returns the compound id for a recommended name, or 0 when nothing matches or the query fails.
   */
  public int getCompoundID(String value){
    int ID = 0;
    Query query0 = new Query();
    try{
        Connection conn_a = query0.getConnection();
        Statement stmt_a = query0.createStmt(conn_a);

        if(stmt_a == null)
          query0.getExceptionMessage();

        ResultSet rs_a = query0.SQLSearch(" SELECT c.compoundid "
                                 + " FROM compound c, biochemobjname b "
                                 + " WHERE c.metabiochemobjid = b.nameofbiochemobj "
                                 + " AND b.name = '" + ersetzen(value) + "'"
                                 + " AND b.nametype = 'Recommended' "
                                ,stmt_a);
        if(rs_a != null){
          // If several rows match, the loop keeps the id of the last one.
          while(rs_a.next()) {
            ID = rs_a.getInt(1);
          }

          rs_a.close();
          stmt_a.close();
          conn_a.close();
          return ID;
        }

    }catch(SQLException sqle_0){
     }
    return ID;
  }

  /**
   * Finds the parents. The subquery turns the name into its compoundid, classification rows with
   * that compoundid give their generalcompoundid, and those ids are mapped back to recommended
   * names. If the subquery yields more than one id, the database raises an error that is caught
   * here and leaves the vector empty.
   */
  public Vector getMyListModelHigh(String value){
    Vector vec_High = new Vector();
    vec_High.removeAllElements();
    Query query2 = new Query();

    try{
    Connection conn_h = query2.getConnection();
    Statement stmt_h = query2.createStmt(conn_h);
    if(stmt_h == null)
      query2.getExceptionMessage();
    ResultSet rs_h = query2.SQLSearch(" "
                                   + " SELECT DISTINCT b.name "
                                   + " FROM compound c, biochemobjname b, "
                                   +  " compoundclassification cc "
                                   + " WHERE cc.compoundid = (SELECT DISTINCT c.compoundid "
                                   + " FROM compound c, biochemobjname b "
                                   + " WHERE c.metabiochemobjid = b.nameofbiochemobj "
                                   + " AND b.name = '" + ersetzen(value)
                                   + "') "
                                   + " AND cc.generalcompoundid = c.compoundid "
                                   + " AND c.metabiochemobjid = b.nameofbiochemobj "
                                   + " AND b.nametype = 'Recommended' "
                                  , stmt_h);
         System.out.println("here in upvector");
    if(rs_h!=null){
        rs_h.getMetaData();

        while(rs_h.next() ) {
           vec_High.add(rs_h.getString(1));
       }
       rs_h.close();
       stmt_h.close();
       conn_h.close();

       return vec_High;
    }
    }catch(SQLException sqle_2){
    }
    return vec_High;
  }

  /**
   * Mirror of getMyListModelHigh: rows whose generalcompoundid is the given compound yield the
   * children's compoundid, which are mapped back to recommended names.
   */
  public Vector getMyListModelUnder(String value){
    Vector vec_Under = new Vector();
    vec_Under.removeAllElements();
    Query query3 = new Query();

    try{
    Connection conn_u = query3.getConnection();
    Statement stmt_u = query3.createStmt(conn_u);
    if(stmt_u == null)
      query3.getExceptionMessage();
    ResultSet rs_u = query3.SQLSearch(" "
                                   + " SELECT DISTINCT b.name "
                                   + " FROM compound c, biochemobjname b, "
                                   +  " compoundclassification cc "
                                   + " WHERE cc.generalcompoundid = (SELECT DISTINCT c.compoundid "
                                   + " FROM compound c, biochemobjname b "
                                   + " WHERE c.metabiochemobjid = b.nameofbiochemobj "
                                   + " AND b.name = '" + ersetzen(value)
                                   + "') "
                                   + " AND cc.compoundid = c.compoundid "
                                   + " AND c.metabiochemobjid = b.nameofbiochemobj "
                                   + " AND b.nametype = 'Recommended' "
                                  , stmt_u);
    if(rs_u!=null){
    rs_u.getMetaData();
    while(rs_u.next() ) {
    vec_Under.add(rs_u.getString(1));
        }
       rs_u.close();
       stmt_u.close();
       conn_u.close();
       return vec_Under;
      }
    }catch(SQLException sqle_3){
    }
    return vec_Under;
  }

  /**
   * Doubles each single quote so the name can sit inside an SQL string literal; "\'" in Java is
   * just the quote character, so A'B becomes A''B.
   */
  public String ersetzen(String strInput){
    String strResult = "";
      for(int i = 0; i<strInput.length(); ++i){
        strResult = strResult + strInput.substring(i,i+1) ;
        if((strInput.substring(i,i+1)).equals("'")){
            strResult = strResult + "\'";
        }
      }
    return strResult;
  }
}
