/*
 * Starts the application through main and checks its top frame: it is visible, its content pane is
 * the static FenlaVio.desktop, and its menu bar has exactly the listed menus and items in this
 * order. It then adds an internal frame and fires the closeall item, expecting an empty desktop.
 * The finally block disposes the frame even when an assertion fails.
 */
package fenlavio.ui.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

import org.junit.Test;

public class FenlaVioTest {

    @Test
    public void mainOpensTheMainWindowWithItsMenus() {
        FenlaVio.main(new String[0]);
        // The main window is reached as JOptionPane's root frame, so this cast holds only if main
        // registers its frame there.
        FenlaVio frame = (FenlaVio) JOptionPane.getRootFrame();
        try {
            assertTrue(frame.isVisible());
            assertSame(FenlaVio.desktop, frame.getContentPane());

            JMenuBar bar = frame.getJMenuBar();
            List<String> menus = new ArrayList<String>();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                // Each menu becomes one string, its text followed by the List.toString of its item
                // texts, for example "File [Exit]".
                menus.add(bar.getMenu(i).getText() + " " + items(bar.getMenu(i)));
            }
            assertEquals(List.of(
                    "File [Exit]",
                    "View [Pathway, Compound, Genome, Enzyme, Gene, Protein Peptide, Organism, Experimental Data]",
                    "Queries [Reactions, Reaction Path Finder, Compound as Catalyst, Compound as Participant]",
                    "Visualisation [Compound Classification]",
                    "Window [Close all]"), menus);

            JInternalFrame iframe = new JInternalFrame("open");
            FenlaVio.desktop.add(iframe);
            frame.closeall.doClick();
            // Close all must remove every internal frame, including one added directly to the
            // desktop rather than opened through a menu.
            assertEquals(0, FenlaVio.desktop.getAllFrames().length);
        } finally {
            frame.dispose();
        }
    }

    /**
     * Collects the text of each item in order; JMenu.getItem gives null for a separator, so the
     * menus compared here must hold no separators.
     */
    private static List<String> items(JMenu menu) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < menu.getItemCount(); i++) {
            items.add(menu.getItem(i).getText());
        }
        return items;
    }
}
