/*
 * Lists the reactions held by a CompoundAsProductList data source as a titled list of
 * stoichiometric equations, built when createView runs. Row i of the list model is reaction i of
 * rs, so a double-click maps the clicked row back to rs. That reaction then opens in a new
 * internal frame on the shared FenlaVio desktop.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundAsProductList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class CompoundAsProductView extends View {

    
	/**
	 * Holds one equation string per reaction, in the same order as rs; the click handler relies on
	 * that order to find the reaction.
	 */
	BasicListModel reactionsListModel = new BasicListModel();
    JScrollPane reactions = new JScrollPane();
    JList reactionsList = new JList();
    TitledBorder reactionsLabel = new TitledBorder();
    /**
     * Set in createView and read by the double-click handler, so createView must run before any
     * click reaches the list.
     */
    CompoundAsProductList rs;

    public CompoundAsProductView()
    {
	super();
	setName("List of reactions");
    }

    public void createView()
    {
	setLayout(new java.awt.BorderLayout(0,0));
	setSize(561,271);

	// Throws ClassCastException if the data source is any other type.
	rs =(CompoundAsProductList) getDataSource();
		
	// Emptying the model first keeps a repeated createView from appending a second copy of every
	// equation.
	reactionsListModel.clear();
	for(int i =0;i <rs.size(); i++)
	    {
		reactionsListModel.addElement(rs.getReaction(i).getStochiometricEquation());
		
	    }

	reactionsLabel.setTitle("Compound as product");
	reactions.setBorder(reactionsLabel);
	reactions.setOpaque(true);
	reactionsList.setModel(reactionsListModel);
	reactionsList.setToolTipText("Double-click to see the reaction");
	reactions.getViewport().add(reactionsList);
	reactionsList.setBounds(0,0,270,25);
	add("North", reactions);
	
	MouseListener mouseEvent = new MouseListener();
	reactionsList.addMouseListener(mouseEvent);

    }

    
    class MouseListener extends java.awt.event.MouseAdapter
    {
		
	public void mouseClicked(java.awt.event.MouseEvent event)
	{
	    Object object = event.getSource();

		
	    if (object == reactionsList)
		{
		    showReaction(event);
		}
		
	}
	
	/**
	 * Builds a resizable, closable, maximizable, iconifiable frame of 445 by 400 that is already
	 * visible; the caller positions it and adds it to the desktop.
	 */
	public JInternalFrame init()
	{
	    JInternalFrame ii = new JInternalFrame(" ", true, true, true, true);
	    ii.setSize(445, 400);
	ii.setVisible(true);
	return ii;
	}
	
	
	void showReaction(java.awt.event.MouseEvent event)
	{
	 // Single clicks only select; a click count of exactly 2 opens a reaction, and a third click
	 // (count 3) opens nothing more.
	 if(event.getClickCount()==2)
	     {
		 JList target = (JList)event.getSource();
		 // locationToIndex gives -1 on an empty list and otherwise the nearest row, so a
		 // double-click in blank space below the last row opens the last reaction.
		 int lastItem = target.locationToIndex(event.getPoint());
		 if (lastItem >=0)
		     {
			 
			 Reaction r = rs.getReaction(lastItem);

			 JInternalFrame ii = init();
			 ii.setLocation(110,110);
			 // The frame joins the desktop before openView fills its content pane.
			 FenlaVio.desktop.add(ii);				 			 
			 

			 Viewable.openView(r, ii.getContentPane());

			 try
			 {
			     // Selection can be vetoed; the veto is shown in a dialog and the frame stays open
			     // but unselected.
			     ii.setSelected(true);
			 }
			 catch (PropertyVetoException ex)
			 {
			     new ExceptionDialog(ex).setVisible(true);
			 }
		     }
	     }
	}
	
    }


}
