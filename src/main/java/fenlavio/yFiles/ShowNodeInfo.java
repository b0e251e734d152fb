/*
 * Menu action that opens compound details for a graph node. It matches the node's trimmed label
 * text against each compound's recommended chemical name, then shows the matching compound in a
 * new internal frame on the desktop.
 */
package fenlavio.yFiles;

import fenlavio.data.Interface.Compound;
import fenlavio.data.list.CompoundList;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

import y.base.Node;
import y.view.Graph2DView;

public class ShowNodeInfo extends AbstractAction	

{
	Node v;
	Graph2DView view;
	CompoundList cs;
	Compound c;
	
	public ShowNodeInfo(Node v, Graph2DView view, CompoundList cs)
	{
		super("Click to see Compound Info");
		this.v = v;
		this.view = view;
		this.cs = cs;
	}

	/**creates internal frame
	 * 
	 */
	
	public JInternalFrame init()
	{
		JInternalFrame  iframe = new JInternalFrame(" ", true, true, true, true);
		iframe.setSize(445,400);
		iframe.setVisible(true);
	
		
		return iframe;
	}
	
		public void actionPerformed(ActionEvent event)
	{
		
		// the labels of the compound nodes are padded with blanks
		String vtext = view.getGraph2D().getLabelText(v).trim();
		
		// Every compound is checked; with duplicate names the last match wins, and with no match c
		// keeps the value from an earlier invocation.
		for(int i=0; i<cs.size();i++)
		{
			String name = cs.getCompound(i).getRecommendedChemName();
			if(vtext == null ? name == null : vtext.equals(name))
				c = cs.getCompound(i);
		}
		
		
			JInternalFrame frame = init();
		
			frame.setTitle("Compound details");
			
			frame.setLocation(70,70);
			FenlaVio.desktop.add(frame);
			Viewable.openView(c, frame.getContentPane());
	
			try
			{
				// Selecting brings the new frame to the front; a vetoed selection is reported in a
				// dialog.
				frame.setSelected(true);
	
			}
    		catch(PropertyVetoException e)
    		{
        		new ExceptionDialog(e).setVisible(true);
			}
	}
	
}
