/*
 * Opens View → Experimental Data before each test and works its image panel, tables and menus as a
 * user would. spots() reads where the panel's child components sit, so the marks added by row
 * clicks show up as extra points. sessions() counts database sessions from a separate connection,
 * which lets a test check that a hot spot reuses its own connection. After each test, close()
 * disposes every extra JFrame and then the internal frames, so the tests start from the same
 * desktop.
 */
package fenlavio.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import fenlavio.Gui;
import oracle.jdbc.driver.OracleDriver;
import fenlavio.ui.general.FenlaVio;

/** View → Experimental Data: expression images, the 2-D gel and Query Data. */
public class ExperimentalDataTest {

    Analysis_F analysis;

    @Before
    public void open() {
        Gui.press(Gui.start().getJMenuBar(), "Experimental Data");
        // The front internal frame has to be the Experimental Data window, or the cast fails.
        analysis = (Analysis_F) Gui.front();
    }

    @After
    public void close() {
        // ORF, class and Query Data windows are separate JFrames that Close all does not reach;
        // the main window is kept.
        for (Window w : Window.getWindows()) {
            if (w instanceof JFrame && w != Gui.start()) w.dispose();
        }
        Gui.press(Gui.start().getJMenuBar(), "Close all");
    }

    @Test
    public void expressionImageRowClickInvertAndOrfWindow() {
        Gui.press(analysis.getJMenuBar(), "3201");
        ImagePanel image = analysis.imagePanel;
        assertEquals(300, image.getPreferredSize().width);
        // Three spots from the experiment's data, in component order.
        assertEquals(List.of(new Point(54, 44), new Point(114, 44), new Point(54, 94)), spots(image));
        JTable table = Gui.find(analysis, JTable.class, t -> true);
        assertEquals(2, table.getRowCount());
        assertEquals("3620.5", table.getValueAt(0, 3));

        // Clicking the row appends two marks at two of the existing spot points, so the list grows
        // from three entries to five.
        clickRow(table, 0);
        assertEquals(List.of(new Point(54, 44), new Point(114, 44), new Point(54, 94), new Point(54, 44), new Point(54, 94)),
                spots(image));

        // Band 0 of pixel (0,0); after inversion a sample of 40, for example, must read 215.
        int dark = image.buffIm.getRaster().getSample(0, 0, 0);
        Gui.press(analysis.getJMenuBar(), "invert");
        assertEquals(255 - dark, image.buffIm.getRaster().getSample(0, 0, 0));

        Component spot = image.getComponent(0);
        // (6,6) lies inside the first spot, which sits at (54,44).
        Gui.click(spot, 6, 6, 1, MouseEvent.BUTTON1);
        ORF_F orf = orfWindow();
        assertEquals("hxk", Gui.find(orf, JTextField.class, f -> true).getText());
        JTable signal = Gui.find(orf, JTable.class, t -> t.getColumnName(0).equals("Signal Properties"));
        assertEquals("3500.25", signal.getValueAt(1, 1));
        assertEquals("MP012", Gui.find(orf, JTable.class, t -> t.getColumnCount() == 8).getValueAt(0, 4));
        // The button text begins with a space and must match exactly; it is pressed with mouse
        // events rather than doClick.
        Gui.click(Gui.find(orf, JComponent.class, b -> b instanceof javax.swing.JButton
                && ((javax.swing.JButton) b).getText().equals(" clear selected ORF")), 2, 2, 1, MouseEvent.BUTTON1);
        assertFalse(spot.isVisible());
        assertFalse(orf.isVisible());
        // the red mark of the row lies under the hidden spot: it opens the window as well
        Component mark = javax.swing.SwingUtilities.getDeepestComponentAt(image, 60, 50);
        assertTrue(mark != spot);
        Gui.click(mark, 6, 6, 1, MouseEvent.BUTTON1);
        assertTrue(orfWindow() != orf);

        // an experiment with a two-digit number: its data rows are those of MP3210
        Gui.onEventThread(() -> analysis.viewDataPanel("3210"));
        assertEquals("3710.5", Gui.find(analysis, JTable.class, t -> true).getValueAt(0, 3));
    }

    @Test
    public void gelSpotsProteinTableTooltipAndProteinView() throws Exception {
        Gui.press(analysis.getJMenuBar(), "2Dgel");
        ImagePanel image = analysis.imagePanel;
        assertEquals(150, image.buffIm.getWidth());
        // two rows of match 1 in the table: only the second is used, at half its position
        assertEquals(List.of(new Point(94, 74)), spots(image));
        assertFalse(analysis.menuItemEditing.isEnabled());
        JTable proteins = Gui.find(analysis, JTable.class, t -> true);
        assertEquals("12", proteins.getValueAt(0, 1));
        clickRow(proteins, 0);
        // The row click adds one mark on the spot's own point.
        assertEquals(List.of(new Point(94, 74), new Point(94, 74)), spots(image));
        // match 2 has no spot on the gel: nothing is marked
        clickRow(proteins, 1);
        assertEquals(List.of(new Point(94, 74), new Point(94, 74)), spots(image));

        HotSpot spot = (HotSpot) image.getComponent(0);
        // Entering at (3,3) makes the spot fill in its tooltip from the database.
        spot.dispatchEvent(new MouseEvent(spot, MouseEvent.MOUSE_ENTERED, 0, 0, 3, 3, 0, false));
        assertEquals("MP(ORF): 12->hexokinase", spot.getToolTipText());
        // the spot asks the database again through the connection it has opened
        int sessions = sessions();
        spot.dispatchEvent(new MouseEvent(spot, MouseEvent.MOUSE_ENTERED, 0, 0, 3, 3, 0, false));
        spot.dispatchEvent(new MouseEvent(spot, MouseEvent.MOUSE_ENTERED, 0, 0, 3, 3, 0, false));
        assertEquals(sessions, sessions());
        // The spot click must add exactly one internal frame.
        int frames = FenlaVio.desktop.getAllFrames().length;
        Gui.click(spot, 6, 6, 1, MouseEvent.BUTTON1);
        JInternalFrame protein = Gui.front();
        assertEquals(frames + 1, FenlaVio.desktop.getAllFrames().length);
        assertTrue(Gui.all(protein, JTextField.class).stream().anyMatch(f -> "Hexokinase".equals(f.getText())));

        Gui.press(analysis.getJMenuBar(), "Funktionen und Klassen neu");
        JFrame classes = (JFrame) frame("Funktionen und Klassen neu");
        assertEquals("glycolysis", Gui.find(classes, JTable.class, t -> true).getValueAt(0, 4));
    }

    @Test
    public void queryDataGoShowsTheExpressionDataSortedByAClickedHeader() {
        Gui.press(analysis.getJMenuBar(), "Go");
        JTable table = Gui.find(frame("Query Data"), JTable.class, t -> true);
        assertEquals(2, table.getRowCount());
        assertEquals("MPN012", table.getValueAt(0, 0));
        // Column 2 holds the signal values, which are compared as text.
        Rectangle signal = table.getTableHeader().getHeaderRect(2);
        // the values are the texts of the columns: "3500.25" comes before "820"
        Gui.click(table.getTableHeader(), signal.x + 2, 2, 1, MouseEvent.BUTTON1);
        assertEquals("MPN012", table.getValueAt(0, 0));
        Gui.click(table.getTableHeader(), signal.x + 2, 2, 1, MouseEvent.BUTTON1);
        assertEquals("MPN013", table.getValueAt(0, 0));
    }

    /**
     * One session is subtracted for this method's own connection, which the try block closes along
     * with the result set.
     */
    private static int sessions() throws Exception {
        try (Connection c = OracleDriver.openDatabase("MYCOTESTDB"); ResultSet rs = c.createStatement()
                .executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
            rs.next();
            return rs.getInt(1) - 1;
        }
    }

    /**
     * Reads the locations in the panel's component order, so marks added later come at the end.
     */
    private static List<Point> spots(ImagePanel image) {
        List<Point> spots = new ArrayList<Point>();
        for (Component c : image.getComponents()) spots.add(c.getLocation());
        return spots;
    }

    /**
     * The row is selected first, and then the click lands 2 pixels inside its first cell.
     */
    private static void clickRow(JTable table, int row) {
        table.setRowSelectionInterval(row, row);
        Rectangle r = table.getCellRect(row, 0, true);
        Gui.click(table, r.x + 2, r.y + 2, 1, MouseEvent.BUTTON1);
    }

    /**
     * Returns the first visible ORF window and fails if none is open.
     */
    private static ORF_F orfWindow() {
        for (Window w : Window.getWindows()) {
            if (w instanceof ORF_F && w.isVisible()) return (ORF_F) w;
        }
        throw new AssertionError("no ORF window");
    }

    /**
     * The title must match exactly and the frame must be visible.
     */
    private static Frame frame(String title) {
        for (Window w : Window.getWindows()) {
            if (w instanceof Frame && w.isVisible() && title.equals(((Frame) w).getTitle())) return (Frame) w;
        }
        throw new AssertionError("no window " + title);
    }
}
