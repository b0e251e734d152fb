/*
 * Pairs an id string with a display name, both public and reassignable.
 */
package fenlavio.ui.query.reactionQuery;

public class TableEntry {

public String id;

public String Name;

public TableEntry(String ID, String NametoDisplay) {
  id=ID;
  Name=NametoDisplay;
  }
}
