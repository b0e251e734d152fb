/*
 * Opens reaction 1 through Viewable.openView and checks the frame that comes to the front: its
 * first text is R1, and its enzyme table shows a different first cell once the combo box is set to
 * "all". Double-clicking the enzyme row and an entry in each of the three lists must each bring up
 * a frame for that item. Close all runs after each test so the next one starts on an empty
 * desktop.
 */
package fenlavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;
import fenlavio.data.oracle.ReactionOrcl;
import fenlavio.objview.Viewable;

/** The reaction view: its compounds, its enzymes by organism, its pathways. */
public class ReactionViewTest {

    @After
    public void closeAll() {
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    @Test
    public void aReactionOpensItsCompoundsEnzymesAndPathways() {
        Gui.start();
        Viewable.openView(new ReactionOrcl(1));
        JInternalFrame reaction = Gui.front();
        assertEquals(R1, Gui.texts(reaction).get(0));
        JTable enzymes = Gui.find(reaction, JTable.class, t -> true);
        assertEquals("Hexokinase", enzymes.getValueAt(0, 0));
        // The combo box is changed on the event thread, and the first cell then reads "hexokinase"
        // instead of "Hexokinase", so the table is refilled by this selection.
        Gui.onEventThread(() -> Gui.find(reaction, JComboBox.class, c -> true).setSelectedItem("all"));
        assertEquals("hexokinase", enzymes.getValueAt(0, 0));
        Rectangle row = enzymes.getCellRect(0, 0, true);
        // Clicks two pixels inside the first cell with a click count of 2; the frame brought to
        // the front must show the EC number 2.7.1.1.
        Gui.click(enzymes, row.x + 2, row.y + 2, 2, MouseEvent.BUTTON1);
        assertTrue(Gui.texts(Gui.front()).contains("2.7.1.1"));

        // The lists are used by position: index 0 holds ATP, 1 D-Glucose 6-phosphate and 2
        // Glycolysis, so a change in the order of the view's lists breaks these lookups.
        List<JList> lists = Gui.all(reaction, JList.class);
        Gui.doubleClick(lists.get(0), "ATP");
        assertEquals("ATP", Gui.texts(Gui.front()).get(0));
        Gui.doubleClick(lists.get(1), "D-Glucose 6-phosphate");
        assertEquals("D-Glucose 6-phosphate", Gui.texts(Gui.front()).get(0));
        Gui.doubleClick(lists.get(2), "Glycolysis");
        assertEquals("Glycolysis", Gui.texts(Gui.front()).get(0));
    }
}
