/*
 * Places a small clickable spot panel over an image at a given pixel position and reacts to mouse
 * events on it. There are two kinds of spot. Ordinary spots open a gene location window on a left
 * click. Gel spots look up their protein in database tables: on hover this gives a tooltip, and on
 * a left click it opens a protein view in a new internal frame. `questionProtein` fills the shared
 * fields `selectedORFMP` and `annotation`, which `showToolTip` and `passID` read afterwards, so it
 * must run before them. A right-button popup trigger builds a small context menu whose items
 * report back to `actionPerformed`.
 */
package fenlavio.analysis;

import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.factory.ProteinPeptideFactory;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.border.Border;

public class HotSpot extends JPanel implements MouseListener,ActionListener{

    // calls methods to connect to DB
    AccessOraSchema accessOraSchema = new AccessOraSchema("SABIONEW");

    JPopupMenu genepopup;
    String queryString = "";
    /**
     * Set only by the gel constructor and otherwise 0; `questionProtein` compares it against the
     * first column of each electrophoresis row.
     */
    int matchID;
    String smatchID = "";
    String experiment;
    String selectedColumn;
    String selectedORFMP;
    String name;
    String rec;
    String annotation;
    int selectedPlate;
    int selectedRow;
    Analysis_F mainframe;
    JToolTip gelToolTip;
    Color colour;
    boolean isGel;
    Rectangle r;
    Border bd;

    /**
     * Half the side of the square hit area centred on the spot, e.g. a spot at (100, 50) gets
     * bounds (94, 44, 12, 12).
     */
    private int radius = 6;
    private int spotPosX;
    private int spotPosY;

    /**
     * Creates an ordinary spot; the organism string is kept as `experiment` and handed to the gene
     * location window by `showPCR`.
     */
    public HotSpot(Analysis_F mainframe, int spotPosX, int spotPosY, String individOrganism) {
        this.mainframe = mainframe;
        this.spotPosX = spotPosX;
        this.spotPosY = spotPosY;
        experiment = individOrganism;

        setBounds(this.spotPosX - radius, this.spotPosY - radius, 2 * radius, 2 * radius);
        addMouseListener(this);
        setOpaque(false);
    }

    /**
     * Creates a gel spot with a yellow outline; `isGel` true sends clicks and hovers down the
     * protein lookup path.
     */
    public HotSpot(Analysis_F mainframe, int matchID, int spotPosX, int spotPosY, boolean isGel) {
        this.mainframe = mainframe;
        this.matchID = matchID;
        this.spotPosX = spotPosX;
        this.spotPosY = spotPosY;
        this.isGel = isGel;
        Border bd=BorderFactory.createLineBorder(Color.yellow);

        setBounds(this.spotPosX - radius, this.spotPosY - radius, 2 * radius, 2 * radius);
        addMouseListener(this);
        setBorder(bd);
        setOpaque(false);
    }

    /**
     * A `JPanel` is opaque by default and this constructor does not change that, so the cyan
     * background is painted over the image.
     */
    public HotSpot(Analysis_F mainframe, int spotPosX, int spotPosY, Color colour) {
        this.mainframe = mainframe;
        this.spotPosX = spotPosX;
        this.spotPosY = spotPosY;
        this.colour = colour;

        setBounds(this.spotPosX - radius, this.spotPosY - radius, 2 * radius, 2 * radius);
        addMouseListener(this);
        setBackground(Color.cyan);

        setVisible(true);
    }

    /**
     * The frame is resizable, closable, maximizable and iconifiable; callers still have to
     * position it and add it to a desktop.
     */
    public JInternalFrame init() {
        JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
        iframe.setSize(700, 400);
        iframe.setVisible(true);
        return iframe;
    }




    /**
     * `isMetaDown` is true for the right button, so only left clicks act: ordinary spots get a
     * cyan outline and open the gene window, and gel spots get a red outline and open the protein
     * view.
     */
    public void mouseClicked(MouseEvent evt) {
        checkPopupMenu(evt);
        if (!isGel) {
            if (!evt.isMetaDown()) {
                Border bd=BorderFactory.createLineBorder(Color.cyan);
                setBorder(bd);
                showPCR(evt);
            }
            else if (evt.isPopupTrigger()) {
                genepopup.show(this, evt.getX(), evt.getY());
            }
        } else {
            if (!evt.isMetaDown()) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                Border bd=BorderFactory.createLineBorder(Color.red);
                setBorder(bd);
                setOpaque(false);
                passID();
            } else {
                System.out.println("re Maus ");
            }
        }


    }

    /**
     * Swing platforms differ on whether press or release carries the popup trigger, so both events
     * check it.
     */
    public void mousePressed(MouseEvent evt) {
        checkPopupMenu(evt);
    }

    public void mouseEntered(MouseEvent evt) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The two fields are cleared first so the tooltip starts each hover from a fresh lookup.
        if (isGel) {
            smatchID = "";
            selectedORFMP = "";
            showToolTip(evt);
        }

    }

    public void mouseExited(MouseEvent evt) {
    }

    public void mouseReleased(MouseEvent evt) {
        checkPopupMenu(evt);
    }

    public void showToolTip(MouseEvent evt) {
        if (isGel) {
            questionProtein();
            smatchID = String.valueOf(matchID);
            // E.g. ORF "12" with annotation "kinase" gives "MP(ORF): 12->kinase".
            setToolTipText("MP(ORF): " + selectedORFMP + "->" + annotation);
        }
    }

    public void actionPerformed(ActionEvent event) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Compared case-insensitively; every other menu command only switches to the wait cursor.
        if (event.getActionCommand().equalsIgnoreCase("hide spot")) {

            setBackground(Color.lightGray);
            setOpaque(true);
            revalidate();

        }

    }


    /**
     * The spot's ORF number becomes a padded name, which is resolved to a protein id through two
     * joined queries. The protein built from that id is then shown in a new internal frame on the
     * desktop.
     */
    public void passID() {
        int protId = 0;
        int NameofBiochemObj = 0;
        questionProtein();
        int testORF;
        String orfname;
        try {
            // Text that is not a number falls back to 0, which then takes the two-zero padding
            // branch.
            testORF = Integer.valueOf(selectedORFMP).intValue();
        } catch (NumberFormatException exc) {
            testORF = 0;
            System.out.println(("set to 0 " + selectedORFMP));
        }
        // pad the ORF number to three digits
        if (testORF < 10) {
            orfname = "MP00" + selectedORFMP;
        } else {
            if (testORF < 100) {
                orfname = "MP0" + selectedORFMP;
            } else {
                orfname = "MP" + selectedORFMP;
            }
        }
        try {
            // A self join finds every object that has a name matching the padded ORF name and also
            // has a name of type 'Recommended'. The id of each object found is then fed into a
            // second query.
            queryString = " SELECT bio2.NameofBiochemObj " +
                    " FROM MYCOTESTDB.BiochemObjName bio1, MYCOTESTDB.BiochemObjName bio2 " +
                    "WHERE bio1.name LIKE '" + quote(orfname) + "'" + " AND  bio1.NameofBiochemObj = bio2.NameofBiochemObj" +
                    " AND bio2.NameType LIKE 'Recommended'";
            ResultSet rs = accessOraSchema.QueryDatabase(queryString);
            // Each later row overwrites `protId`, so the last compound of the last object wins; if
            // nothing matches, the value stays 0.
            while (rs.next()) {
                NameofBiochemObj = rs.getInt(1);
                String sql = " Select P.COMPOUNDID " +

                        " from MYCOTESTDB.Biochemobjname N," +
                        "MYCOTESTDB.PROTEINPEPTIDE P," +
                        "MYCOTESTDB.COMPOUND C " +

                        "where " +
                        "     P.COMPOUNDID = C.COMPOUNDID " +
                        " and C.METABIOCHEMOBJID = N.NAMEOFBIOCHEMOBJ " +
                        " and  N.NameofBiochemObj=" + NameofBiochemObj;


                ResultSet rs2 = accessOraSchema.QueryDatabase(sql);
                while (rs2.next()) {
                    protId = rs2.getInt(1);

                }
            }

            rs.close();
        } catch (Exception ex) {
            System.err.println("Exception in passID:   " + ex.getMessage());
        }
        ProteinPeptide p = ProteinPeptideFactory.createProteinPeptide(protId);
        JInternalFrame iframe = init();
        iframe.setLocation(110, 110);
        FenlaVio.desktop.add(iframe);
        Viewable.openView(p, iframe.getContentPane());
        try {
            // Selecting the frame can be vetoed by a listener, which is reported in a dialog.
            iframe.setSelected(true);
        } catch (PropertyVetoException e) {
            new ExceptionDialog(e).setVisible(true);
        }
    }

    public void showPCR(MouseEvent evt) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The window receives this spot and its coordinates so it can refer back to the clicked
        // position.
        ORF_F frame = new ORF_F("Gene Location - Lindqvist - new Notation", mainframe, this, spotPosX, spotPosY, experiment);
        frame.setBounds(30, 30, 600, 350);
        // Closing hides and then disposes the window, releasing its native resources.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                e.getWindow().setVisible(false);
                e.getWindow().dispose();
            }
        });
        frame.setBackground(Color.lightGray);

        // `getLocationOnScreen` throws `IllegalComponentStateException` unless both the main frame
        // and this spot are showing on screen.
        double deltax = mainframe.getLocationOnScreen().getX();
        double deltay = mainframe.getLocationOnScreen().getY();
        int intx = (int) deltax;
        int inty = (int) deltay;
        double deltax2 = this.getLocationOnScreen().getX();
        double deltay2 = this.getLocationOnScreen().getY();
        int intx2 = (int) deltax2;
        int inty2 = (int) deltay2;
        frame.setVisible(true);
    }

    public void showMatch(MouseEvent evt) {

    }

    /**
     * Finds the row whose coordinates exactly match this spot by reading the whole spot table, and
     * takes its plate, column and row. It then finds the first gene row at that plate position and
     * stores its ORF in `selectedORFMP`.
     */
    public void questionToolTip() {
        int testSpotPosX;
        int testSpotPosY;
        testSpotPosX = this.spotPosX;
        testSpotPosY = this.spotPosY;
        try {
            queryString = "SELECT SpotPosX, SpotPosY, Plate, SpotColumn, SpotRow FROM labuser.ExpressionAnalysisSpot";
            ResultSet rs = accessOraSchema.QueryDatabase(queryString);
            while (rs.next()) {
                // The first matching row wins; if none matches, `selectedColumn` can still be
                // null, and the comparison further down throws into the catch block.
                if (testSpotPosX == rs.getInt(1) && (testSpotPosY == rs.getInt(2))) {
                    selectedPlate = rs.getInt(3);
                    selectedColumn = rs.getString(4);
                    selectedRow = rs.getInt(5);
                    break;
                }
            }
            rs.close();
            queryString = "SELECT ORFMP, Plate, SpotColumn, SpotRow FROM labuser.ExpressionAnalysisGene";
            ResultSet res = accessOraSchema.QueryDatabase(queryString);
            while (res.next()) {
                if (selectedPlate == res.getInt(2) && selectedColumn.equalsIgnoreCase(res.getString(3)) && (selectedRow == res.getInt(4))) {
                    selectedORFMP = res.getString(1);
                    break;
                }
            }
            res.close();

        } catch (Exception ex) {
            System.err.println("Exception in HotSpot:   " + ex.getMessage());

        }
    }

    /**
     * Both tables are scanned in full on the client side. The first row whose match id equals
     * `matchID` supplies the ORF. The first proof row whose ORF matches that value
     * case-insensitively supplies the annotation.
     */
    public void questionProtein() {
        try {
            queryString = "Select matchID, Protein FROM labuser.ElectrophoresisProtein";
            ResultSet rs = accessOraSchema.QueryDatabase(queryString);
            while (rs.next()) {
                if (matchID == rs.getInt(1)) {
                    selectedORFMP = rs.getString(2);
                    break;
                }
            }
            rs.close();
            queryString = "Select ORF, AnnotationNeu FROM labuser.ElectrophoresisProtProof";
            ResultSet rs1 = accessOraSchema.QueryDatabase(queryString);
            while (rs1.next()) {
                // If no protein row matched, `selectedORFMP` keeps its previous value, which may
                // be the empty string set on hover.
                if (selectedORFMP.equalsIgnoreCase(rs1.getString(1))) {
                    annotation = rs1.getString(2);
                    break;
                }
            }
            rs1.close();


        } catch (Exception ex) {
            System.err.println("Exception in ElectrophoresisProtein:   " + ex.getMessage());

        }
    }

    /**
     * Doubles each single quote so the value fits inside a SQL string literal, e.g. O'X becomes
     * O''X; null passes through unchanged.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * A new menu is built on every trigger, and all of its items share this panel as their
     * listener; in `actionPerformed` only "hide spot" changes anything.
     */
    private void checkPopupMenu(MouseEvent event) {
        if (event.isPopupTrigger()) {
            JPopupMenu popup = new JPopupMenu();
            JMenuItem mi = new JMenuItem("no function");
            mi.addActionListener(this);
            popup.add(mi);
            popup.addSeparator();
            mi = new JMenuItem("hide spot");
            mi.addActionListener(this);
            popup.add(mi);
            mi = new JMenuItem("no function");
            mi.addActionListener(this);
            popup.add(mi);
            mi = new JMenuItem("no function");
            mi.addActionListener(this);
            popup.add(mi);
            popup.show(event.getComponent(), event.getX(), event.getY());
        }
    }
}
