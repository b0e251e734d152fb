/*
 * Pairs a search name with a display flag read from a table row.
 */
package fenlavio.ui.query.reactionQuery;

public class Searchentry {

public boolean display;

public String Name;

public Searchentry(String name, boolean display) {
  Name=name;
  this.display=display;
  }
}
