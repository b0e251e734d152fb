/*
 * Shows each reaction of a CompoundAsInhibitorsList data source as its stoichiometric equation in
 * a titled, scrolling list, and opens the reaction in a new internal frame on a double-click.
 * createView fills the list model and keeps the data source in a field that the inner mouse
 * listener reads to fetch the clicked reaction. That means createView must run before any click is
 * handled. Rows are added in index order, so a row's position equals the reaction's index in the
 * data source.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundAsInhibitorsList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class CompoundAsInhibitorsView extends View {

    BasicListModel reactionsListModel = new BasicListModel();
    JScrollPane reactions = new JScrollPane();
    JList reactionsList = new JList();
    TitledBorder reactionsLabel = new TitledBorder();
    /**
     * Set in createView and read by showReaction to map a clicked row back to its reaction.
     */
    CompoundAsInhibitorsList c;

    public CompoundAsInhibitorsView() {
        this.setName(
                "List of reactions");
    }

    public void createView() {
        this.setLayout(new BorderLayout(0, 0));
        setSize(561, 271);
        c = (CompoundAsInhibitorsList) this.getDataSource();
        // Clearing first keeps a repeated createView from appending the same equations a second
        // time.
        reactionsListModel.clear();
        int reactionsN = 0;
        for (reactionsN = 0; reactionsN < c.size(); reactionsN++) {
            String r = c.getReaction(reactionsN).getStochiometricEquation();
            reactionsListModel.addElement(r);
        }
        reactionsLabel.setTitle(
                "Compound as inhibitor");
        reactions.setBorder(
                reactionsLabel);
        reactions.setOpaque(true);
        reactionsList.setModel(
                reactionsListModel);
        reactionsList.setToolTipText(
                "Double-click to see the reaction");
        reactions.getViewport().
                add(
                reactionsList);
        reactionsList.setBounds(
                0, 0, 270, 25);
        this.add(
                "North", reactions);
        MouseListener mouseListener = new MouseListener();
        reactionsList.addMouseListener(
                mouseListener);
    }

    class MouseListener extends MouseAdapter {

        public void mouseClicked(MouseEvent event) {
            Object object = event.getSource();
            if (object == reactionsList) {
                showReaction(event);
            }
        }

        public JInternalFrame init() {
            // The frame has a blank title and can be resized, closed, maximized and iconified.
            JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
            iframe.setSize(445, 400);
            iframe.setVisible(true);
            return iframe;
        }

        void showReaction(MouseEvent event) {
            // Single clicks are ignored, so only a double-click opens a reaction.
            if (event.getClickCount() == 2) {
                JList source = (JList) event.getSource();
                int index = source.locationToIndex(event.getPoint());
                // locationToIndex returns -1 when the list is empty, and this guard skips that
                // case.
                if (index >= 0) {
                    Reaction r = c.getReaction(index);
                    JInternalFrame iframe = init();
                    iframe.setLocation(110, 110);
                    FenlaVio.desktop.add(iframe);
                    Viewable.openView(r, iframe.getContentPane());
                    // If the selection is vetoed, the frame stays open and the error is shown in a
                    // dialog.
                    try {
                        iframe.setSelected(true);
                    } catch (PropertyVetoException pve) {
                        new ExceptionDialog(pve).setVisible(true);
                    }
                }
            }
        }
    }
}
