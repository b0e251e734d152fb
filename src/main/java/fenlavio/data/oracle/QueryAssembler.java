/*
 * Collects non-empty SQL strings in order and joins them, each parenthesised, with intersect into
 * one query.
 */
package fenlavio.data.oracle;

import java.util.Vector;

/**
 * Assembles an SQL query from intersected subqueries.
 * 
 */

public class QueryAssembler {
  Vector intersect = new Vector();
  
  public void addIntersect(String sql){
    // Null and empty strings are dropped, so they never produce empty parentheses.
    if (sql==null)
        return;
    if (sql.length()==0)
      return;
    intersect.add(sql);
  }
  
  /**
   * Needs at least one subquery, since get(0) throws on an empty vector; "a","b" gives "(a)
   * intersect \n(b)".
   */
  public String toSQL(){
      String sql = "("+intersect.get(0)+")";
      for (int i = 1; i<intersect.size();i++){
        sql = sql +" intersect \n("+intersect.get(i)+")";
      }
    return sql;
  }
  
  public static void main(String[] args) {
    QueryAssembler q = new QueryAssembler();
    q.addIntersect("a");
    q.addIntersect("b");
    q.addIntersect("c");
    System.out.println(q.toSQL());
  }
  
}//QueryAssembler
