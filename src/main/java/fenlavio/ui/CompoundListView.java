/*
 * Offers a two-step browser over compounds: a left list of compound types from
 * CompoundListFactory, and a right list of names filled when a type is double-clicked. That same
 * double-click replaces cs with a clone of the factory's createCompoundType result. A double-click
 * on a name uses its row index to read cs and opens that compound in a new internal frame on the
 * shared desktop. The name list gets its listener only after a type has been chosen, so a name
 * cannot be opened before cs has been refreshed.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.data.factory.CompoundListFactory;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.StringList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.beans.PropertyVetoException;
import java.util.Iterator;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CompoundListView extends View {

    
    BasicListModel typeListModel = new BasicListModel();
    BasicListModel nameListModel = new BasicListModel();
    JScrollPane type = new JScrollPane();
    JScrollPane typeName = new JScrollPane();
    JList typeList = new JList();
    JList nameList = new JList();
    TitledBorder typeLabel = new TitledBorder();
    TitledBorder nameLabel = new TitledBorder();
    TitledBorder  typeCompound= new TitledBorder();
    TitledBorder  nameCompound= new TitledBorder();
    /**
     * mousListener1 serves the name list and mousListener2 the type list; holding them as fields
     * lets showCompoundName remove and re-add the same instance.
     */
    MousListener mousListener1 = new MousListener();
    MousListener mousListener2 = new MousListener();
	CompoundList cs;
	/**
	 * Static, so the last chosen type is shared by every CompoundListView; it stays "" until a
	 * type is double-clicked.
	 */
	public static  String item = "";

    public CompoundListView()
    {
	super();
	setName("Compound info");
    }

    public void createView()
    {
	setLayout(new java.awt.BorderLayout(0,0));
	setSize(561,271);

	typeListModel.clear();
	// Replaced at the first type double-click, before the name list has any listener, so name
	// clicks never index into this initial value.
	cs =(CompoundList) getDataSource();
	typeListModel.removeAllElements();
	
	CompoundListFactory cf = new CompoundListFactory();
	// Throws ClassCastException if the factory returns anything other than a StringList.
	StringList list = (StringList)cf.getCompoundtype();

	for(int i=0; i<list.size();i++)
	  typeListModel.addElement(list.get(i));
	list.clear();

	typeLabel.setTitle("Type");
	type.setBorder(typeLabel);
	type.setOpaque(true);
	typeList.setModel(typeListModel);
	typeList.setToolTipText("Double-click to see the name of compound");
	type.getViewport().add(typeList);

	nameLabel.setTitle("Name");
	typeName.setBorder(nameLabel);
	typeName.setOpaque(true);
	// No model is set here; the name list stays empty until a type is picked.
	nameList.setToolTipText("Double-click to see the details of compound");
	typeName.getViewport().add(nameList);

	JPanel panel = new JPanel();
	panel.setLayout(new java.awt.BorderLayout());
	panel.add("West", type);
	panel.add("Center", typeName);

	add(panel, "Center");
	
	// Only the type list listens for now; showCompoundName attaches the name list's listener.
	typeList.addMouseListener(mousListener2);

    }
    

    class MousListener extends java.awt.event.MouseAdapter
    {
		
	public void mouseClicked(java.awt.event.MouseEvent event)
	{
	    Object object = event.getSource();

		
	    if (object == typeList)
		{
			showCompoundName(event);
		}
		else if (object == nameList)
		{
			showCompound(event);
		}
	}
	
	public JInternalFrame init()
	{
	    JInternalFrame ii = new JInternalFrame(" ", true, true, true, true);
	    ii.setSize(445, 400);
	    ii.setVisible(true);
	    return ii;
	}
	
	
	void showCompoundName(java.awt.event.MouseEvent event)
	{
		if(event.getClickCount()==2)
		{
			JList source =(JList)event.getSource();
			// Reads the selection rather than the clicked point, so it relies on the first click
			// of the double-click having selected the row.
			item = (String)source.getSelectedValue();
			System.out.println("item "+item);

			CompoundListFactory cf = new CompoundListFactory();
			StringList clist = (StringList)cf.getCompoundName(item);
			Iterator it = clist.iterator();
			nameListModel.clear();  
			while(it.hasNext())
			{
				nameListModel.addElement(it.next());
			}
			// cs must list compounds in the same order as the names from getCompoundName, because
			// showCompound uses a row of the name list as an index into cs.
			cs = (CompoundList) cf.createCompoundType().clone();
			nameList.setModel(nameListModel);
			// Removing before adding keeps a single registration of mousListener1 however many
			// types are chosen; removing a listener that was never added does nothing.
			nameList.removeMouseListener(mousListener1);
			nameList.addMouseListener(mousListener1);
			clist.clear();

			
		}
	}
	
	
	void showCompound(java.awt.event.MouseEvent event)
	{
	 if(event.getClickCount()==2)
	     {
		 JList source =(JList)event.getSource();
		 // -1 for an empty list; otherwise the nearest row, so a double-click below the last name
		 // opens the last compound.
		 int lastItem = source.locationToIndex(event.getPoint());
		 if (lastItem >=0)
		     {
			 
			 Compound c = cs.getCompound(lastItem);
			 System.out.println("c "+c);

			 JInternalFrame ii = init();
			 ii.setLocation(70,70);
			 FenlaVio.desktop.add(ii);				 			 
			 
			 Viewable.openView(c, ii.getContentPane());

			 try
			 {
			     // If selection is vetoed, the exception is shown in a dialog and the frame
			     // remains open.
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
