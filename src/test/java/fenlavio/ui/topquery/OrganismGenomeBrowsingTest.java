/*
 * Checks the organism and genome search frames opened from the main menu bar, and the details
 * frames that a double click on a result opens. Each test reads lists and texts through the Gui
 * helper. closeAll presses "Close all" after every test.
 */
package fenlavio.ui.topquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;

/** View → Organism and View → Genome: search and the details views. */
public class OrganismGenomeBrowsingTest {

    @After
    public void closeAll() {
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    @Test
    public void findAStrainOfAnOrganismTypeAndSeeItsClassification() {
        Gui.press(Gui.start().getJMenuBar(), "Organism");
        JInternalFrame search = Gui.front();
        List<JList> lists = Gui.all(search, JList.class);
        // The selection is made through Gui.onEventThread so that the Swing list is changed on the
        // event dispatch thread. No text is typed, so the search runs with only the organism type
        // chosen.
        Gui.onEventThread(() -> lists.get(0).setSelectedValue("Mycoplasma pneumoniae", false));
        Gui.press(search, "Search");
        assertEquals(Arrays.asList("M129"), Gui.items(lists.get(1)));
        Gui.doubleClick(lists.get(1), "M129");
        List<String> texts = Gui.texts(Gui.front());
        assertEquals("Mycoplasma pneumoniae M129", texts.get(0));
        // containsAll ignores order and extra texts, so only the presence of the three
        // classification names is checked.
        assertTrue(texts.containsAll(Arrays.asList("Mycoplasmataceae", "Tenericutes", "Mollicutes")));
    }

    @Test
    public void findAGenomeFragmentByStrainAndSeeIt() {
        Gui.press(Gui.start().getJMenuBar(), "Genome");
        JInternalFrame search = Gui.front();
        JList result = Gui.all(search, JList.class).get(1);
        Gui.press(search, "Search");
        // With the text field left as it is, the search lists three fragments. The "m1%" pattern
        // and a second search then narrow the same result list before the double click.
        assertEquals(3, Gui.items(result).size());
        Gui.find(search, JTextField.class, t -> true).setText("m1%");
        Gui.press(search, "Search");
        Gui.doubleClick(result, "Chromosome fragment 1");
        // The details frame's texts are compared in order: the strain, the fragment name, then
        // three values each with a leading space.
        assertEquals(Arrays.asList("Mycoplasma pneumoniae M129", "Chromosome fragment 1", " 1", " 24", " chromosome"),
                Gui.texts(Gui.front()));
    }
}
