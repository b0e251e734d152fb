/*
 * Checks the pathway search frame and the pathway frame opened from its results. A search is first
 * run by category, then by name, and then by alternative name. On the pathway frame, choosing an
 * organism changes the reaction list. closeAll presses "Close all" after the test.
 */
package fenlavio.ui.topquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R2;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;

/** View → Pathway: search, the pathway view and its reactions. */
public class PathwayBrowsingTest {


    @After
    public void closeAll() {
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    @Test
    public void findAPathwayByAnAlternativeNameAndOpenOneOfItsReactionsInAnOrganism() {
        Gui.press(Gui.start().getJMenuBar(), "Pathway");
        JInternalFrame search = Gui.front();
        List<JList> lists = Gui.all(search, JList.class);
        // Selection goes through Gui.onEventThread so that the Swing list is changed on the event
        // dispatch thread.
        Gui.onEventThread(() -> lists.get(0).setSelectedValue("Carbohydrate metabolism", false));
        Gui.press(search, "Search");
        assertEquals(Arrays.asList("Glycolysis"), Gui.items(lists.get(1)));
        Gui.find(search, JTextField.class, t -> true).setText("embden%");
        Gui.press(search, "Search");
        // Without alternative names, "embden%" finds nothing. This shows that the checkbox pressed
        // next is what makes the match.
        assertEquals(Arrays.asList(), Gui.items(lists.get(1)));
        Gui.press(search, "Check alternative names");
        Gui.press(search, "Search");
        // The result is listed under its alternative name, yet the frame it opens is titled
        // "Glycolysis".
        Gui.doubleClick(lists.get(1), "Embden-Meyerhof pathway");

        JInternalFrame pathway = Gui.front();
        assertEquals("Glycolysis", Gui.texts(pathway).get(0));
        JList reactions = Gui.all(pathway, JList.class).get(0);
        assertEquals(4, Gui.items(reactions).size());
        // Choosing the organism changes the same reactions list in place, from four entries to R1
        // and R2. That is why the list kept in reactions is read again.
        Gui.onEventThread(() -> Gui.find(pathway, JComboBox.class, c -> true).setSelectedItem("Mycoplasma pneumoniae"));
        assertEquals(Arrays.asList(R1, R2), Gui.items(reactions));
        Gui.doubleClick(reactions, R2);
        assertEquals(R2, Gui.texts(Gui.front()).get(0));
    }
}
