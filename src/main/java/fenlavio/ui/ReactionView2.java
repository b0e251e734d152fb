/*
 * Shows a Reaction's subreactions and superreactions as two titled, scrollable lists of
 * stochiometric equations, stacked in one column. A double-click on an entry opens that reaction
 * in a new internal frame on the desktop. createView reads the reaction from the view's data
 * source and fills both list models. The inner mouse listener later fetches the lists again from
 * that same reaction and maps the clicked row back to a Reaction by index, so it needs createView
 * to have run first and the row order to match the list order.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.ReactionList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * General view for objects of class Reaction.
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReactionView2 extends View {

    // the list of subreactions
    BasicListModel subReactionsModel = new BasicListModel();

    // the list of superreactions
    BasicListModel superReactionsModel = new BasicListModel();

    // Layout element
    JPanel controlPanel = new JPanel();
    JScrollPane subreactions = new JScrollPane();
    JScrollPane superreactions = new JScrollPane();
    TitledBorder subreactionsLabel = new TitledBorder();
    TitledBorder superreactionsLabel = new TitledBorder();

    TitledBorder titledBorder1 = new TitledBorder();
    TitledBorder titledBorder2 = new TitledBorder();
    TitledBorder titledBorder3 = new TitledBorder();
    JPanel panel1 = new JPanel();

    JList subreactionsList = new JList();
    JList superreactionsList = new JList();

    // the reaction shown
    Reaction rs;

    /**
     * Constructor.
     */
    public ReactionView2() {
        setName("Subreactions/ Superreactions");
    }

    /**
     * Creates the view.
     */
    public void createView() {
        // rs is kept for the mouse listener; if the data source is not a Reaction, this cast
        // throws ClassCastException.
        rs = (Reaction) getDataSource();

        // fill the subreaction list
        subReactionsModel.clear();
        ReactionList rlist = rs.getSubReactionsList();

        // Row i of the model holds the equation of getReaction(i), which is the index
        // correspondence showReaction uses to find the clicked reaction.
        for (int i = 0; i < rlist.size(); i++) {
            subReactionsModel.addElement(rlist.getReaction(i).getStochiometricEquation());
        }
        rlist.clear();

        // fill the superreactions list
        superReactionsModel.clear();
        rlist = rs.getSuperReactionsList();

        for (int i = 0; i < rlist.size(); i++) {
            superReactionsModel.addElement(rlist.getReaction(i).getStochiometricEquation());
        }
        rlist.clear();

        // set mouse listeners
        ReactionView2.MouseListener mouseListener = new ReactionView2.MouseListener();

        // set layout
        setLayout(new BorderLayout(0, 0));
        setSize(800, 400);

        new JPanel();
        // Zero rows and one column make the grid grow downward, so the two scroll panes stack
        // vertically and share the height equally.
        controlPanel.setLayout(new GridLayout(0, 1));

        // for subreactions
        subreactionsLabel.setTitle("Subreactions");
        subreactions.setBorder(subreactionsLabel);
        subreactions.setOpaque(true);
        controlPanel.add(subreactions);
        subreactionsList.setModel(subReactionsModel);
        // Six visible rows sets the list's preferred height; longer lists scroll inside the pane.
        subreactionsList.setVisibleRowCount(6);
        subreactions.getViewport().add(subreactionsList);
        subreactionsList.setBounds(0, 0, 546, 25);
        // One listener instance serves both lists and tells them apart by the event source.
        subreactionsList.addMouseListener(mouseListener);


        // for superreactions
        superreactionsLabel.setTitle("Superreactions");
        superreactions.setBorder(superreactionsLabel);
        superreactions.setOpaque(true);
        controlPanel.add(superreactions);
        superreactionsList.setModel(superReactionsModel);
        superreactionsList.setVisibleRowCount(6);
        superreactions.getViewport().add(superreactionsList);
        superreactionsList.setBounds(0, 0, 546, 25);
        superreactionsList.addMouseListener(mouseListener);

        add(controlPanel, BorderLayout.CENTER);
    }

    /**
     * Inner class which handles all mouse event
     */
    class MouseListener extends MouseAdapter {

        public JInternalFrame init() {
            // The frame has an empty title and can be resized, closed, maximized and iconified.
            JInternalFrame iframe = new JInternalFrame("", true, true, true, true);
            iframe.setSize(500, 400);
            iframe.setVisible(true);
            try {
                // Selection can be vetoed by a listener; the veto is shown in an error dialog and
                // the frame is still returned, unselected.
                iframe.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {
                new ExceptionDialog(e).setVisible(true);
            }
            return iframe;
        }

        public void mouseClicked(MouseEvent event) {
            // Only double-clicks open a reaction; single clicks just select.
            if (event.getClickCount() == 2) {
                Object object = event.getSource();
                if (object == subreactionsList) {
                    showReaction(event);
                } else if (object == superreactionsList) {
                    showReaction(event);
                }
            }
        }

        /**
         * opens a frame containing a view of the double-clicked reaction
         */
        void showReaction(MouseEvent event) {
            JList source = (JList) event.getSource();
            // locationToIndex gives the row nearest the click, or -1 when the list is empty, hence
            // the check below.
            int index = source.locationToIndex(event.getPoint());
            if (index >= 0) {
                if (source == subreactionsList) {
                    JInternalFrame frame = init();
                    // Every opened frame gets the same position, so several opened reactions
                    // overlap exactly.
                    frame.setLocation(110, 110);
                    FenlaVio.desktop.add(frame);
                    Reaction r = rs.getSubReactionsList().getReaction(index);
                    // The frame is added to the desktop before its content pane is passed to
                    // Viewable.openView together with the chosen reaction.
                    Viewable.openView(r, frame.getContentPane());
                } else if (source == superreactionsList) {
                    JInternalFrame frame = init();
                    frame.setLocation(110, 110);
                    FenlaVio.desktop.add(frame);
                    Reaction r = rs.getSuperReactionsList().getReaction(index);
                    Viewable.openView(r, frame.getContentPane());
                }
            }
        }
    }
}
