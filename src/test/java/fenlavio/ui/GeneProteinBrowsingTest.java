/*
 * Opens gene and protein browsers from the menu, picks an organism label and a name, and follows
 * the links from the resulting views to protein, organism, gene and enzyme windows. open returns
 * the frame in front after the two double-clicks, which the tests treat as the new view. Each test
 * ends by pressing Close all.
 */
package fenlavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Desktop;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import com.kb.elsa.ExceptionDialog;

import fenlavio.Gui;

/** View → Gene and View → Protein Peptide: the gene and protein views and their links. */
public class GeneProteinBrowsingTest {

    @After
    public void closeAll() {
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    static JInternalFrame open(String menu, String organism, String name) {
        Gui.press(Gui.start().getJMenuBar(), menu);
        List<JList> lists = Gui.all(Gui.front(), JList.class);
        Gui.doubleClick(lists.get(0), organism);
        Gui.doubleClick(lists.get(1), name);
        return Gui.front();
    }

    @Test
    public void theGeneViewShowsItsSynonymsAndOpensItsProteinAndDetails() {
        // The gene view's first two texts are the organism label and the gene's name, and its list
        // holds the synonym pfkA.
        JInternalFrame gene = open("Gene", "Escherichia coli - K12", "ECK3908");
        assertEquals(Arrays.asList("Escherichia coli K12", "ECK3908"), Gui.texts(gene).subList(0, 2));
        assertEquals(Arrays.asList("pfkA"), Gui.items(Gui.find(gene, JList.class, l -> true)));
        Gui.press(gene, "Protein details");
        assertEquals("PfkA", Gui.texts(Gui.front()).get(0));

        // no browser is started in a test: the display must offer none
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
        // Without browse support, the gene details link shows an error dialog. The loop keeps the
        // last showing one among all windows, and its title must name
        // UnsupportedOperationException.
        Gui.press(gene, "gene details");
        ExceptionDialog shown = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ExceptionDialog && w.isShowing()) shown = (ExceptionDialog) w;
        }
        assertTrue(shown.getTitle().contains("UnsupportedOperationException"));
        shown.dispose();
    }

    @Test
    public void aSecondGeneOrProteinWindowLeavesTheNamesOfTheFirstOpeningTheirOwnDetails() {
        // Each case is menu, name to open, and the index in the detail view's texts where that
        // name appears. A gene view shows the organism label first, so its name is at 1; a
        // protein's name is at 0.
        String[][] cases = {{"Gene", "hxk", "1"}, {"Protein Peptide", "Glucose-6-phosphate isomerase", "0"}};
        for (String[] c : cases) {
            Gui.press(Gui.start().getJMenuBar(), c[0]);
            JInternalFrame first = Gui.front();
            Gui.doubleClick(Gui.all(first, JList.class).get(0), "Mycoplasma pneumoniae - M129");
            Gui.press(Gui.start().getJMenuBar(), c[0]);
            Gui.doubleClick(Gui.all(Gui.front(), JList.class).get(0), "Escherichia coli - K12");
            // The first window's name list was filled for M129 before the second window chose K12,
            // so picking from it checks that the two windows keep separate lists.
            Gui.doubleClick(Gui.all(first, JList.class).get(1), c[1]);
            assertEquals(c[0], c[1], Gui.texts(Gui.front()).get(Integer.parseInt(c[2])));
        }
    }

    @Test
    public void theProteinViewShowsItsAminoAcidsAndOpensItsCompoundGeneOrganismAndEnzyme() {
        JInternalFrame protein = open("Protein Peptide", "Mycoplasma pneumoniae - M129", "Hexokinase");
        List<String> texts = Gui.texts(protein);
        // The amino acid distribution appears as one string next to the isoelectric point and the
        // sequence; the table repeats it, with Ala and 3 in its first row.
        assertTrue(texts.containsAll(Arrays.asList("Hexokinase", "Gly 2, Ala 3", "5.6", "MKKLLIAGAGAAGLIAG")));
        JTable acids = Gui.find(protein, JTable.class, t -> true);
        assertEquals(Arrays.asList("Ala", 3), Arrays.asList(acids.getValueAt(0, 0), ((Number) acids.getValueAt(0, 1)).intValue()));
        List<JList> lists = Gui.all(protein, JList.class);
        // The list at index 1 holds the organism and the one at 3 the gene; those at 0 and 2 are
        // not checked.
        assertEquals(Arrays.asList("Mycoplasma pneumoniae M129"), Gui.items(lists.get(1)));
        assertEquals(Arrays.asList("hxk"), Gui.items(lists.get(3)));

        // Each link item is paired with the first text of the window it opens.
        String[][] items = {{"as compound", "Hexokinase"}, {"corresponding gene", "Mycoplasma pneumoniae M129"},
                {"in organism", "Mycoplasma pneumoniae M129"}, {"acts as enzyme", "Hexokinase"}};
        for (String[] item : items) {
            Gui.press(protein, item[0]);
            assertEquals(item[0], item[1], Gui.texts(Gui.front()).get(0));
        }
        // The last item pressed was acts as enzyme, so the front window is the enzyme view, whose
        // second list holds the name hexokinase.
        assertEquals(Arrays.asList("hexokinase"), Gui.items(Gui.all(Gui.front(), JList.class).get(1)));
    }
}
