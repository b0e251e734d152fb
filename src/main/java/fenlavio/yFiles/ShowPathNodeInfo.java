/*
 * Holds one compound fixed at construction and, each time the action fires, opens a new internal
 * frame titled "Compound details" at (70,70) on the application desktop showing that compound's
 * view. Repeated triggers stack further frames at the same spot.
 */
package fenlavio.yFiles;

import fenlavio.data.oracle.CompoundOrcl;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/* Popup menu action for shortest path nodes
*/

public class ShowPathNodeInfo extends AbstractAction	

{


	CompoundOrcl c;
	
	
	
	public ShowPathNodeInfo(CompoundOrcl c)
	{
		super("Click to see Compound Information");
		this.c = c;

	}

	/**creates internal frame
	 * 
	 */
	
	public JInternalFrame init()
	{
		// The title is blank here and set by actionPerformed; the four true flags make the frame
		// resizable, closable, maximizable and iconifiable.
		JInternalFrame  iframe = new JInternalFrame(" ", true, true, true, true);
		iframe.setSize(445,400);
		iframe.setVisible(true);
	
		
		return iframe;
	}
	
		public void actionPerformed(ActionEvent event)
	{


			JInternalFrame frame = init();
		
			frame.setTitle("Compound details");
			
			frame.setLocation(70,70);
			FenlaVio.desktop.add(frame);
			Viewable.openView(c, frame.getContentPane());
	
			try
			{
				frame.setSelected(true);
	
			}
    		catch(PropertyVetoException e)
    		{
        		new ExceptionDialog(e).setVisible(true);
			}
	}
	
	
}
