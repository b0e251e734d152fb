/*
 * Builds a read-only Swing panel for one reaction taken from the view's data source: its
 * stoichiometric equation, direction, organisms, reactants, products, catalysing enzymes,
 * activators and inhibitors. createView reads the reaction once, copies compound and organism
 * names into list models and enzyme key/value pairs into a table model, then lays the pieces out
 * in a border layout with a top panel and a centre grid. A single inner mouse listener is attached
 * to the organism list, the four compound lists and the catalyst table. On a double click it maps
 * the clicked row back to the matching object of the reaction and opens a view of it in a new
 * internal frame on the application desktop. createView must run before any click is handled,
 * because the handlers read the reaction field and the organism list it sets.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Enzyme;
import fenlavio.data.Interface.Organism;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.OrganismList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;
import fenlavio.ui.TableModels.EnzymeTableModel;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * General view for objects of class Reaction.
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReactionView1 extends View {

    // Label text is set in createView, where the equation field next to it is also made read-only.
    JLabel stochiometricEquationLabel = new JLabel();
    JTextField stochiometricEquation = new JTextField();
    // The runs of spaces in these label texts widen the labels inside the grid row and the box row
    // they are placed in.
    JLabel directionLabel = new JLabel("                         Direction             ");
    JLabel organismeLabel = new JLabel("                         Organism   ");
    // Both boxes are set from the reaction's reversibility and then disabled, so they only display
    // state and exactly one of them is ticked.
    JCheckBox reversible = new JCheckBox("reversible");
    JCheckBox irreversible = new JCheckBox("irreversible");

    // the names of the organisms of this reaction
    BasicListModel organismModel = new BasicListModel();

    // the list organisms
    OrganismList oList = new OrganismList();

    // the list of reactants
    BasicListModel reactantsListModel = new BasicListModel();

    // the list of product
    BasicListModel productsListModel = new BasicListModel();

    // The catalyzing enzymes
    EnzymeTableModel enzymeTableModel = new EnzymeTableModel(new Object[0][0], new Object[]{"EC class", "Name"});

    // the list of activators
    BasicListModel activatorsModel = new BasicListModel();

    // the list of inhibitors
    BasicListModel inhibitorsModel = new BasicListModel();

    // Layout element
    JPanel JPanel1 = new JPanel();
    // JPanel2 holds reactants and products side by side, JPanel3 holds activators and inhibitors,
    // and JPanel4 is the top area with the equation, direction and organisms.
    JPanel JPanel2 = new JPanel();
    JPanel JPanel3 = new JPanel();
    JPanel JPanel4 = new JPanel();
    JPanel controlPanel = new JPanel();
    JScrollPane reactants = new JScrollPane();
    JScrollPane products = new JScrollPane();
    JScrollPane catalysts = new JScrollPane();
    JScrollPane activators = new JScrollPane();
    JScrollPane inhibitors = new JScrollPane();
    JScrollPane direction = new JScrollPane();
    JScrollPane orgPane = new JScrollPane();

    // Each list shows names in the same order as the reaction's compound list it was filled from;
    // the double-click handlers rely on that order to turn a row index back into a Compound.
    JList reactantsList = new JList();
    JList productsList = new JList();
    JList activatorsList = new JList();
    JList inhibitorsList = new JList();
    JList organismList = new JList();

    // One row per key of the reaction's catalyst hashtable, filled in createView.
    JTable catalystsTable = new JTable();

    // Titles for these borders are set in createView where each one is attached to its scroll
    // pane.
    TitledBorder reactantsLabel = new TitledBorder();
    TitledBorder productsLabel = new TitledBorder();
    TitledBorder subreactionsLabel = new TitledBorder();
    TitledBorder superreactionsLabel = new TitledBorder();
    TitledBorder titledBorder1 = new TitledBorder();
    TitledBorder titledBorder2 = new TitledBorder();
    TitledBorder titledBorder3 = new TitledBorder();

    // the reaction shown
    Reaction rs;

    /**
     * Constructor.
     */
    public ReactionView1() {
        // The component name is fixed to "ReactionView", independent of the class name.
        setName("ReactionView");
    }

    /**
     * Creates the view.
     */
    public void createView() {
        // Models are emptied before refilling so that calling createView again does not append a
        // second copy of the names.
        reactantsListModel.clear();
        productsListModel.removeAllElements();
        // The data source must be a Reaction; any other object makes this cast throw
        // ClassCastException.
        rs = (Reaction) getDataSource();

        // set the full StoichiometricEquation
        stochiometricEquation.setText(rs.getStochiometricEquation());

        // fill the products list
        CompoundList list = rs.getProductsList();
        productsListModel.clear();
        for (int i = 0; i < list.size(); i++) {
            // Each compound contributes its recommended chemical name, so model row i corresponds
            // to getProductsList().getCompound(i).
            productsListModel.addElement(list.getCompound(i).getRecommendedChemName());
        }
        list.clear();

        // fill the reactants list
        reactantsListModel.clear();
        list = rs.getReactantsList();
        for (int i = 0; i < list.size(); i++) {
            reactantsListModel.addElement(list.getCompound(i).getRecommendedChemName());
        }
        list.clear();

        // fill the catalysts table
        Hashtable table = rs.getCatalystList();
        // Each key becomes the "EC class" column and its mapped value the "Name" column; row order
        // follows the Hashtable's enumeration order, not insertion order.
        for (Enumeration e = table.keys(); e.hasMoreElements();) {
            Object key = e.nextElement();
            enzymeTableModel.addRow(new Object[]{key, table.get(key)});
        }

        // fill the inhibitors list
        inhibitorsModel.clear();
        list = rs.getInhibitorsList();
        for (int i = 0; i < list.size(); i++) {
            inhibitorsModel.addElement(list.getCompound(i).getRecommendedChemName());
        }
        list.clear();

        // fill the activators list
        activatorsModel.clear();
        list = rs.getActivatorsList();
        for (int i = 0; i < list.size(); i++) {
            activatorsModel.addElement(list.getCompound(i).getRecommendedChemName());
        }
        list.clear();

        // fill reversiblity button
        boolean status = rs.iSreversible();
        reversible.setSelected(false);
        irreversible.setSelected(false);

        if (status) {
            reversible.setSelected(true);
        } else {
            irreversible.setSelected(true);
        }
        list.clear();

        // fill the organism List
        organismModel.clear();
        // The field is replaced with the reaction's organism list because showOrganisme indexes
        // oList directly, so it must stay in step with organismModel.
        oList = rs.getOrganismList();
        for (int i = 0; i < oList.size(); i++) {
            organismModel.addElement(oList.getOrganism(i).getOrganismName());
        }

        // Disabling keeps the direction boxes as pure indicators that the user cannot toggle.
        reversible.setEnabled(false);
        irreversible.setEnabled(false);

        // set mouse listeners
        ReactionView1.MouseListener mouseListener = new ReactionView1.MouseListener();


        // set layout
        setLayout(new BorderLayout(0, 0));
        // Initial size of the view; the border layout below then splits it into the top panel and
        // the centre grid.
        setSize(800, 400);

        // JPanel4 at the top
        JPanel4.setAlignmentY((float) 0.481481);
        JPanel4.setLayout(new GridBagLayout());
        stochiometricEquationLabel.setText("Stochiometric equation  ");
        JPanel4.add(stochiometricEquationLabel,
                new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.NONE,
                        new Insets(6, 0, 0, 0), 0, 0));
        JPanel4.add(stochiometricEquation,
                new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH,
                        new Insets(0, 0, 0, 0), 300, 0));

        // The equation is shown for reading only; the background is set to white explicitly after
        // editing is turned off.
        stochiometricEquation.setEditable(false);
        stochiometricEquation.setBackground(Color.white);

        // JPanel for direction
        directionLabel.setAlignmentX((float) 2);

        JPanel pane = new JPanel();
        pane.setLayout(new GridLayout(1, 0));
        pane.add(directionLabel);
        pane.add(reversible);
        pane.add(irreversible);

        // JPanel for organisms
        JPanel opane = new JPanel();
        opane.setLayout(new BoxLayout(opane, BoxLayout.X_AXIS));
        opane.add(organismeLabel);
        orgPane.setOpaque(true);
        opane.add(orgPane);
        organismList.setModel(organismModel);
        // Two visible rows keep the organism strip short; more organisms are reached by scrolling
        // the surrounding pane.
        organismList.setVisibleRowCount(2);
        organismList.setToolTipText("Double-click to see the organism");
        // The list goes into the scroll pane's viewport so it scrolls rather than growing the top
        // panel.
        orgPane.getViewport().add(organismList);
        organismList.addMouseListener(mouseListener);


        // This local variable shadows the field of the same name; the new panel stacks the
        // direction row above the organism row in a single column.
        JPanel controlPanel = new JPanel();
        controlPanel.setLayout(new GridLayout(0, 1));
        controlPanel.add(pane);
        controlPanel.add(opane);
        JPanel4.add(controlPanel,
                new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH,
                        new Insets(0, 0, 0, 0), 426, 0));
        // JPanel4 takes the North slot of the border layout, leaving the centre for JPanel1.
        add("North", JPanel4);

        // JPanel1
        JPanel1.setLayout(new GridBagLayout());

        add("Center", JPanel1);
        add(JPanel1);

        // JPanel for reactants
        JPanel2.setLayout(new BoxLayout(JPanel2, BoxLayout.X_AXIS));
        // JPanel2 uses a horizontal box layout, so reactants and products sit side by side and
        // share the row's width.
        JPanel1.add(JPanel2,
                new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));
        reactantsLabel.setTitle("Reactants");
        reactants.setBorder(reactantsLabel);
        reactants.setOpaque(true);
        JPanel2.add(reactants);
        reactantsList.setModel(reactantsListModel);
        reactantsList.setToolTipText("Double-click to see the reactant");
        reactants.getViewport().add(reactantsList);
        // Initial bounds for the list; the scroll pane's viewport manages its size once shown.
        reactantsList.setBounds(0, 0, 270, 25);
        reactantsList.addMouseListener(mouseListener);

        // JPanel for products
        productsLabel.setTitle("Products");
        products.setBorder(productsLabel);
        products.setOpaque(true);
        JPanel2.add(products);
        productsList.setModel(productsListModel);
        productsList.setToolTipText("Double-click to see the product");
        products.getViewport().add(productsList);
        productsList.setBounds(0, 0, 270, 25);
        productsList.addMouseListener(mouseListener);

        // JPanel for catalysts
        titledBorder1.setTitle("Catalysts");
        catalysts.setBorder(titledBorder1);
        catalysts.setOpaque(true);
        catalysts.setToolTipText("Double-click to see the enzyme");
        // The catalysts pane is placed in JPanel1 after the reactants/products row.
        JPanel1.add(catalysts,
                new GridBagConstraintsD(-1, -1, 1, 1, 1.0, 1.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));
        catalystsTable.setModel(enzymeTableModel);
        // Cell selection lets single cells of the EC class or name column be highlighted.
        catalystsTable.setCellSelectionEnabled(true);
        catalystsTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        catalysts.getViewport().add(catalystsTable);
        catalystsTable.setBounds(0, 0, 259, 0);

        // JPanel for inhibitors/activators
        JPanel3.setLayout(new BoxLayout(JPanel3, BoxLayout.X_AXIS));
        JPanel1.add(JPanel3,
                new GridBagConstraintsD(-1, -1, 1, 1, 1.0, 1.0, GridBagConstraintsD.CENTER, GridBagConstraintsD.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));

        // add mouse listener
        catalystsTable.addMouseListener(mouseListener);
        titledBorder2.setTitle("Activators");
        activators.setBorder(titledBorder2);
        activators.setOpaque(true);
        JPanel3.add(activators);
        activatorsList.setModel(activatorsModel);
        activators.getViewport().add(activatorsList);
        // Activators and inhibitors get half the initial width of the reactant and product lists
        // because they share one row.
        activatorsList.setBounds(0, 0, 139, 25);
        activatorsList.addMouseListener(mouseListener);

        titledBorder3.setTitle("Inhibitors");
        inhibitors.setBorder(titledBorder3);
        inhibitors.setOpaque(true);
        JPanel3.add(inhibitors);
        inhibitorsList.setModel(inhibitorsModel);
        inhibitors.getViewport().add(inhibitorsList);
        inhibitorsList.setBounds(0, 0, 139, 25);
        inhibitorsList.addMouseListener(mouseListener);
    }

    /**
     * Inner class which handles all mouse event
     */
    class MouseListener extends MouseAdapter {

        /**
         * Creates a resizable, closable, maximizable and iconifiable frame of 500 by 400, makes it
         * visible and selects it; callers still set the position and add it to the desktop.
         */
        public JInternalFrame init() {
            JInternalFrame iframe = new JInternalFrame("", true, true, true, true);
            iframe.setSize(500, 400);
            iframe.setVisible(true);
            try {
                // Selection can be vetoed by a listener; the veto is reported in an
                // ExceptionDialog instead of propagating.
                iframe.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                new ExceptionDialog(e).setVisible(true);
            }
            return iframe;
        }

        public void mouseClicked(MouseEvent event) {
            // Only double clicks act; single clicks fall through so normal list and table
            // selection is unaffected.
            if (event.getClickCount() == 2) {
                Object object = event.getSource();
                // Reactants, products, inhibitors and activators all go to showChemical, which
                // checks the source again to pick the matching compound list.
                if (object == reactantsList) {
                    showChemical(event);
                } else if (object == productsList) {
                    showChemical(event);

                } else if (object == catalystsTable) {
                    showCatalyst(event);

                } else if (object == organismList) {
                    showOrganisme(event);

                } else if (object == inhibitorsList) {
                    showChemical(event);

                } else if (object == activatorsList) {
                    showChemical(event);
                }
            }
        }

        /**
         * opens a frame containing a view of the double-clicked chemical
         */
        void showChemical(MouseEvent event) {
            // locationToIndex returns -1 for an empty list, and otherwise the index of the cell
            // nearest the point, so a click below the last row still resolves to the last
            // compound.
            JList source = (JList) event.getSource();
            int index = source.locationToIndex(event.getPoint());
            if (index >= 0) {
                if (source == reactantsList) {
                    // The reactant frame keeps the empty title from init and opens at 110,110; the
                    // product, inhibitor and activator frames are titled and open at 70,70.
                    JInternalFrame frame = init();
                    frame.setLocation(110, 110);
                    FenlaVio.desktop.add(frame);
                    // The compound is read afresh from the reaction by the row index, which
                    // matches because the model was filled in the same order.
                    Compound c = rs.getReactantsList().getCompound(index);
                    Viewable.openView(c, frame.getContentPane());
                    try {
                        // Selecting again after the frame is on the desktop brings it to the front
                        // over existing frames.
                        frame.setSelected(true);
                    } catch (java.beans.PropertyVetoException e) {
                        new ExceptionDialog(e).setVisible(true);
                    }
                } else if (source == productsList) {
                    JInternalFrame frame = init();
                    frame.setTitle("Compound as product");
                    frame.setLocation(70, 70);
                    FenlaVio.desktop.add(frame);
                    Compound c = rs.getProductsList().getCompound(index);
                    Viewable.openView(c, frame.getContentPane());
                    try {
                        frame.setSelected(true);
                    } catch (java.beans.PropertyVetoException e) {
                        new ExceptionDialog(e).setVisible(true);
                    }
                } else if (source == inhibitorsList) {
                    JInternalFrame frame = init();
                    frame.setTitle("Compound as inhibitor");
                    frame.setLocation(70, 70);
                    FenlaVio.desktop.add(frame);
                    Compound c = rs.getInhibitorsList().getCompound(index);
                    Viewable.openView(c, frame.getContentPane());
                    try {
                        frame.setSelected(true);
                    } catch (java.beans.PropertyVetoException e) {
                        new ExceptionDialog(e).setVisible(true);
                    }
                } else if (source == activatorsList) {
                    JInternalFrame frame = init();
                    frame.setTitle("Compound as activator");
                    frame.setLocation(70, 70);
                    FenlaVio.desktop.add(frame);
                    Compound c = rs.getActivatorsList().getCompound(index);
                    Viewable.openView(c, frame.getContentPane());
                    try {
                        frame.setSelected(true);
                    } catch (java.beans.PropertyVetoException e) {
                        new ExceptionDialog(e).setVisible(true);
                    }
                }
            }
        }

        void showCatalyst(MouseEvent event) {
            JTable source = (JTable) event.getSource();
            // rowAtPoint returns -1 when the click lands outside every row, which the check below
            // ignores.
            int index = source.rowAtPoint(event.getPoint());
            if (index >= 0) {
                if (source == catalystsTable) {
                    JInternalFrame frame = init();
                    frame.setLocation(110, 110);
                    FenlaVio.desktop.add(frame);
                    // The row index is looked up in the reaction's enzyme list, so that list's
                    // order decides which enzyme is opened for a given table row.
                    Enzyme ez = rs.getEnzymeList().getEnzyme(index);
                    Viewable.openView(ez, frame.getContentPane());
                    try {
                        frame.setSelected(true);
                    } catch (java.beans.PropertyVetoException e) {
                        new ExceptionDialog(e).setVisible(true);
                    }
                }
            }
        }

        void showOrganisme(MouseEvent event) {
            JInternalFrame frame = init();
            frame.setLocation(110, 110);
            FenlaVio.desktop.add(frame);
            // The index comes from the list's current selection rather than from the click
            // location, and is used to read the organism from oList.
            int i = organismList.getSelectedIndex();
            Organism o = (Organism) oList.get(i);
            Viewable.openView(o, frame.getContentPane());
            try {
                frame.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                new ExceptionDialog(e).setVisible(true);
            }
        }
    }
}
