package fenlavio.ui.query.CCaQuery;

import fenlavio.data.Interface.CompoundQuery;
import fenlavio.data.factory.CompoundQueryFactory;
import fenlavio.ui.query.reactionQuery.QueryTable;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * The criterion panels of the query "compound as catalyst". The button in
 * the header of each table opens the LookupDialog with the compounds to
 * choose from; getEvent() tells the dialog and the search which table was meant.
 */
public class QueryPanel
{
  public static QueryTable compoundasCatalystTable;
  public static QueryTable tableOfProduct;
  public static QueryTable tableOfActivator;
  public static QueryTable tableOfInhibitors;
  public static QueryTable coFactortable;
  /**
   * Shared by every table of every QueryPanel: it holds the tableEvent of the header button
   * pressed last, and "" until one is pressed.
   */
  static String event = "";
  CompoundQuery cq = new CompoundQueryFactory().createCompoundQuery();

  public QueryPanel()
  {
    // The tables are static, so each new QueryPanel replaces the tables of an earlier one; panels
    // built before keep showing the old tables.
    compoundasCatalystTable = new LookupTable("Catalyst", "cascatalyst");
    tableOfProduct = new LookupTable("Product", "product");
    tableOfActivator = new LookupTable("Activator", "activators");
    tableOfInhibitors = new LookupTable("Inhibitor", "inhibitors");
    coFactortable = new LookupTable("Cofactor", "Cofactor");
  }

  public static String getEvent()
  {
    return event;
  }

  public Component catalystQueryPanel()
  {
    return tablePanel("Compound as Catalyst", compoundasCatalystTable);
  }

  public Component activatorQueryPanel()
  {
    return tablePanel("Activators", tableOfActivator);
  }

  public Component inhibitorsQueryPanel()
  {
    return tablePanel("Inhibitors", tableOfInhibitors);
  }

  public Component coFactorQueryPanel()
  {
    return tablePanel("Cofactors", coFactortable);
  }

  JPanel tablePanel(String title, QueryTable table)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.setBorder(new TitledBorder(title));
    panel.add(new JScrollPane(table), BorderLayout.CENTER);
    return panel;
  }

  // the compounds the LookupDialog offers for the table of the given event
  Object[] lookupList(String tableEvent)
  {
    // Any event other than the four named, "Cofactor" included, falls through to the cofactor
    // list; tableEvent must not be null.
    if(tableEvent.equals("cascatalyst"))
      return cq.compoundasCatalyste().toArray();
    else if(tableEvent.equals("product"))
      return cq.productasCatalyste().toArray();
    else if(tableEvent.equals("activators"))
      return cq.getAktivators().toArray();
    else if(tableEvent.equals("inhibitors"))
      return cq.getInhibitors().toArray();
    else
      return cq.compoundasCoFactor().toArray();
  }

  class LookupTable extends QueryTable
  {
    String tableEvent;

    LookupTable(String name, String tableEvent)
    {
      super(new String[]{name, "not"}, new Class[]{String.class, Boolean.class}, null);
      this.tableEvent = tableEvent;
      setButtonHeader(0);
    }

    // called when the header button is clicked: the modal dialog opens after the click
    public void buttonHeaderPressed()
    {
      // Set before the dialog is queued, so getEvent() already names this table when the dialog
      // runs.
      event = tableEvent;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          LookupDialog lookupDialog = new LookupDialog();
          // The list is fetched inside the queued run, so its query runs when the dialog is built,
          // not during the click.
          lookupDialog.setList(lookupList(tableEvent));
          lookupDialog.setVisible(true);
        }
      });
    }
  }
}
