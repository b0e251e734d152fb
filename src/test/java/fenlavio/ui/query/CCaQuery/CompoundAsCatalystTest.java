/*
 * Exercises the compound-as-catalyst query frame, which is opened from the menu before each test
 * and closed with Close all afterwards. Criteria go into static QueryPanel tables, either through
 * the lookup dialog or by inserting rows into the table models, and the static QueryPanel.event
 * string decides what Search returns for the same rows. Results are read back from the frame's
 * JList as strings. Because the tables and event are static, a test sets event itself before
 * relying on it.
 */
package fenlavio.ui.query.CCaQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R3;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import fenlavio.Gui;

import com.kb.elsa.ExceptionDialog;

public class CompoundAsCatalystTest {


  /**
   * The query frame in front right after the menu item is pressed; every search, click and lookup
   * in this class targets it.
   */
  JInternalFrame view;

  @Before
  public void open() {
    Gui.press(Gui.start().getJMenuBar(), "Compound as Catalyst");
    view = Gui.front();
  }

  @After
  public void close() {
    Gui.press(Gui.start().getJMenuBar(), "Close all");
  }

  @Test
  public void catalystChosenInTheLookupListsItsReactionsWhichOpen() {
    // Gui.opened runs the catalyst table's header action and returns the LookupDialog it brings
    // up.
    LookupDialog lookup = Gui.opened(LookupDialog.class,
        () -> ((QueryPanel.LookupTable) QueryPanel.compoundasCatalystTable).buttonHeaderPressed());
    JList list = Gui.find(lookup, JList.class, l -> true);
    assertEquals(List.of("Glucose-6-phosphate isomerase", "Hexokinase"), items(list));
    // Hexokinase is at index 1, so a single click inside cell 1 selects it before Add.
    Rectangle cell = list.getCellBounds(1, 1);
    Gui.click(list, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
    Gui.press(lookup, "Add");

    Gui.press(view, "Search");
    JList result = Gui.find(view, JList.class, l -> true);
    // Duplicates are kept: R1 comes back twice among the three Hexokinase hits.
    assertEquals(List.of("Hexokinase catalyst the Reaction: " + R1, "Hexokinase catalyst the Reaction: " + R3,
        "Hexokinase catalyst the Reaction: " + R1), items(result));

    // Double-clicking entry 1 opens a frame whose text fields hold R3, while a single click on
    // entry 0 opens a frame for the catalyst Hexokinase.
    Gui.doubleClick(result, 1);
    assertTrue(Gui.all(Gui.front(), JTextField.class).stream().anyMatch(t -> t.getText().equals(R3)));
    cell = result.getCellBounds(0, 0);
    Gui.click(result, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
    assertTrue(Gui.all(Gui.front(), JTextField.class).stream().anyMatch(t -> t.getText().equals("Hexokinase")));
  }

  @Test
  public void typedNamesSearchByPrefixOrNotAndCumulativeSearchAndClear() {
    // With an empty event, the partial name "glucose-6" still matches, and the list shows the
    // reaction itself instead of a catalyst sentence.
    QueryPanel.event = "";
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"glucose-6"}, 0);
    Gui.press(view, "Search");
    assertEquals(List.of(" D-Glucose 6-phosphate =>  D-Fructose 6-phosphate"), result());
    QueryPanel.compoundasCatalystTable.model.removeAllRows();
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"5'-nucleotidase"}, 0);
    // Visible exception dialogs are counted before and after, so a name with no match must give an
    // empty list without raising a dialog.
    long errors = errorsShown();
    Gui.press(view, "Search");
    assertEquals(List.of(), result());
    assertEquals(errors, errorsShown());

    QueryPanel.event = "cascatalyst";
    QueryPanel.compoundasCatalystTable.model.removeAllRows();
    // Each insert goes to index 0, so the rows end up as isomerase, Hexokinase, checked isomerase;
    // with the checked row left out, Hexokinase's three hits plus the isomerase's one give 4
    // entries, with the isomerase last.
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"Glucose-6-phosphate isomerase", Boolean.TRUE}, 0);
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"Hexokinase"}, 0);
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"Glucose-6-phosphate isomerase"}, 0);
    Gui.press(view, "Search");
    assertEquals(4, result().size());
    assertTrue(result().get(3).startsWith("Glucose-6-phosphate isomerase catalyst"));

    // Cumulative results appear as bare reaction names: 1 from the first search, 0 from the
    // unmatched one and 4 from the last, giving 5 entries.
    Gui.press(view, "cumulative Search");
    assertEquals(List.of(" D-Glucose 6-phosphate =>  D-Fructose 6-phosphate", R1, R3, R1,
        " D-Glucose 6-phosphate =>  D-Fructose 6-phosphate"), result());
    assertEquals(1, QueryPanel.compoundasCatalystTable.getRowCount());
    Gui.press(view, "Clear");
    assertEquals(0, Gui.all(view, JList.class).size());
  }

  /**
   * Counts ExceptionDialog windows that are showing now; it is used as a before and after pair, so
   * dialogs already open do not affect the check.
   */
  static long errorsShown() {
    return Arrays.stream(Window.getWindows()).filter(w -> w instanceof ExceptionDialog && w.isShowing()).count();
  }

  @Test
  public void checkedRowsLeftOutActivatorsAndInhibitorsFoundAndResultsWithoutCompoundOpenNone() {
    // With "cascatalyst" the two checked rows are left out, and only the unchecked Hexokinase
    // gives R1, R3, R1.
    QueryPanel.event = "cascatalyst";
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"Hexokinase", Boolean.TRUE}, 0);
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"Glucose-6-phosphate isomerase", Boolean.TRUE}, 0);
    QueryPanel.compoundasCatalystTable.model.insertItems(new Object[] {"Hexokinase"}, 0);
    Gui.press(view, "Search");
    assertEquals(List.of("Hexokinase catalyst the Reaction: " + R1, "Hexokinase catalyst the Reaction: " + R3,
        "Hexokinase catalyst the Reaction: " + R1), result());

    // Adding Hexokinase as an activator narrows the result to R1, and as an inhibitor to R3; the
    // catalyst rows stay as they were between these searches.
    QueryPanel.event = "activators";
    QueryPanel.tableOfActivator.model.insertItems(new Object[] {"Hexokinase"}, 0);
    Gui.press(view, "Search");
    assertEquals(List.of("Hexokinase catalyst the Reaction: " + R1), result());
    QueryPanel.event = "inhibitors";
    QueryPanel.tableOfInhibitors.model.insertItems(new Object[] {"Hexokinase"}, 0);
    Gui.press(view, "Search");
    assertEquals(List.of("Hexokinase catalyst the Reaction: " + R3), result());

    clickOnce();
    Gui.press(view, "cumulative Search");
    // After cumulative Search the entries are bare reaction names, and clicking one must open
    // nothing, leaving the query view in front.
    clickOnce();
    assertEquals(view, Gui.front());
  }

  void clickOnce() {
    JList list = Gui.find(view, JList.class, l -> true);
    Rectangle cell = list.getCellBounds(0, 0);
    Gui.click(list, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
  }

  /**
   * The list is looked up again on each call because Clear removes it, so a list held from an
   * earlier search may no longer be in the frame.
   */
  List<String> result() {
    Gui.idle();
    return items(Gui.find(view, JList.class, l -> true));
  }

  static List<String> items(JList list) {
    List<String> items = new ArrayList<String>();
    // String.valueOf turns each element, null included, into text so it can be compared with the
    // expected lists.
    for (int i = 0; i < list.getModel().getSize(); i++) items.add(String.valueOf(list.getModel().getElementAt(i)));
    return items;
  }
}
