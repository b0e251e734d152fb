/*
 * Holds one reaction fixed at construction, so no list lookup is needed. Each trigger opens a new
 * resizable, closable internal frame titled "Reaction details" at (70,70) on the application
 * desktop, fills its content pane with that reaction's view and then selects it.
 */
package fenlavio.yFiles;

import fenlavio.data.oracle.ReactionOrcl;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/*Popup menu action for edges of the shortest path*/

public class ShowPathEdgeInfo extends AbstractAction	
{
	ReactionOrcl r;
	
	public ShowPathEdgeInfo(ReactionOrcl r)
	{
		super("Click to see reaction information");
		this.r = r;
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

		public void actionPerformed(ActionEvent e)
	{
			JInternalFrame frame = init();
			frame.setTitle("Reaction details");
			frame.setLocation(70,70);
			FenlaVio.desktop.add(frame);
	
			Viewable.openView(r,frame.getContentPane());
	
			try
			{
				// A vetoed selection is shown in an error dialog, and the frame stays open.
				frame.setSelected(true);
			}
			catch(PropertyVetoException error)
			{
				new ExceptionDialog(error).setVisible(true);
			}
			
	}
	

}
