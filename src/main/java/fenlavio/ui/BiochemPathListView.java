package fenlavio.ui;

import fenlavio.data.Interface.BiochemPath;
import fenlavio.data.list.BiochemPathList;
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

/**
 * This class shows the pathway names of a pathway list; double-clicking
 * a name opens a view of that pathway.
 */

public class BiochemPathListView extends View {
    /**
     * The list model.
     */
    BasicListModel pathwaysListModel = new BasicListModel();
    /**
     * The scrollpane itself.
     */
    JScrollPane pathways = new JScrollPane();
    /**
     * List of pathway names
     */
    JList pathwaysList = new JList();
    /**
     * The title
     */
    TitledBorder pathwaysLabel = new TitledBorder();
    /**
     * Pathways
     */
    BiochemPathList rs;

    /**
     * Constructor initializes the name
     */
    public BiochemPathListView() {
        setName("Name of pathway ");
    }

    /**
     * Simple layout
     */
    public void createView() {
        setLayout(new BorderLayout(0, 0));
        setSize(650, 300);
        // The model is cleared first, so list position i always matches index i of rs, which
        // showPathway relies on.
        pathwaysListModel.removeAllElements();
        // The cast fails with a ClassCastException unless the data source is a BiochemPathList.
        rs = (BiochemPathList) getDataSource();
        for (int i = 0; i < rs.size(); i++) {
            pathwaysListModel.addElement(rs.getBiochemPath(i)
                    .getPathwayName());
        }
        pathways.setBorder(pathwaysLabel);
        pathways.setOpaque(true);
        pathwaysList.setModel(pathwaysListModel);
        pathwaysList.setToolTipText("Double-click to see the reaction");
        pathways.getViewport().add(pathwaysList);
        pathwaysList.setBounds(0, 0, 270, 25);
        add("Center", pathways);

        MouseListener mouseListener = new MouseListener();
        pathwaysList.addMouseListener(mouseListener);
    }

    class MouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent event) {
            Object object = event.getSource();
            // Guards against events from any other component this listener might be attached to.
            if (object == pathwaysList) {
                showPathway(event);
            }
        }

        /**
         * Creates the internal frame for a pathway view.
         */
        public JInternalFrame init() {
            // The four flags make the frame resizable, closable, maximizable and iconifiable.
            JInternalFrame iframe = new JInternalFrame(" ", true, true, true,
                    true);
            iframe.setSize(700, 400);
            iframe.setVisible(true);
            return iframe;
        }

        void showPathway(MouseEvent event) {
            // Only a click count of exactly 2 opens a view; single and triple clicks are ignored.
            if (event.getClickCount() == 2) {
                JList source = (JList) event.getSource();
                // The location of the mouseclick, in the Coordinates of the
                // List.
                int index = source.locationToIndex(event.getPoint());
                // locationToIndex returns -1 when the list is empty, so no pathway is opened then.
                if (index >= 0) {
                    // if index is not invalid index.
                    BiochemPath r = rs.getBiochemPath(index);
                    JInternalFrame iframe = init();
                    iframe.setLocation(110, 110);
                    FenlaVio.desktop.add(iframe);
                    Viewable.openView(r, iframe.getContentPane());
                    try {
                        // select that internalFrame, not the parent one
                        // (to send the focus on top)
                        iframe.setSelected(true);

                    } catch (PropertyVetoException e) {
                        // If selection is vetoed, the frame stays open on the desktop but
                        // unselected, and the error is shown.
                        new ExceptionDialog(e).setVisible(true);
                    }
                }
            }
        }

    }


}
