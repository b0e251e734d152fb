/*
 * Menu action that opens reaction details as internal frames on the application desktop. When
 * triggered with a non-null edge, it walks the whole reaction list, opening one frame per reaction
 * and filling it with a view of each of that reaction's enzymes.
 */
package fenlavio.yFiles;

import fenlavio.data.Interface.Enzyme;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.EnzymeList;
import fenlavio.data.list.ReactionList;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

import y.base.Edge;
import y.view.Graph2D;
import y.view.Graph2DView;

public class ShowEdgeInfo extends AbstractAction	
{
	Edge edge;
	Graph2DView view;
	ReactionList reactionList;
	
	private byte edgeLabelModel = 2;

	public ShowEdgeInfo(Edge e, Graph2DView view, ReactionList reactionList){
		super("Get Label Info");
		this.edge = e;
		this.view = view;
		this.reactionList = reactionList;
		
		
	}

	/**creates internal frame
	 * 
	 */
	
	public JInternalFrame init()
	{
		// The title is blank here and set by the caller; the four true flags make the frame
		// resizable, closable, maximizable and iconifiable.
		JInternalFrame  iframe = new JInternalFrame(" ", true, true, true, true);
		iframe.setSize(445,400);
		iframe.setVisible(true);
		
		return iframe;
	}

		public void actionPerformed(ActionEvent e)
	{
		
		Graph2D g = view.getGraph2D();
		
		g.getRealizer(edge);
		


		if(edge !=  null)
		{
			// Every reaction in the list gets its own frame, so three reactions open three stacked
			// frames at (70,70).
			for(int i=0; i<reactionList.size();i++)
			{
				Reaction r = reactionList.getReaction(i);


				JInternalFrame frame = init();
				frame.setTitle("Reaction details");
				frame.setLocation(70,70);
				FenlaVio.desktop.add(frame);


				r.getCatalystList();
				EnzymeList eList = r.getEnzymeList();
				for(int j=0; j<eList.size();j++)
				{
					Enzyme ez =eList.getEnzyme(j);

					Viewable.openView(ez,frame.getContentPane());
					try
					{
						// Selection is repeated after each enzyme view is added; a veto is shown
						// in an error dialog instead of stopping the loop.
						frame.setSelected(true);
					}
					catch(PropertyVetoException error)
					{
						new ExceptionDialog(error).setVisible(true);
					}

				}


			}


		}

		else
		{
			/*end this sub-routine*/
			return;
		}
	}
	

}
