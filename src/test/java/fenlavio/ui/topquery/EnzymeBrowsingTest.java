/*
 * Drives the enzyme search frame through the main menu bar and checks the enzyme frame and the
 * frames opened from it. After each step that opens a frame, the test picks that frame up with
 * Gui.front. closeAll presses "Close all" after every test.
 */
package fenlavio.ui.topquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;

import java.util.Arrays;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;

/** View → Enzyme: search, the enzyme view, its reactions and its protein. */
public class EnzymeBrowsingTest {

    @After
    public void closeAll() {
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    @Test
    public void findAnEnzymeByAnotherNameAndOpenItsReactionAndProtein() {
        Gui.press(Gui.start().getJMenuBar(), "Enzyme");
        JInternalFrame search = Gui.front();
        // The result list is the second JList of the search frame. It is fetched before the search
        // so that it can be double-clicked once results are listed.
        JList result = Gui.all(search, JList.class).get(1);
        // The predicate accepts any text field, so the first one Gui.find yields gets the pattern.
        Gui.find(search, JTextField.class, t -> true).setText("glucok%");
        Gui.press(search, "Check alternative names");
        Gui.press(search, "Search");
        // "glucokinase" is listed only after alternative names were switched on, and the frame it
        // opens shows "hexokinase" as its name.
        Gui.doubleClick(result, "glucokinase");

        JInternalFrame enzyme = Gui.front();
        assertEquals(Arrays.asList("hexokinase", "2.7.1.1"), Gui.texts(enzyme));
        List<JList> lists = Gui.all(enzyme, JList.class);
        assertEquals("Phosphotransferases with an alcohol group as acceptor", Gui.items(lists.get(0)).get(2));
        assertEquals(Arrays.asList("glucokinase"), Gui.items(lists.get(1)));
        // The third list holds the reactions. Its first entry opens a frame whose first text is
        // R1.
        Gui.doubleClick(lists.get(2), 0);
        assertEquals(R1, Gui.texts(Gui.front()).get(0));
        // The button is pressed on the enzyme frame kept in a variable, not on the reaction frame
        // now in front.
        Gui.press(enzyme, "as Protein");
        assertEquals("Hexokinase", Gui.texts(Gui.front()).get(0));
    }
}
