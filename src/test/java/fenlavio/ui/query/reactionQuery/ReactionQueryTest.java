/*
 * Exercises the reaction query frame: each test opens it from the Reactions menu item, empties the
 * dialog messages recorded in Gui.dialogs, and closes all frames afterwards. Criteria reach the
 * static QueryPanel tables through lookup dialogs opened by real header mouse events, by typing
 * into a cell editor, or by inserting rows into the models, where the second value of a row is the
 * not flag. Search fills a result list whose content depends on the kind chosen in the view's
 * combo box; cumulative Search shows the results gathered so far, and Clear removes the list.
 */
package fenlavio.ui.query.reactionQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R2;
import static fenlavio.Gui.R3;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.table.JTableHeader;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import fenlavio.Gui;

public class ReactionQueryTest {


  JInternalFrame view;

  @Before
  public void open() {
    Gui.press(Gui.start().getJMenuBar(), "Reactions");
    view = Gui.front();
    // Emptying the recorded messages here lets theQueryBoxKinds read the first message it causes
    // at index 0.
    Gui.dialogs.clear();
  }

  @After
  public void close() {
    Gui.press(Gui.start().getJMenuBar(), "Close all");
  }

  @Test
  public void searchReactionsOfAPathwayChosenInTheLookupAndOpenOne() {
    LookupDialog lookup = lookup(QueryPanel.tableOfPathway);
    select(lookup, "Glycolysis");
    Gui.press(lookup, "Add");
    assertEquals("Glycolysis", QueryPanel.tableOfPathway.getValueAt(0, 0));

    Gui.press(view, "Search");
    JList result = Gui.find(view, JList.class, l -> true);
    // Glycolysis gives four reactions, with R1 both first and last.
    assertEquals(List.of(R1, R2, R3, R1), items(result));
    // the compounds of the found reactions that occur more than twice, in their order
    assertEquals(List.of("ATP", "D-Glucose 6-phosphate", "ADP"), ReactionQueryView.getPaintList());

    // Entry 1 is R2, so the frame brought up by the double-click must show R2 somewhere in its
    // labels or text fields.
    Gui.doubleClick(result, 1);
    assertTrue(texts(Gui.front()).contains(R2));
  }

  @Test
  public void eachCriterionTableSelectsItsReactionsAndNotNegatesIt() {
    // Column 1 is the not flag: setting it to TRUE turns the reactant criterion's result from R1,
    // R1 into R2, R3.
    typeIn(QueryPanel.tableOfReactant, 0, "D-Glucose");
    assertEquals(List.of(R1, R1), search());
    QueryPanel.tableOfReactant.setValueAt(Boolean.TRUE, 0, 1);
    assertEquals(List.of(R2, R3), search());
    Gui.press(view, "Clear");
    // Each call clears first and searches by one row, so each result belongs to one table alone;
    // for example genes "hxk" give R1, R3, R1, and with not set they give the remaining R2.
    assertEquals(List.of(R2), search(QueryPanel.tableOfProduct, "D-Fructose 6-phosphate", false));
    assertEquals(List.of(R1, R3, R1), search(QueryPanel.tableOfGenes, "hxk", false));
    assertEquals(List.of(R2), search(QueryPanel.tableOfGenes, "hxk", true));
    assertEquals(List.of(R1, R3, R1), search(QueryPanel.tableOfProteins, "Hexokinase", false));
    assertEquals(List.of(R2), search(QueryPanel.tableOfCatalysts, "Glucose-6-phosphate isomerase", false));
    assertEquals(List.of(R1, R2), search(QueryPanel.tableOfOrganism, "Mycoplasma pneumoniae", false));
    Gui.press(view, "Clear");

    // The fourth EC part is null and the row matches R1, R3, R1; setting column 5, the not flag,
    // turns the result into R2.
    QueryPanel.tableOfEcnumber.model.insertItems(new Object[] {"2", "7", "1", null, "kinases"}, 5);
    assertEquals(List.of(R1, R3, R1), search());
    QueryPanel.tableOfEcnumber.setValueAt(Boolean.TRUE, 0, 5);
    assertEquals(List.of(R2), search());

    // rows marked not are left out of the reactants and products
    Gui.press(view, "Clear");
    // A true flag leaves a row out and a null flag counts as unset, so only ATP remains in each
    // list.
    for (Object[] row : new Object[][] {{"D-Glucose", true}, {"ATP", null}, {"ADP", true}}) {
      QueryPanel.tableOfReactant.model.insertItems(row, 0);
      QueryPanel.tableOfProduct.model.insertItems(row, 0);
    }
    ReactionQueryView reactions = (ReactionQueryView) view;
    // Runs on the event thread because it works on Swing tables; it fills reactantList and
    // productList, which the assertions read.
    Gui.onEventThread(() -> reactions.searchComponentInAllReaction(QueryPanel.tableOfReactant, QueryPanel.tableOfProduct));
    assertEquals(List.of("ATP"), reactions.reactantList);
    assertEquals(List.of("ATP"), reactions.productList);
  }

  @Test
  public void theQueryBoxKinds() {
    QueryPanel.tableOfPathway.model.insertItems(new Object[] {"Glycolysis"}, 0);
    // The same Glycolysis criterion gives 6 compounds, the enzymes as EC number, two spaces and
    // name, and the proteins and genes by name.
    assertEquals(6, searchAs("Compounds").size());
    assertEquals(List.of("2.7.1.1  hexokinase", "2.7.1.11  6-phosphofructokinase", "5.3.1.9  glucose-6-phosphate isomerase"),
        searchAs("Enzymes"));
    assertEquals(List.of("Hexokinase", "Glucose-6-phosphate isomerase"), searchAs("Proteins"));
    assertEquals(List.of("hxk", "pgi"), searchAs("Genes"));
    // The first gene entry, hxk, must open a frame that shows it.
    Gui.doubleClick(Gui.find(view, JList.class, l -> true), 0);
    assertTrue(texts(Gui.front()).contains("hxk"));
    assertEquals(List.of("Hexokinase", "Glucose-6-phosphate isomerase"), searchAs("Compounds as Catalysts"));
    // The Pathways kind fails with a RuntimeException that reaches the caller, and the first line
    // of the recorded dialog message names the missing query.
    try {
      searchAs("Pathways");
      fail();
    } catch (RuntimeException e) {
      assertEquals("Query Pathways not yet implemented", Gui.dialogs.get(0).split("\n")[0]);
    }
  }

  @Test
  public void cumulativeSearchShowsAllFoundSoFarAndClearEmptiesAll() {
    search(QueryPanel.tableOfPathway, "Glycolysis", false);
    Gui.press(view, "Clear");
    // After Clear the pathway table still has one row, while the result list is gone.
    assertEquals(1, QueryPanel.tableOfPathway.getRowCount());
    assertEquals(0, Gui.all(view, JList.class).size());

    search(QueryPanel.tableOfGenes, "hxk", true);
    Gui.press(view, "cumulative Search");
    assertEquals(1, QueryPanel.tableOfGenes.getRowCount());
    QueryPanel.tableOfReactant.model.insertItems(new Object[] {"D-Fructose 6-phosphate"}, 0);
    assertEquals(List.of(R3), search());
    Gui.press(view, "cumulative Search");
    // The list holds R2 from the not-hxk search and R3 from the reactant search, but none of the
    // Glycolysis results found before the earlier Clear.
    assertEquals(List.of(R2, R3), items(Gui.find(view, JList.class, l -> true)));
  }

  @Test
  public void lookupAddAllAndTypeAhead() {
    LookupDialog genes = lookup(QueryPanel.tableOfGenes);
    select(genes, "hxk");
    Gui.press(genes, "Add");
    assertEquals(List.of(R1, R3, R1), search());
    Gui.press(view, "Clear");

    LookupDialog lookup = lookup(QueryPanel.tableOfEcnumber);
    JList list = Gui.find(lookup, JList.class, l -> true);
    list.setSelectedIndices(new int[] {0, 1});
    // Two rows are selected and a shift-click event is sent before Add ALL, which then adds two EC
    // rows: class 2 and subclass 2.7, with their missing parts read back as "null".
    list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, InputEvent.SHIFT_DOWN_MASK, 1, 20, 1, false));
    Gui.press(lookup, "Add ALL");
    assertEquals(List.of("2", "null", "null", "null", "Transferases"), row(QueryPanel.tableOfEcnumber, 0));
    assertEquals(List.of("2", "7", "null", "null", "Transferring phosphorus-containing groups"),
        row(QueryPanel.tableOfEcnumber, 1));

    lookup = lookup(QueryPanel.tableOfReactant);
    list = Gui.find(lookup, JList.class, l -> true);
    // Type-ahead on "Gly" selects Glycine, which Add writes into the reactant table's first cell.
    Gui.type(list, "Gly");
    Gui.press(lookup, "Add");
    assertEquals("Glycine", QueryPanel.tableOfReactant.getValueAt(0, 0));

    // Add takes the item selected with the arrow keys
    lookup = lookup(QueryPanel.tableOfPathway);
    list = Gui.find(lookup, JList.class, l -> true);
    list.setSelectedIndex(((javax.swing.DefaultListModel) list.getModel()).indexOf("Glycolysis"));
    Gui.press(lookup, "Add");
    assertEquals("Glycolysis", QueryPanel.tableOfPathway.getValueAt(0, 0));
  }

  /** Clicks the button in the table's header, as a user does. */
  LookupDialog lookup(QueryTable table) {
    // Press, release and click events are sent to the center of header column 0, so the header's
    // own mouse handling sees a full click.
    JTableHeader header = table.getTableHeader();
    Rectangle r = header.getHeaderRect(0);
    return Gui.opened(LookupDialog.class, () -> {
      for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
        header.dispatchEvent(new MouseEvent(header, id, 0, InputEvent.BUTTON1_DOWN_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
    });
  }

  static void select(LookupDialog lookup, String name) {
    JList list = Gui.find(lookup, JList.class, l -> true);
    // indexOf gives -1 for an absent name, so the name must be in the lookup's list for the click
    // to land on a cell.
    int index = ((javax.swing.DefaultListModel) list.getModel()).indexOf(name);
    Rectangle cell = list.getCellBounds(index, index);
    Gui.click(list, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
  }

  /** Types the text into the cell as a user does, which adds a new empty row. */
  static void typeIn(QueryTable table, int row, String text) {
    // Selects the cell before editing it; stopCellEditing then commits the typed text to the
    // model.
    table.changeSelection(row, 0, false, false);
    table.editCellAt(row, 0);
    ((JTextComponent) table.getEditorComponent()).setText(text);
    table.getCellEditor().stopCellEditing();
  }

  /**
   * Clears first so the search runs on this one row alone; the Boolean goes into column 1 as the
   * not flag.
   */
  List<String> search(QueryTable table, String name, boolean not) {
    Gui.press(view, "Clear");
    table.model.insertItems(new Object[] {name, not}, 0);
    return search();
  }

  List<String> searchAs(String kind) {
    // The kind is chosen through the combo box on the event thread, then a normal Search runs with
    // it.
    Gui.onEventThread(() -> Gui.find(view, JComboBox.class, c -> true).setSelectedItem(kind));
    return search();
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

  static List<String> row(QueryTable table, int row) {
    List<String> cells = new ArrayList<String>();
    // Reads the first five columns as trimmed text; String.valueOf turns an empty EC part into
    // "null".
    for (int col = 0; col < 5; col++) cells.add(String.valueOf(table.getValueAt(row, col)).trim());
    return cells;
  }

  /**
   * Joins the text of every label and text component, one per line, so a contains check can find a
   * value anywhere in the frame.
   */
  static String texts(Component root) {
    StringBuilder texts = new StringBuilder();
    for (JLabel l : Gui.all(root, JLabel.class)) texts.append(l.getText()).append('\n');
    for (JTextComponent t : Gui.all(root, JTextComponent.class)) texts.append(t.getText()).append('\n');
    return texts.toString();
  }
}
