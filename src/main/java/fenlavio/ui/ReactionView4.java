/*
 * Shows the pathways that the reaction data source reports in a scrollable list, and opens a
 * biochemical pathway view when an entry is double-clicked. createView reads the pathways through
 * the data source, so the data source must be set first. A double-click looks up the selected
 * entry in the global biochem pathway table to get an id, then builds and opens that pathway.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.oracle.BiochemPathOrcl;
import fenlavio.data.oracle.GlobalTable;
import fenlavio.objview.View;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * This shows the pathways (so far biochem) in which this reaction occurs
 * 
 * 
 */
public class ReactionView4 extends View
{

	/**
	 * Filled once per createView call; calling createView again appends the same pathways a second
	 * time.
	 */
	DefaultListModel PathsModel = new DefaultListModel();
	
    public ReactionView4()
    {
        setName("Reaction in Pathway");
    }
    
    public void createView()
    {
		
		
		jScrollPane1 = new JScrollPane();
		jList1 = new JList();
		
		
		
		ArrayList paths = getpathways();
		
		for(int i=0;i<paths.size();i++)
		{
			PathsModel.addElement(paths.get(i));
		}
		
		jList1.setModel(PathsModel);
        

      
		
		setLayout(new BorderLayout());
		jList1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				listmousehandler(evt);
			}
		});
	
		jScrollPane1.setViewportView(jList1);
		add(jScrollPane1, "Center");

		
	
    }
	
	
	private void listmousehandler(MouseEvent evt) {
		if (evt.getClickCount() == 2){
			
			Cursor cur= new Cursor(Cursor.WAIT_CURSOR); 
			jList1.setCursor(cur);
			
			System.out.println(jList1.getSelectedValue());
		
			// The selected list entry is the key into the global table, whose values are cast to
			// Integer pathway ids.
			Integer pid = (Integer) GlobalTable.getBiochempathway().get(jList1.getSelectedValue());
	 
			System.out.println(pid);
			BiochemPathOrcl pathway = new BiochemPathOrcl(pid.intValue());
			BiochemPathViewable.openView(pathway);
			// The wait cursor is restored only after openView returns.
			Cursor cur2= new Cursor(Cursor.DEFAULT_CURSOR); 
			jList1.setCursor(cur2);
			
		}
	}
	
	private ArrayList getpathways()
	{
		// The data source must be a Reaction, or the cast throws.
		Reaction rs =(Reaction) super.getDataSource();
		return rs.getPathways();
	}
	
	
	
    private JList jList1;
    private JScrollPane jScrollPane1;
    


    
}
