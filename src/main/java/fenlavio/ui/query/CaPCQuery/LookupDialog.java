/*
 * Offers a modal dialog listing items. The user picks one by clicking or with the keyboard, and
 * each Add press puts the picked item into one of QueryPanel's static tables, chosen by
 * QueryPanel.getEvent(). Reactant and product picks go in as a single value, while an EC-number
 * pick is split on dots into up to four number fields and a name. The dialog stays open after Add
 * so several items can be added, and Cancel closes it. Its list is filled beforehand through
 * setList or setLookupListModel.
 */
package fenlavio.ui.query.CaPCQuery;

import com.symantec.itools.awt.GridBagConstraintsD;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Field item holds the most recent choice and is shared by the mouse listener and the button
 * handler.
 */
public class LookupDialog extends JDialog {

    JScrollPane lookupListScrollPanel = new JScrollPane();
    JList lookupList = new JList();
    TitledBorder lookupListBorder = new TitledBorder("");
    JPanel lookupControlPanel = new JPanel();
    JButton lookupAddButton = new JButton();
    JButton lookupCancelButton = new JButton();
    DefaultListModel lookupListModel = new DefaultListModel();
    String item="";
    /**
     * Cleared by Cancel and returned by getSelectedObjects.
     */
    Object[] selectedObjects = null;
   
    public LookupDialog(Frame parent) {
        super(parent);
        getContentPane().setLayout(new GridBagLayout());
        setSize(227,359);
        setVisible(false);
        lookupList.setModel(lookupListModel);
        lookupListScrollPanel.setOpaque(true);
        lookupListScrollPanel.setBorder(lookupListBorder);
        // The list in row 0 takes all spare width and height, and the button row below grows only
        // sideways. The setBounds calls that follow are recomputed by the GridBagLayout when it
        // lays out the dialog.
        getContentPane().add(lookupListScrollPanel,new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0   ,GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
        lookupListScrollPanel.setBounds(0,10,227,305);
        lookupListScrollPanel.getViewport().add(lookupList);
        lookupList.setBounds(0,0,215,279);
        lookupListBorder.setTitle("select item(s)");
        lookupControlPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));
        getContentPane().add(lookupControlPanel,new GridBagConstraintsD(0, 1, 1, 1, 1.0, 0.0   ,GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 4, 2), 0, 0));
        lookupControlPanel.setBounds(10,320,215,35);
       
        lookupAddButton.setText("Add");
        lookupAddButton.setActionCommand("Add");
        lookupControlPanel.add(lookupAddButton);
       lookupAddButton.setBounds(5,5,57,25);
     
        lookupCancelButton.setText("Cancel");
        lookupCancelButton.setActionCommand("Cancel");
        lookupControlPanel.add(lookupCancelButton);
        lookupCancelButton.setBounds(67,5,73,25);
    
       SymAction lSymAction = new SymAction();
      
       lookupCancelButton.addActionListener(lSymAction);
     
       lookupAddButton.addActionListener(lSymAction);
       
       
       
       lookupList.setModel(lookupListModel);
       // Modal, so showing the dialog blocks the caller until it is disposed.
       setModal(true);
       setTitle("Browse items");
     
   	MyListListener myListListener = new MyListListener();
	lookupList.addMouseListener(myListListener);
       
    }
    
   
    public LookupDialog()
    {
        this((Frame)null);
    }
    public LookupDialog(String sTitle)
    {
        this();
        setTitle(sTitle);
    }

    /**
     * Acts only on true, moving the dialog to (50, 50) and showing it. setVisible(false),
     * including the call in the constructor, does nothing, so Cancel closes the dialog with
     * dispose.
     */
    public void setVisible(boolean visible) 
    {
        if (visible)
        {
            setLocation(50, 50);
            super.setVisible(visible);
        }
    }

    public static void main(String args[])
    {
       
      
    }

    /**
     * The size is read before the native peer exists; once the peer gives real insets the dialog
     * grows by them so the content keeps its set area. For example, 227x359 with insets 4 left, 4
     * right, 30 top and 4 bottom becomes 235x393. The flag stops the growth repeating if addNotify
     * runs again.
     */
    public void addNotify()
    {
        Dimension size = getSize();
        super.addNotify();
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    }

    boolean frameSizeAdjusted = false;



    class SymAction implements java.awt.event.ActionListener 
    {
        /**
         * Takes the list selection before dispatching, so a choice made only with the keyboard
         * reaches the Add handler.
         */
        public void actionPerformed(java.awt.event.ActionEvent event)
        {
            Object object = event.getSource();
            
            if (lookupList.getSelectedValue() != null)   // also a choice made with the keys
                item = lookupList.getSelectedValue().toString();
            if (object == lookupCancelButton)
                lookupCancelButton_actionPerformed(event);
            
            else if (object == lookupAddButton)
                lookupAddButton_actionPerformed(event);
        }
    }
    /**
     * Closes without adding; rows added by earlier Add presses stay in the tables.
     */
    void lookupCancelButton_actionPerformed(java.awt.event.ActionEvent event)
    {
        selectedObjects = null;
        dispose();
    }

    /**
     * An event value other than the three handled ones adds nothing.
     */
    void lookupAddButton_actionPerformed(java.awt.event.ActionEvent event)
    {   
    	if(item.equals(""))   // nothing chosen yet
    		return;
    	if(QueryPanel.getEvent().equals("reactant"))
    		 QueryPanel.tableOfReactant.model.insertItems(new Object[] { item }, 0 );
        else if(QueryPanel.getEvent().equals("product"))
        {
        	QueryPanel.tableOfProduct.model.insertItems(new Object[] { item }, 0 );
        }
        else if(QueryPanel.getEvent().equals("ecnumber"))
    		{
    			Vector v=new Vector();
    		
    			// The last token, trimmed, is the name, and the tokens before it fill the number
    			// columns in order while the rest stay null. For example "2.7.1.name" gives tokens
    			// 2, 7, 1 and name, so s is 3 and the row is [2, 7, 1, null, name]. Items of one
    			// token or of more than five insert nothing.
    			StringTokenizer st=new StringTokenizer(item,".");
    				while(st.hasMoreTokens())
    				           
    			              v.add(st.nextToken());
    			
    			int s=v.size()-1;
    			String name=v.elementAt(s).toString().trim();
    			if(s==4)
    			      {QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] { v.elementAt(0).toString(),v.elementAt(1).toString(),v.elementAt(2).toString(),v.elementAt(3).toString(),name }, 5 );
    			        } 
    			
    			else if(s==3)
    				      { QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] { v.elementAt(0).toString(),v.elementAt(1).toString(),v.elementAt(2).toString(),null,name }, 5 );
    			          }
    			else if(s==2)
    			          
    			          {QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] { v.elementAt(0).toString(),v.elementAt(1).toString(),null,null,name }, 5 );
    			          }
    			else if(s==1)
    			          {QueryPanel.tableOfEcnumber.model.insertItemrow(new Object[] { v.elementAt(0).toString(),null,null,null,name }, 5 );
    			          }
    		}
    }
    public Object[] getSelectedObjects()
    {
        return selectedObjects;
    }

    /**
     * Appends each element after any already listed; a null array is ignored.
     */
    public void setList(Object[] list)
    {
        if(list==null)
            return;
        for(int i=0;i<list.length;i++)
            lookupListModel.addElement(list[i]);
    }

    /**
     * Copies the given model's elements after those already present; the passed model itself is
     * not attached to the list.
     */
    public void setLookupListModel(DefaultListModel lookupListModel)
    {
        for(int i=0;i<lookupListModel.size();i++)
            this.lookupListModel.addElement(lookupListModel.get(i));
    }

    class MyListListener extends MouseAdapter {

    	
        /**
         * Records the clicked choice in item so that Add can use it.
         */
        public void mouseClicked(MouseEvent event) {
        	JList source = (JList) event.getSource(); 
        	Object selected = source.getSelectedValue();
        	// clicks that leave nothing selected keep the previous item
        	if (selected != null)
            item=selected.toString(); 
        	   
       }
    	}



}
