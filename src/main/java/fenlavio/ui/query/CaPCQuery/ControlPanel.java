/*
 * Shows a set of reactions as a scrollable, titled Swing list of their stoichiometric equations.
 * The reactions come either from a query run over three caller lists or from a copy of an existing
 * ReactionList. Either way, the model's rows are filled in the same order as rs, so row i always
 * stands for rs.getReaction(i). init then puts the list in the scroll pane and attaches a listener
 * that opens the double-clicked reaction in a new internal frame on the shared desktop.
 */
package fenlavio.ui.query.CaPCQuery;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.Interface.ReactionQuery;
import fenlavio.data.factory.ReactionQueryFactory;
import fenlavio.data.list.ReactionList;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ControlPanel extends JPanel {

	ArrayList list=new ArrayList();
    BasicListModel reactionsListModel = new BasicListModel();
    JScrollPane reactions = new JScrollPane();
    JList reactionsList = new JList();
    TitledBorder reactionsLabel = new TitledBorder();
    /**
     * Starts empty; the first constructor replaces it with the query result, and the second
     * appends into it.
     */
    ReactionList rs=new ReactionList();
    ReactionQueryFactory rf=new ReactionQueryFactory();
    ReactionQuery rq=rf.createReactionQuery();
    
    public ControlPanel(ArrayList list,ArrayList productList,ArrayList enzymelist) {

        setLayout(new BorderLayout(0, 0));
       
        setSize(650, 300);
       
        // rs must be assigned before the model is filled, since the loop below reads it by index.
        rs=rq.getQuery(list, productList, enzymelist);
    	
    	 // Clearing first keeps model row numbers equal to rs indices.
    	 reactionsListModel.removeAllElements();
		for (int i = 0; i < rs.size(); i++) {
			
			reactionsListModel.addElement(rs.getReaction(i).getStochiometricEquation());
		}
		
        	
        init();
    }

public ControlPanel(ReactionList other) {

	
	
	// Copies each reaction of other into this panel's own list, one per index, before the model is
	// built from rs.
	for (int i=0;i<other.size();i++)
	rs.add(other.get(i));
 
 reactionsListModel.removeAllElements();
	for (int i = 0; i < rs.size(); i++) {
		
		reactionsListModel.addElement(rs.getReaction(i).getStochiometricEquation());
	}
	
    	
    init();
}
    public JScrollPane getResult()
    {
    	
    	return reactions;
    }
    
    public ReactionList getReactionList()
    {
    	
    	return rs;
    }
    
  
    /**
     * Calling this more than once would register a second listener, so each double-click would
     * open two frames.
     */
    public void init()
    {
        reactionsLabel.setTitle("Reaction");
        reactions.setBorder(reactionsLabel);
        reactions.setOpaque(true);
        reactionsList.setModel(reactionsListModel);
                
       
        reactionsList.setToolTipText("Double-click to see the reaction");
        reactions.getViewport().add(reactionsList);
        reactionsList.setBounds(0, 0, 270, 25);
        add("Center", reactions);
        MouseListener mouseListener = new MouseListener();
        reactionsList.addMouseListener(mouseListener);
  }

   
    class MouseListener extends MouseAdapter {

        public void mouseClicked(MouseEvent event) {
            Object object = event.getSource();
           
        
            if (object == reactionsList)
                showReaction(event);
          
        }


        /**
         * The four flags make the frame resizable, closable, maximizable and iconifiable.
         */
        public JInternalFrame init() {

            JInternalFrame iframe = new JInternalFrame(" ", true, true,true, true);
            iframe.setSize(700, 400);
            iframe.setVisible(true);
            return iframe;

        }

       
       
        void showReaction(MouseEvent event) {
            if (event.getClickCount() == 2) {
                JList source = (JList) event.getSource();
                // locationToIndex gives -1 on an empty list, and a click below the last row maps
                // to that last row.
                int index = source.locationToIndex(event.getPoint());
                if (index >= 0) {
                
                    Reaction r = rs.getReaction(index);
                     JInternalFrame iframe = init();
                    iframe.setLocation(110, 110);
                    FenlaVio.desktop.add(iframe);
                    Viewable.openView(r, iframe.getContentPane());
                    try {
                        iframe.setSelected(true);
                    } catch (PropertyVetoException e) {
                        // If selection is vetoed, the frame stays on the desktop and the error is
                        // shown in a dialog.
                        new ExceptionDialog(e).setVisible(true);
                    }

                }
            }
        }
    }
}
