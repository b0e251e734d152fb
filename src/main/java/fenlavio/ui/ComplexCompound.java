/*
 * Shows one compound from the view's data source in a detail panel and opens follow-up windows
 * from it. createView must run first: it casts the data source to Compound, keeps it in the
 * compound field, fills the name, synonyms, CAS number and sub-compound table, then builds the
 * menus and buttons and attaches the listeners. The Classification button goes to this class's own
 * actionPerformed, which opens a ViewAction frame. The menu items go to the inner MouseAction,
 * which asks the stored compound for one of six reaction lists by its recommended name and opens
 * each list in a new internal frame on FenlaVio.desktop.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.data.list.CompoundAsActivatorList;
import fenlavio.data.list.CompoundAsCatalystList;
import fenlavio.data.list.CompoundAsInhibitorsList;
import fenlavio.data.list.CompoundAsProductList;
import fenlavio.data.list.CompoundAsReactantList;
import fenlavio.data.list.CompoundinAllReactiontList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;
import fenlavio.ui.query.reactionQuery.QueryTable;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import compound.ViewAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ComplexCompound extends View implements ActionListener {

    final int X = 430;
    final int Y = 340;

    JPanel mainPanel = new JPanel();
    JLabel compoundNameLabel = new JLabel();
    JTextField compoundName = new JTextField(30);
    TitledBorder synonymsLabel = new TitledBorder();
    JScrollPane synonyms = new JScrollPane();
    JList synonymsList = new JList();
    JLabel casNumberLabel = new JLabel();
    JTextField casNumber = new JTextField(20);
    JPanel buttonPanel = new JPanel();
    JLabel subCompoundLabel = new JLabel();
    /**
     * Static, so every ComplexCompound shares this one field; each createView builds a new
     * QueryTable and replaces the reference, so it points at the table of the most recently built
     * view.
     */
    public static QueryTable subCompound;
    JButton classificationButton = new JButton();
    JButton structureButton = new JButton();

    BasicListModel synonymsListModel = new BasicListModel();
    JMenuBar menuBar = new JMenuBar();
    JMenu spareMenu = new JMenu();
    JMenu reactionsMenu = new JMenu();

    JMenu compoundAsMenu = new JMenu();
    JMenuItem chemAsReactant = new JMenuItem();
    JMenuItem chemAsProduct = new JMenuItem();
    JMenuItem chemAsCatalyst = new JMenuItem();
    JMenuItem chemAsActivatingFactor = new JMenuItem();
    JMenuItem chemAsInhibitingFactor = new JMenuItem();
    JMenuItem allReactionsItem = new JMenuItem();

    JMenu helpMenu = new JMenu();
    /**
     * Set in createView before any listener is attached, so the MouseAction handlers, which can
     * only fire after that, find it set; actionPerformed later reloads it from the data source.
     */
    Compound compound;

    public ComplexCompound() {
        this.setName("Complex Compound");
    }

    /**
     * Builds the whole view from the current data source, so the source must be set before this is
     * called. A non-Compound source throws ClassCastException at the cast, and a null one throws
     * NullPointerException at the first getter call.
     */
    public void createView() {
        compound = (Compound) this.getDataSource();
        System.out.println("compound   " + compound);
        compoundName.setText(compound.getRecommendedChemName());
        compoundName.setFont(Font.decode("BOLD"));
        compoundName.setEditable(false);
        compoundName.setBackground(Color.white);
        compoundName.setSize(100, 10);

        try {
            List alternateNames = compound.getAlternateChemName();
            // Clearing first keeps a repeated createView from appending a second copy of each
            // synonym; a compound with no alternate names leaves the list empty.
            this.synonymsListModel.clear();
            int i = 0;
            for (i = 0; i < alternateNames.size(); i++) {
                String name = alternateNames.get(i).toString();
                synonymsListModel.addElement(name);
            }
            alternateNames.clear();
        } catch (Exception e) {
            new ExceptionDialog(e).setVisible(true);
        }

        // One listener instance serves the name field and all six reaction menu items and tells
        // them apart by event source.
        MouseAction mouseAction = new MouseAction();
        casNumber.setText(compound.getCompoundCasNumber());
        setLayout(new BorderLayout());
        this.add(menuBar, BorderLayout.NORTH);

        reactionsMenu.setText("Reactions");
        reactionsMenu.setActionCommand("Reactions");
        menuBar.add(reactionsMenu);
        compoundAsMenu.setText("Compound as");
        compoundAsMenu.setActionCommand("Compound as");
        reactionsMenu.add(compoundAsMenu);
        chemAsReactant.setText("Reactant");
        chemAsReactant.setActionCommand("Reactant");
        compoundAsMenu.add(chemAsReactant);
        chemAsProduct.setText("Product");
        chemAsProduct.setActionCommand("Product");
        compoundAsMenu.add(chemAsProduct);
        chemAsCatalyst.setText("Catalyst");
        chemAsCatalyst.setActionCommand("Catalyst");
        compoundAsMenu.add(chemAsCatalyst);
        chemAsActivatingFactor.setText("Activating factor");
        chemAsActivatingFactor.setActionCommand("Activating factor");
        compoundAsMenu.add(chemAsActivatingFactor);
        chemAsInhibitingFactor.setText("Inhibiting factor");
        chemAsInhibitingFactor.setActionCommand("Inhibiting factor");
        compoundAsMenu.add(chemAsInhibitingFactor);
        allReactionsItem.setText("All reactions");
        allReactionsItem.setActionCommand("All reactions");
        reactionsMenu.add(allReactionsItem);

        helpMenu.setEnabled(true);
        helpMenu.setText("Help");
        helpMenu.setActionCommand("Help");
        menuBar.add(helpMenu);


        // Every cell uses RELATIVE positions, so components fill rows in the order they are added;
        // a gridwidth of 1 leaves the row open and 0 (REMAINDER) ends it. This gives four rows:
        // name label and field, the synonyms pane alone, CAS label and field, SubCompound label
        // and table panel.
        mainPanel.setLayout(new GridBagLayout());
        this.add(mainPanel, BorderLayout.CENTER);


        compoundNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        compoundNameLabel.setText("Compound name");
        mainPanel.add(compoundNameLabel, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0),
                0, 0));
        // With fill NONE, the ipadx of 300 rather than the cell width decides how wide the name
        // field is drawn.
        mainPanel.add(compoundName, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0),
                300, 0));
        synonymsLabel.setTitle("Synonyms");
        synonyms.setBorder(synonymsLabel);
        synonyms.setOpaque(true);
        // fill BOTH lets the synonyms pane take its whole cell, and ipady adds 100 pixels to its
        // height.
        mainPanel.add(synonyms, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(5, 5, 0, 0),
                0, 100));
        synonymsList.setModel(synonymsListModel);
        synonyms.getViewport().add(synonymsList);
        synonymsList.setBounds(0, 0, 100, 500);
        casNumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
        casNumberLabel.setText("CAS number");
        mainPanel.add(casNumberLabel, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                1, 1,
                0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0),
                0, 0));
        casNumber.setEditable(false);
        // weightx 1.0 lets this cell take spare horizontal space when the frame widens; with fill
        // NONE and anchor WEST the field stays at its padded width at the left of the cell.
        mainPanel.add(casNumber, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0),
                200, 0));
        subCompoundLabel.setHorizontalAlignment(SwingConstants.CENTER);
        subCompoundLabel.setText("SubCompound");
        mainPanel.add(subCompoundLabel, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0),
                0, 0));

        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new GridLayout(1, 2));

        subCompound = new QueryTable(
                new String[]{"SubCompound", "Number"},
                new Class[]{Object.class, Object.class},
                null);

        JScrollPane subCompoundScroll = new JScrollPane(subCompound);

        JPanel subCompoundPanel = new JPanel();
        subCompoundPanel.setBorder(new javax.swing.border.TitledBorder("SubCompound"));
        subCompoundPanel.setLayout(new BorderLayout());
        subCompoundPanel.add(headerPanel, BorderLayout.NORTH);
        subCompoundPanel.add(subCompoundScroll, BorderLayout.CENTER);

        mainPanel.add(subCompoundPanel, new GridBagConstraintsD(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0),
                200, 10));

        // getNumber must not return null: number.toString() below would throw NullPointerException
        // and end createView before the buttons and listeners are attached.
        String number = compound.getNumber();
        int id = compound.getCompoundID();
        String idText = Integer.toString(id);

        // Adds one row whose first cell, under the SubCompound header, holds the compound ID as
        // text and whose second holds its number; ID 42 with number "7" gives the row {"42", "7"}.
        subCompound.model.insertItems(new Object[]{idText.toString(), number.toString()}, 2);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        this.add(buttonPanel, BorderLayout.SOUTH);
        classificationButton.setText("Classification");
        classificationButton.setActionCommand("Classification");
        classificationButton.addActionListener(this);
        buttonPanel.add(classificationButton);
        structureButton.setText("Structure");
        structureButton.setActionCommand("structureButton");
        structureButton.addActionListener(this);
        buttonPanel.add(structureButton);

        //Attach action listeners to the name field and the menu items
        compoundName.addActionListener(mouseAction);
        chemAsReactant.addActionListener(mouseAction);
        chemAsProduct.addActionListener(mouseAction);
        chemAsCatalyst.addActionListener(mouseAction);
        chemAsActivatingFactor.addActionListener(mouseAction);
        chemAsInhibitingFactor.addActionListener(mouseAction);
        allReactionsItem.addActionListener(mouseAction);
    }

    /**
     * Opens a ViewAction frame titled with the recommended name on the shared desktop, asks its
     * graphAction to draw for that name, then shows, packs and tries to select it.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if (cmd.equals("Classification")) {
            // Reloads the field at click time, so the MouseAction handlers also use this value
            // from then on.
            compound = (Compound) this.getDataSource();
            ViewAction viewAction = new ViewAction(compound.getRecommendedChemName(), 0, 0);
            FenlaVio.desktop.add(viewAction);
            viewAction.graphAction.getDrawGraph(compound.getRecommendedChemName(), 1, 1);
            viewAction.setVisible(true);
            // Sizes the frame to the preferred size of its contents after the graph has been
            // requested.
            viewAction.pack();
            try {
                // setSelected can be vetoed by a listener on the frame; the veto is shown in a
                // dialog and the frame stays open but unselected.
                viewAction.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }

    }

    //Event handler class for this view
    class MouseAction implements ActionListener {

        /**
         * Makes a new empty internal frame, 445 by 400, that is resizable, closable, maximizable
         * and iconifiable; every menu click calls this, so repeated clicks open separate frames.
         */
        public JInternalFrame init() {
            JInternalFrame iframe = new JInternalFrame("", true, true, true, true);
            iframe.setSize(445, 400);
            iframe.setVisible(true);
            return iframe;
        }

        /**
         * Dispatches on the identity of the event source; a source matching none of the six items
         * does nothing.
         */
        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == chemAsReactant) {
                chemAsReactant_clicked(event);
            } else if (object == chemAsProduct) {
                chemAsProduct_clicked(event);
            } else if (object == chemAsCatalyst) {
                chemAsCatalyst_clicked(event);
            } else if (object == chemAsActivatingFactor) {
                chemAsActivatingFactor_clicked(event);
            } else if (object == chemAsInhibitingFactor) {
                chemAsInhibitingFactor_clicked(event);
            } else if (object == allReactionsItem) {
                allReactions_clicked(event);
            }
        }

        /**
         * Pattern shared by all six handlers: query the compound by its recommended name, open a
         * fresh frame at a fixed desktop position, add it to FenlaVio.desktop, let
         * Viewable.openView fill the content pane for the returned list, then select the frame.
         */
        void chemAsReactant_clicked(ActionEvent event) {
            CompoundAsReactantList c = compound.getCompoundAsAsReactant(compound.getRecommendedChemName());
            JInternalFrame iframe = init();
            iframe.setLocation(215, 215);
            FenlaVio.desktop.add(iframe);
            Viewable.openView(c, iframe.getContentPane());
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }

        //chemAsProduct menu selected
        void chemAsProduct_clicked(ActionEvent event) {
            // Same steps as the reactant handler, with the list from getCompoundAsProduct.
            CompoundAsProductList c = compound.getCompoundAsProduct(compound.getRecommendedChemName());
            JInternalFrame iframe = init();
            iframe.setLocation(215, 215);
            FenlaVio.desktop.add(iframe);
            Viewable.openView(c, iframe.getContentPane());
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }

        //chemAsCatalyst menu selected
        void chemAsCatalyst_clicked(ActionEvent event) {
            CompoundAsCatalystList c = compound.getCompoundAsCatalyst(compound.getRecommendedChemName());
            JInternalFrame iframe = init();
            // Catalyst frames open at 110,110, while the other handlers use 215,215.
            iframe.setLocation(110, 110);
            FenlaVio.desktop.add(iframe);
            Viewable.openView(c, iframe.getContentPane());
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }

        //allReactions menu selected
        void allReactions_clicked(ActionEvent event) {
            // Same steps, with the list from getCompoundinAllReactions.
            CompoundinAllReactiontList c = compound.getCompoundinAllReactions(compound.getRecommendedChemName());
            JInternalFrame iframe = init();
            iframe.setLocation(215, 215);
            FenlaVio.desktop.add(iframe);
            Viewable.openView(c, iframe.getContentPane());
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }

        //chemAsActivatingFactor menu selected
        void chemAsActivatingFactor_clicked(ActionEvent event) {
            // Same steps, with the list from getCompoundAsActivator.
            CompoundAsActivatorList c = compound.getCompoundAsActivator(compound.getRecommendedChemName());
            JInternalFrame iframe = init();
            iframe.setLocation(215, 215);
            FenlaVio.desktop.add(iframe);
            Viewable.openView(c, iframe.getContentPane());
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }

        //chemAsInhibitingFactor menu selected
        void chemAsInhibitingFactor_clicked(ActionEvent event) {
            // Same steps, with the list from getCompoundAsInhibitors.
            CompoundAsInhibitorsList c = compound.getCompoundAsInhibitors(compound.getRecommendedChemName());
            JInternalFrame iframe = init();
            iframe.setLocation(215, 215);
            FenlaVio.desktop.add(iframe);
            Viewable.openView(c, iframe.getContentPane());
            try {
                iframe.setSelected(true);
            } catch (PropertyVetoException pve) {
                new ExceptionDialog(pve).setVisible(true);
            }
        }
    }
}
