/*
 * Builds the application's main window: a screen-sized frame whose content pane is a desktop that
 * hosts internal frames, with a menu bar whose items all share one Handler. Choosing an item makes
 * the Handler compare the event source with the stored menu item fields, build the matching panel,
 * list view or query frame, and add it to the static desktop. The desktop and the menu item fields
 * are assigned during construction, so the Handler only works once the constructor has run. Window
 * > Close all disposes every internal frame, and File > Exit asks before ending the process.
 */
package fenlavio.ui.general;

import fenlavio.analysis.Analysis_F;
import fenlavio.data.factory.CompoundListFactory;
import fenlavio.data.factory.GeneListFactory;
import fenlavio.data.factory.ProteinPeptidesListFactory;
import fenlavio.objview.Viewable;
import fenlavio.ui.LookupDialog;
import fenlavio.ui.query.CCaQuery.CompoundAsCatalystView;
import fenlavio.ui.query.CaPCQuery.CompoundAsParticipantView;
import fenlavio.ui.query.pathFinder.ReactionPathQueryView;
import fenlavio.ui.query.reactionQuery.ReactionQueryView;
import fenlavio.ui.topquery.Enzyme;
import fenlavio.ui.topquery.GenomeFragment;
import fenlavio.ui.topquery.Organism;
import fenlavio.ui.topquery.Pathway;

import com.kb.elsa.ExceptionDialog;

import compound.ViewAction;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.ListModel;
import javax.swing.UIManager;

/**
 * Main frame of the FenlaVio surface. A menu for the different kind of queries
 * is offered.
 */
public class FenlaVio extends JFrame {

    /**
     * Set for a main Desktop
     */
    public static MyDesktop desktop;
    /**
     * Copy of the database setting taken from LookupDialog when the frame is built; later changes
     * there are not seen here.
     */
    static int dbSpezification = 0;
    /**
     * Prompt shown by the Exit confirmation in Handler.
     */
    final static String quitText = "Do you really want to quit?";
    /**
     * ListModel
     */
    public ListModel lm;
    public String value;
    public int up;
    public int down;
    public JList jList;
    public JComboBox upCombo;
    public JComboBox downCombo;
    public JMenuItem pathway;
    public JMenuItem item_compound;
    public JMenuItem protein;
    public JMenuItem cut;
    public JMenuItem copy;
    public JMenuItem paste;
    public JMenuItem cascade;
    public JMenuItem tile;
    public JMenuItem closeall;
    public JMenuItem genome;
    public JMenuItem gene;
    public JMenuItem organism;
    public JMenuItem iconifyall;
    public JMenuItem about;
    public JMenuItem q_reactions;
    public JMenuItem cas_catalyst;
    public JMenuItem cas_participant;
    public JMenuItem cas_cofactor;
    public JMenuItem r_pathfinder;
    public JMenuItem exit_menuItem;
    public JMenuItem experimentalData;
    public JMenuItem v_compclass;
    public JMenuItem enzyme;
    /**
     * MenuItems, Pulldown-Menues
     */
    public JMenu compound;
    public JMenu edit;
    public JMenu window;
    public JMenu help;
    public JMenu queries;
    public JMenu visualisation;
    JSeparator seperator;

    /**
     * Constructor. Here some basic things are set more exactly the FenlaVio
     * frame gets it Look and Feel. Also a menuBar will be added.
     */
    public FenlaVio() {
        // we need some attributes for the window, we call the constructor of JFrame
        super("FenlaVio alpha version, Copyright Example Labs");

        // Beendet das Programm bei Klick auf das Kreuz
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Read once at construction time, so LookupDialog must hold its value before this frame is
        // created.
        dbSpezification = LookupDialog.dbSpezifikation;


        // initialization for closing the frame.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        int inset = 20;
        // The static desktop is replaced on every construction; Handler adds all new internal
        // frames to it, so it must exist before any menu item is used.
        desktop = new MyDesktop();
        setContentPane(desktop);
        setJMenuBar(createMenuBar());
        // set to outline mode
        desktop.putClientProperty("JDesktopPane.dragMode", "outline");
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Leaves a 20-pixel margin on every side: on a 1920x1080 screen the frame gets bounds (20,
        // 20, 1880, 1040).
        setBounds(inset, inset, screenSize.width - inset * 2, screenSize.height - inset * 2);

        // for centering the Frame
        Dimension frameSize = getSize();
        // Clamping keeps the centring offsets below from going negative when the frame is larger
        // than the screen.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Centres the frame: with the 1880x1040 size above on a 1920x1080 screen this gives (20,
        // 20), the same corner the inset produced.
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);




        // These rules should provide the design of the FenlaVio surface
        try {
            // Re-applies the look and feel already installed, which is the one main set when
            // started from there; if this or setVisible throws, the empty catch ignores it and the
            // frame may stay hidden.
            UIManager.setLookAndFeel(UIManager.getLookAndFeel());

            setVisible(true);

        } catch (Exception e) {
        }
    }

    /**
     * Sets the Look and Feel and creates the main frame.
     *
     * @param args [not used]
     */
    public static void main(String args[]) {
        // we have to set the LF before creating a swing component
        try {
            // Class name of the JGoodies Plastic XP look and feel; it has to be on the classpath
            // to load.
            String cls = "com.jgoodies.plaf.plastic.PlasticXPLookAndFeel";
            UIManager.setLookAndFeel(cls);
        } catch (Exception e) {
            // If the class cannot be loaded, the trace is printed and Swing keeps its default look
            // and feel, so startup still continues.
            e.printStackTrace();
        }

        // instead of new JFrame();
        JOptionPane.setRootFrame(new FenlaVio());

    }

    /**
     * Creates the menu bar with the File, View, Queries and Visualisation menus.
     *
     * @return JMenuBar
     */
    protected JMenuBar createMenuBar() {
        // creating a menubar. Here the menu elements will be added.
        JMenuBar menuBar = new JMenuBar();

        // The View-Menu with its JMenuItems
        JMenu menu = new JMenu("View");
        menu.setMnemonic(KeyEvent.VK_V);
        // One Handler instance serves every item; it tells them apart by comparing the event
        // source with the fields assigned below, so each item must be stored in its field before
        // the menu is used.
        Handler handler = new Handler();

        // View is added here and again below after File; adding a component a second time moves
        // it, so the final order is File, View, Queries, Visualisation, Window.
        menuBar.add(menu);
        // Exit is created now but gets its listener only at the end of this method.
        exit_menuItem = new JMenuItem("Exit");
        exit_menuItem.setMnemonic(KeyEvent.VK_E);
        pathway = new JMenuItem("Pathway");
        pathway.setMnemonic(KeyEvent.VK_P);
        pathway.addActionListener(handler);

        item_compound = new JMenuItem("Compound");
        item_compound.setMnemonic(KeyEvent.VK_C);
        item_compound.addActionListener(handler);

        enzyme = new JMenuItem("Enzyme");
        enzyme.addActionListener(handler);

        genome = new JMenuItem("Genome");
        genome.setMnemonic(KeyEvent.VK_G);
        genome.addActionListener(handler);

        gene = new JMenuItem("Gene");
        gene.setMnemonic(KeyEvent.VK_G);
        gene.addActionListener(handler);
        organism = new JMenuItem("Organism");
        organism.setMnemonic(KeyEvent.VK_G);
        organism.addActionListener(handler);
        seperator = new JSeparator();
        protein = new JMenuItem("Protein Peptide");
        protein.setMnemonic(KeyEvent.VK_G);
        protein.addActionListener(handler);
        experimentalData = new JMenuItem("Experimental Data");
        experimentalData.setMnemonic(KeyEvent.VK_G);
        experimentalData.addActionListener(handler);

        // The order of these adds fixes the item order shown in the View menu.
        menu.add(pathway);
        menu.add(item_compound);
        menu.add(genome);
        menu.add(enzyme);
        menu.add(gene);
        menu.add(protein);
        menu.add(organism);
        menu.add(experimentalData);

        // The File_menu with its items
        JMenu filemenu = new JMenu("File");

        filemenu.add(exit_menuItem);


        //The File_menu
        menuBar.add(filemenu);

        //The View-Menu
        menuBar.add(menu);

        //The Query-Menu
        queries = new JMenu("Queries");
        queries.setMnemonic(KeyEvent.VK_Q);
        queries.addActionListener(handler);
        q_reactions = new JMenuItem("Reactions");
        q_reactions.setMnemonic(KeyEvent.VK_R);
        q_reactions.addActionListener(handler);
        queries.add(q_reactions);

        r_pathfinder = new JMenuItem("Reaction Path Finder");
        r_pathfinder.setMnemonic(KeyEvent.VK_F);
        r_pathfinder.addActionListener(handler);
        queries.add(r_pathfinder);

        cas_catalyst = new JMenuItem("Compound as Catalyst");
        cas_catalyst.addActionListener(handler);
        queries.add(cas_catalyst);

        cas_participant = new JMenuItem("Compound as Participant");
        cas_participant.addActionListener(handler);
        queries.add(cas_participant);

        menuBar.add(queries);

        //The Visualisation-Menu
        visualisation = new JMenu("Visualisation");
        visualisation.setMnemonic(KeyEvent.VK_Q);
        visualisation.addActionListener(handler);
        v_compclass = new JMenuItem("Compound Classification");
        v_compclass.setMnemonic(KeyEvent.VK_R);
        v_compclass.addActionListener(handler);
        visualisation.add(v_compclass);
        menuBar.add(visualisation);

        //The Window-Menu
        window = new JMenu("Window");
        window.setMnemonic(KeyEvent.VK_W);
        // Close all is routed through Handler to closeall_clicked.
        closeall = new JMenuItem("Close all");
        closeall.addActionListener(handler);
        window.add(closeall);
        menuBar.add(window);

        // Registered last; Handler's Exit branch ends the process on a yes answer.
        exit_menuItem.addActionListener(handler);
        return menuBar;
    }

    // Action for the menu elements.
    class Handler implements ActionListener {

        /**
         * Dispatches on the event source with an if-else chain: the first menu item field equal to
         * the source decides which view is built, and a source that matches no branch only sets
         * and resets the frame cursor.
         */
        @Override
        public void actionPerformed(ActionEvent event) {

            // The wait cursor is reset at the end of this method for every branch except a
            // confirmed Exit, which ends the process first.
            setCursor(Cursor.WAIT_CURSOR);
            // JMenuItem keeps Object's equals, so each test matches only the very item stored in
            // that field.
            if (event.getSource().equals(pathway)) {
                // The item's own wait cursor is set back to the default once the internal frame
                // has been added.
                Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
                pathway.setCursor(cursor);

                // The four true flags make the internal frame resizable, closable, maximizable and
                // iconifiable; the same flags are used by every list view below.
                JInternalFrame iframe = new JInternalFrame("Pathway", true, true, true, true);
                iframe.getContentPane().add(new Pathway());
                iframe.setSize(490, 500);

                // Internal frames start hidden, so it must be made visible for the desktop to show
                // it.
                iframe.setVisible(true);

                desktop.add(iframe);
                Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                pathway.setCursor(defaultCursor);
            } else if (event.getSource().equals(protein)) {
                Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
                protein.setCursor(cursor);
                JInternalFrame iframe = new JInternalFrame("Protein-Peptide", true, true, true, true);
                // Viewable.openView fills the content pane from the list the factory builds,
                // instead of adding a ready-made panel as the Pathway branch does.
                Viewable.openView(new ProteinPeptidesListFactory().createProteinPeptideList(), iframe.getContentPane());
                iframe.setSize(490, 500);
                iframe.setVisible(true);
                desktop.add(iframe);
                Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                protein.setCursor(defaultCursor);
            } else if (event.getSource().equals(item_compound)) {
                Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
                item_compound.setCursor(cursor);

                JInternalFrame iframe = new JInternalFrame("Compound", true, true, true, true);
                Viewable.openView(new CompoundListFactory().createCompoundType(), iframe.getContentPane());
                iframe.setSize(490, 500);
                iframe.setVisible(true);
                desktop.add(iframe);
                Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                item_compound.setCursor(defaultCursor);
            } else if (event.getSource().equals(genome)) {
                Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
                genome.setCursor(cursor);

                JInternalFrame iframe = new JInternalFrame("Genome", true, true, true, true);
                // Like Pathway and Enzyme, the view is a panel added directly to the content pane
                // at a fixed 490x500 size.
                iframe.getContentPane().add(new GenomeFragment());
                iframe.setSize(490, 500);
                iframe.setVisible(true);
                desktop.add(iframe);
                Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                genome.setCursor(defaultCursor);
            } else if (event.getSource().equals(enzyme)) {
                Cursor cursor = new Cursor(Cursor.WAIT_CURSOR);
                enzyme.setCursor(cursor);

                JInternalFrame iframe = new JInternalFrame("Enzyme", true, true, true, true);
                iframe.getContentPane().add(new Enzyme());
                iframe.setSize(490, 500);

                iframe.setVisible(true);

                desktop.add(iframe);
                Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
                enzyme.setCursor(defaultCursor);
            } else if (event.getSource().equals(gene)) {
                // Gene and Organism skip the per-item wait cursor used by the branches above.
                JInternalFrame iframe = new JInternalFrame("Gene", true, true, true, true);
                Viewable.openView(new GeneListFactory().createGene(), iframe.getContentPane());
                iframe.setSize(490, 500);
                iframe.setVisible(true);
                desktop.add(iframe);
            } else if (event.getSource().equals(organism)) {
                JInternalFrame iframe = new JInternalFrame("Organism", true, true, true, true);
                iframe.getContentPane().add(new Organism());
                iframe.setSize(490, 500);
                iframe.setVisible(true);
                desktop.add(iframe);
            } else if (event.getSource().equals(q_reactions)) {
                // Query frames are added to the desktop before being sized and shown, then made
                // the selected frame.
                ReactionQueryView rq = new ReactionQueryView();
                rq.setTitle("Reaction Query Frame");
                desktop.add(rq);
                rq.setSize(800, 630);
                rq.show();
                try {
                    // setSelected throws PropertyVetoException when a listener vetoes the change;
                    // the error is shown in an ExceptionDialog and the frame stays open but
                    // unselected.
                    rq.setSelected(true);
                } catch (PropertyVetoException e) {
                    new ExceptionDialog(e).setVisible(true);
                }
            } // end if (event.getSource().equals(q_reactions))
            else if (event.getSource().equals(cas_catalyst)) {
                // Same add, size, show and select sequence as the Reactions branch, with an
                // 800x600 size.
                CompoundAsCatalystView rq = new CompoundAsCatalystView();
                rq.setTitle("Compound as Catalyst");
                desktop.add(rq);
                rq.setSize(800, 600);

                rq.setVisible(true);
                rq.show();

                try {
                    rq.setSelected(true);
                } catch (PropertyVetoException e) {
                    new ExceptionDialog(e).setVisible(true);
                }
            } // end if (event.getSource().equals(cas_catalyst))
            else if (event.getSource().equals(cas_participant)) {
                CompoundAsParticipantView rq = new CompoundAsParticipantView();
                rq.setTitle("Query: Compound As Participant");
                desktop.add(rq);
                rq.setSize(800, 600);

                rq.setVisible(true);
                rq.show();

                try {
                    rq.setSelected(true);
                } catch (PropertyVetoException e) {
                    new ExceptionDialog(e).setVisible(true);
                }
            } // end if (event.getSource().equals(cas_participant))
            else if (event.getSource().equals(r_pathfinder)) {
                // Smaller 600x400 frame; otherwise the same sequence as the other query views.
                ReactionPathQueryView rq = new ReactionPathQueryView();
                rq.setTitle("Reaction Path Query");
                desktop.add(rq);
                rq.setSize(600, 400);
                rq.setVisible(true);
                rq.show();
                try {
                    rq.setSelected(true);
                } catch (PropertyVetoException e) {
                    new ExceptionDialog(e).setVisible(true);
                }

            } //end if (event.getSource().equals(r_pathfinder))
            else if (event.getSource().equals(experimentalData)) {
                // Analysis_F is built from an empty string and four true flags and then handled
                // like the query frames.
                Analysis_F rq = new Analysis_F("", true, true, true, true);
                desktop.add(rq);
                rq.setSize(800, 600);

                rq.setVisible(true);
                rq.show();

                try {
                    rq.setSelected(true);
                } catch (PropertyVetoException e) {
                    new ExceptionDialog(e).setVisible(true);
                }

            }// end if (event.getSource().equals(experimentalData))
            else if (event.getSource().equals(v_compclass)) {
                System.out.println("Aufruf_ViewAction");
                // ViewAction is given null and two zeros; the println calls around its
                // construction write progress to standard output.
                ViewAction rq = new ViewAction(null, 0, 0);
                System.out.println("Darstellung_ViewAction");
                desktop.add(rq);

                rq.setTitle("Main Compound Classification");

                rq.setVisible(true);
                // pack is used instead of a fixed size, so the frame takes its preferred size
                // after being made visible.
                rq.pack();
                try {
                    rq.setSelected(true);
                } catch (PropertyVetoException e) {
                    new ExceptionDialog(e).setVisible(true);
                }

            }// end if (event.getSource().equals(v_compclass))
            else if (event.getSource().equals(exit_menuItem)) {

                // Only a YES answer exits; NO or closing the dialog leaves the application running
                // and falls through to the cursor reset.
                if (JOptionPane.showConfirmDialog(FenlaVio.this, quitText, "Dialog", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    // The frame is hidden first, then System.exit(0) ends the process, so no line
                    // after this runs.
                    FenlaVio.this.setVisible(false);
                    System.exit(0);
                }



            } // end if (event.getSource().equals(exit_menuItem))
            else if (event.getSource().equals(closeall)) {
                closeall_clicked(event);
            } // end else if (event.getSource().equals(closeall))

            setCursor(Cursor.DEFAULT_CURSOR);


        }

        /**
         * Disposes all internal frames on the desktop.
         *
         * @param event [Event_info]
         */
        void closeall_clicked(ActionEvent event) {
            //dispose all frames in jdesktop
            JInternalFrame iframes[] = desktop.getAllFrames();

            // getAllFrames returns iconified frames as well as open ones, so each one is disposed;
            // on an empty desktop the array is empty and nothing happens.
            for (int i = 0; i < iframes.length; i++) {
                iframes[i].dispose();
            }
        }
    }
}
