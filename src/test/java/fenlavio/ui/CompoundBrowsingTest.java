/*
 * Opens the compound browser from the running application's menu, picks a type and then a compound
 * by double-click, and checks the detail window that comes to the front. open walks a browser
 * frame's two lists in order, type first and then name. Each test ends by pressing Close all.
 */
package fenlavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R3;

import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Test;

import fenlavio.Gui;

/** View → Compound: types, names, the view chosen by type, and its Reactions menu. */
public class CompoundBrowsingTest {


    @After
    public void closeAll() {
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    static JInternalFrame open(JInternalFrame frame, String type, String name) {
        List<JList> lists = Gui.all(frame, JList.class);
        // The second double-click picks from the names that the type choice listed.
        Gui.doubleClick(lists.get(0), type);
        Gui.doubleClick(lists.get(1), name);
        return Gui.front();
    }

    @Test
    public void theCompoundViewIsChosenByTheCompoundsType() {
        Gui.press(Gui.start().getJMenuBar(), "Compound");
        JInternalFrame compounds = Gui.front();
        // Each case is type, compound, the expected title of the view's first tab, and a text the
        // view must show. The tab title reveals which view the type chose; the complex compound is
        // only checked for an empty text.
        String[][] cases = {{"Molecule", "D-Glucose", "Molecule", "C6H12O6"}, {"AtomicIon", "Mg2+", "AtomicIon", "-2.37"},
                {"ComplexCompound", "Hexokinase dimer", "Complex Compound", ""},
                {"GeneralCompound", "Hexose", "Compound details ", "GeneralCompound"}};
        for (String[] c : cases) {
            JInternalFrame view = open(compounds, c[0], c[1]);
            // A predicate that is always true takes the first tabbed pane found; the first of the
            // view's texts must be the compound name.
            assertEquals(c[2], Gui.find(view, JTabbedPane.class, p -> true).getTitleAt(0));
            assertEquals(c[1], Gui.texts(view).get(0));
            assertTrue(c[3], Gui.texts(view).contains(c[3]));
        }
    }

    @Test
    public void aSecondCompoundWindowLeavesTheNamesOfTheFirstOpeningTheirOwnCompounds() {
        Gui.press(Gui.start().getJMenuBar(), "Compound");
        JInternalFrame first = Gui.front();
        // A second browser opens between choosing the first one's type and its name. Picking ADP
        // from the first window checks that the second window's AtomicIon choice did not replace
        // its list.
        Gui.doubleClick(Gui.all(first, JList.class).get(0), "Molecule");
        Gui.press(Gui.start().getJMenuBar(), "Compound");
        Gui.doubleClick(Gui.all(Gui.front(), JList.class).get(0), "AtomicIon");
        Gui.doubleClick(Gui.all(first, JList.class).get(1), "ADP");
        assertEquals("ADP", Gui.texts(Gui.front()).get(0));
    }

    @Test
    public void theReactionsMenuListsTheReactionsOfEachRoleAndOpensThem() {
        Gui.press(Gui.start().getJMenuBar(), "Compound");
        JInternalFrame compounds = Gui.front();
        // Each case names the role item pressed on the compound view and one reaction expected in
        // the list it opens. Double-clicking that reaction opens a view whose first text must be
        // the equation.
        String[][] cases = {{"Molecule", "D-Glucose", "Reactant", R1}, {"Molecule", "D-Fructose 1,6-bisphosphate", "Product", R3},
                {"ProteinPeptide", "Hexokinase", "Catalyst", R3}, {"ProteinPeptide", "Hexokinase", "Activating factor", R1},
                {"ProteinPeptide", "Hexokinase", "Inhibiting factor", R3}, {"Molecule", "D-Glucose", "All reactions", R1}};
        for (String[] c : cases) {
            Gui.press(open(compounds, c[0], c[1]), c[2]);
            JList reactions = Gui.find(Gui.front(), JList.class, l -> true);
            Gui.doubleClick(reactions, c[3]);
            assertEquals(c[2], c[3], Gui.texts(Gui.front()).get(0));
        }
    }
}
