/*
 * Exercises the compound-as-participant query frame, which is opened from the menu before each
 * test and closed afterwards. Reactant, product and EC number criteria go into static QueryPanel
 * tables, either through their lookup dialogs (add) or by inserting rows into the models. Search
 * or cumulative Search then fills a result list of reaction names that items reads back. Rows that
 * carry Boolean.TRUE are checked, and these searches leave checked rows out.
 */
package fenlavio.ui.query.CaPCQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R2;
import static fenlavio.Gui.R3;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import fenlavio.Gui;

public class CompoundAsParticipantTest {


  JInternalFrame view;

  @Before
  public void open() {
    Gui.press(Gui.start().getJMenuBar(), "Compound as Participant");
    view = Gui.front();
  }

  @After
  public void close() {
    Gui.press(Gui.start().getJMenuBar(), "Close all");
  }

  @Test
  public void reactantAndEcNumberChosenInTheLookupsFindTheReactionsWhichOpen() {
    add(QueryPanel.tableOfReactant, "D-Glucose");
    // the EC number is chosen with the arrow keys, not the mouse
    LookupDialog lookup = Gui.opened(LookupDialog.class, () -> ((QueryPanel.LookupTable) QueryPanel.tableOfEcnumber).buttonHeaderPressed());
    // The selection is set on the event thread without any click, so Add must read the list's
    // current selection; the chosen enzyme name lands in column 4 of the EC table.
    Gui.onEventThread(() -> Gui.find(lookup, JList.class, l -> true).setSelectedValue("2.7.1.1.   hexokinase", false));
    Gui.press(lookup, "Add");
    assertEquals("hexokinase", QueryPanel.tableOfEcnumber.getValueAt(0, 4));

    Gui.press(view, "Search");
    JList result = Gui.find(view, JList.class, l -> true);
    // Duplicates are kept: R1 is listed twice.
    assertEquals(List.of(R1, R1), items(result));
    // The list must be on screen with a non-empty visible area, not merely present in the frame.
    assertTrue(result.isShowing() && !result.getVisibleRect().isEmpty());
    Gui.doubleClick(result, 0);
    assertTrue(Gui.all(Gui.front(), JTextField.class).stream().anyMatch(t -> t.getText().equals(R1)));
  }

  @Test
  public void typedNamesMatchByPrefixCumulativeSearchAndClear() {
    // Lower-case "d-glucose" still matches and gives R1, R2, R1; adding the product narrows this
    // to R2, and removing the reactant leaves the product alone, giving R2, R3.
    QueryPanel.tableOfReactant.model.insertItems(new Object[] {"d-glucose"}, 0);
    assertEquals(List.of(R1, R2, R1), search());
    QueryPanel.tableOfProduct.model.insertItems(new Object[] {"D-Fructose"}, 0);
    assertEquals(List.of(R2), search());
    QueryPanel.tableOfReactant.model.removeAllRows();
    assertEquals(List.of(R2, R3), search());

    Gui.press(view, "cumulative Search");
    // Cumulative Search joins the three results in order: 3 + 1 + 2 = 6 entries.
    assertEquals(List.of(R1, R2, R1, R2, R2, R3), items(Gui.find(view, JList.class, l -> true)));
    assertEquals(1, QueryPanel.tableOfProduct.getRowCount());
    Gui.press(view, "Clear");
    assertEquals(0, Gui.all(view, JList.class).size());
  }

  @Test
  public void checkedRowsAreLeftOutUncheckedOnesKeptAndAddWithNothingChosenAddsNothing() {
    // With nothing selected, Add leaves each table at one row.
    for (QueryTable table : List.of(QueryPanel.tableOfEcnumber, QueryPanel.tableOfReactant)) {
      Gui.press(Gui.opened(LookupDialog.class, () -> ((QueryPanel.LookupTable) table).buttonHeaderPressed()), "Add");
      assertEquals(1, table.getRowCount());
    }

    // Inserting at 0 reverses the order, so unchecked D-Glucose ends up first and the checked rows
    // are left out; the result is the D-Glucose one, R1, R2, R1.
    QueryPanel.tableOfReactant.model.insertItemrow(new Object[] {"ATP", Boolean.TRUE}, 0);
    QueryPanel.tableOfReactant.model.insertItemrow(new Object[] {"D-Fructose 6-phosphate", Boolean.TRUE}, 0);
    QueryPanel.tableOfReactant.model.insertItemrow(new Object[] {"D-Glucose"}, 0);
    assertEquals(List.of(R1, R2, R1), search());
    QueryPanel.tableOfProduct.model.insertItemrow(new Object[] {"ADP", Boolean.TRUE}, 0);
    QueryPanel.tableOfProduct.model.insertItemrow(new Object[] {"D-Fructose 6-phosphate", Boolean.TRUE}, 0);
    QueryPanel.tableOfProduct.model.insertItemrow(new Object[] {"D-Glucose 6-phosphate"}, 0);
    assertEquals(List.of(R1, R1), search());
    // An EC row holds four number parts, a name and the flag. The checked isomerase and
    // phosphofructokinase rows are left out and unchecked hexokinase keeps R1, R1, so the result
    // stays as it was before the EC rows were added.
    QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] {"5", "3", "1", "9", "isomerase", Boolean.TRUE}, 0);
    QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] {"2", "7", "1", "11", "phosphofructokinase", Boolean.TRUE}, 0);
    QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] {"2", "7", "1", "1", "hexokinase", Boolean.FALSE}, 0);
    assertEquals(List.of(R1, R1), search());
  }

  /**
   * Finds the name's index in the lookup's model and clicks inside that cell before Add; indexOf
   * gives -1 for an absent name, so the name must be in the list.
   */
  static void add(QueryTable table, String name) {
    LookupDialog lookup = Gui.opened(LookupDialog.class, () -> ((QueryPanel.LookupTable) table).buttonHeaderPressed());
    JList list = Gui.find(lookup, JList.class, l -> true);
    int index = ((DefaultListModel) list.getModel()).indexOf(name);
    Rectangle cell = list.getCellBounds(index, index);
    Gui.click(list, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
    Gui.press(lookup, "Add");
  }

  List<String> search() {
    Gui.press(view, "Search");
    return items(Gui.find(view, JList.class, l -> true));
  }

  static List<String> items(JList list) {
    List<String> items = new ArrayList<String>();
    for (int i = 0; i < list.getModel().getSize(); i++) items.add(String.valueOf(list.getModel().getElementAt(i)));
    return items;
  }
}
