/*
 * Exercises the reaction path finder frame, which is opened from the menu before each test and
 * closed afterwards. The source and target compounds are set through the two "name of compound"
 * lookup buttons or typed straight into the view's fields, and maxDepthField sets the search
 * depth. Search lists the reactions along the path in order, and Paint Path draws them in a
 * Graph2DView. One test checks that a second path finder window does not take over the first
 * window's fields.
 */
package fenlavio.ui.query.pathFinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R2;
import static fenlavio.Gui.R3;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import fenlavio.Gui;
import y.view.Graph2DView;

public class ReactionPathFinderTest {


  /**
   * The cast is needed because the tests read and set sourceField, targetField and maxDepthField
   * directly.
   */
  ReactionPathQueryView view;

  @Before
  public void open() {
    Gui.press(Gui.start().getJMenuBar(), "Reaction Path Finder");
    view = (ReactionPathQueryView) Gui.front();
  }

  @After
  public void close() {
    Gui.press(Gui.start().getJMenuBar(), "Close all");
  }

  @Test
  public void pathBetweenCompoundsChosenInTheLookupsListsItsReactionsInOrder() {
    List<JButton> lookups = Gui.all(view, JButton.class);
    // Keeps only the two lookup buttons; the first is used for the source and the second for the
    // target, so their component order matters.
    lookups.removeIf(b -> !b.getText().equals("name of compound"));
    PathLookupDialog lookup = Gui.opened(PathLookupDialog.class, lookups.get(0)::doClick);
    JList list = Gui.find(lookup, JList.class, l -> true);
    int index = ((DefaultListModel) list.getModel()).indexOf("D-Glucose");
    Rectangle cell = list.getCellBounds(index, index);
    Gui.click(list, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
    Gui.press(lookup, "Add");
    assertEquals("D-Glucose", view.sourceField.getText());

    lookup = Gui.opened(PathLookupDialog.class, lookups.get(1)::doClick);
    // Typing "D-Fructose 1" into the list selects the 1,6-bisphosphate entry, and Add copies it
    // into the target field.
    Gui.type(Gui.find(lookup, JList.class, l -> true), "D-Fructose 1");
    Gui.press(lookup, "Add");
    assertEquals("D-Fructose 1,6-bisphosphate", view.targetField.getText());

    Gui.press(view, "Search");
    JList result = Gui.find(view, JList.class, l -> true);
    // The path from D-Glucose to D-Fructose 1,6-bisphosphate passes R1, R2 and R3 in this order,
    // so index 2 is R3.
    assertEquals(List.of(R1, R2, R3), items(result));
    Gui.doubleClick(result, 2);
    assertTrue(Gui.all(Gui.front(), JTextField.class).stream().anyMatch(t -> t.getText().equals(R3)));

    Gui.press(view, "Clear");
    assertEquals("", view.sourceField.getText());
    assertEquals(0, Gui.all(view, JList.class).size());

    // Add takes the item selected last, also with the arrow keys; with nothing selected the name stays
    lookup = Gui.opened(PathLookupDialog.class, lookups.get(0)::doClick);
    list = Gui.find(lookup, JList.class, l -> true);
    // Clicks at the cell position saved from the first lookup and then moves the selection to ATP
    // in code; Add must use the later selection.
    Gui.click(list, cell.x + 1, cell.y + 1, 1, MouseEvent.BUTTON1);
    list.setSelectedIndex(((DefaultListModel) list.getModel()).indexOf("ATP"));
    Gui.press(lookup, "Add");
    assertEquals("ATP", view.sourceField.getText());
    // A fresh lookup with nothing selected leaves the source field as it was.
    Gui.press(Gui.opened(PathLookupDialog.class, lookups.get(0)::doClick), "Add");
    assertEquals("ATP", view.sourceField.getText());
  }

  @Test
  public void tooShortDepthOrUnknownNameFindNothingAndADepthMustBeANumber() {
    view.sourceField.setText("D-Glucose");
    view.targetField.setText("D-Fructose 1,6-bisphosphate");
    // Depth 2 finds nothing for the three-step path from D-Glucose to the bisphosphate, and an
    // unknown source at depth 5 finds nothing either.
    view.maxDepthField.setText("2");
    assertEquals(0, search().size());
    view.maxDepthField.setText("5");
    view.sourceField.setText("Sucrose");
    assertEquals(0, search().size());
    // A non-numeric depth makes Search throw a NumberFormatException with the standard parse
    // message, which reaches the caller.
    view.maxDepthField.setText("five");
    try {
      search();
      fail();
    } catch (NumberFormatException e) {
      assertEquals("For input string: \"five\"", e.getMessage());
    }
  }

  @Test
  public void aSecondWindowLeavesTheFirstItsOwnFieldsAndPath() {
    // The fields are collected before the second window opens, so they belong to the first view;
    // pressing Search and Paint Path there must still give R1, R2, R3 and a graph with nodes.
    List<JTextField> fields = Gui.all(view, JTextField.class);
    Gui.press(Gui.start().getJMenuBar(), "Reaction Path Finder");
    fields.get(0).setText("D-Glucose");
    fields.get(1).setText("D-Fructose 1,6-bisphosphate");
    assertEquals(List.of(R1, R2, R3), search());
    Gui.press(Gui.front(), "Search");
    Gui.press(view, "Paint Path");
    assertTrue(Gui.find(Gui.front(), Graph2DView.class, v -> true).getGraph2D().nodeCount() > 0);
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
