/*
 * Offers a modal dialog in which the user picks items from a lookup list and copies them into the
 * QueryPanel table that matches the current QueryPanel.getEvent(). Typing letters jumps to the
 * first entry matching the typed prefix. Mouse clicks, typed keys and button presses all store the
 * current selection in the static vitem and item arrays, and the Add and Add ALL handlers read
 * those arrays. Callers fill the list with setList or setLookupListModel before showing the
 * dialog. Since the dialog is modal, the call that shows it blocks until the dialog is closed.
 */
package fenlavio.ui.query.reactionQuery;

import com.symantec.itools.awt.GridBagConstraintsD;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.Position;

/** This class is used for Lookup. It gets as input the
	result of searchable keywords and then shows them and let the user
	pick them.

 */
public class LookupDialog extends JDialog implements KeyListener
{
        JScrollPane lookupListScrollPanel = new javax.swing.JScrollPane();
	JList lookupList = new javax.swing.JList();
 	TitledBorder lookupListBorder = new TitledBorder("");
 	JPanel lookupControlPanel = new javax.swing.JPanel();
	JButton lookupAddButton = new javax.swing.JButton();
	JButton lookupAddAllButton = new javax.swing.JButton();
	JButton lookupCancelButton = new javax.swing.JButton();

    DefaultListModel lookupListModel = new DefaultListModel();
  	DefaultListSelectionModel lookupListSelectionModel = new DefaultListSelectionModel();
  	/**
  	 * Static, so every LookupDialog instance reads and writes the same selection arrays; they stay
  	 * set after the dialog is disposed.
  	 */
  	public static Object[] vitem;
  	
  	/**
  	 * Prefix built up from typed characters; SymAction clears it after each button press.
  	 */
  	String selection = "";

	Object selectedObjects[] = null;
	int sitem;
	public static int item[];
	public static int st[];
	public static Vector v1=new Vector();
	public static int a;
	public static int b;
	public static ArrayList st1 = new  ArrayList();
  	/**
  	 * Value given to ReactionQueryView.Y when more than one reactant is added at once.
  	 */
  	public static int x=550;

  	

	public LookupDialog(Frame parent)
	{
		super(parent);

		getContentPane().setLayout(new GridBagLayout());
		setSize(300,359);
		setVisible(false);

		lookupList.setModel(lookupListModel);
		
		// added for key look up
		lookupList.addKeyListener(this);

       lookupListScrollPanel.setOpaque(true);
      lookupListScrollPanel.setBorder(lookupListBorder);

		// Weight 1.0 in both directions lets the list take all spare space, while the button row
		// below only stretches horizontally.
		getContentPane().add(lookupListScrollPanel,new GridBagConstraintsD(0,0,1,1,1.0,1.0,GridBagConstraints.NORTH,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));

		lookupListScrollPanel.setBounds(0,10,300,305);

		lookupListScrollPanel.getViewport().add( lookupList );

		lookupList.setBounds(0,0,300,279);
		lookupListBorder.setTitle( "select item(s)" );

		lookupControlPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

       	getContentPane().add(lookupControlPanel, new GridBagConstraintsD(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 4, 2), 0, 0));
       lookupControlPanel.setBounds(10,320,350,35);

       lookupAddButton.setText("Add");
       lookupAddButton.setActionCommand("Add");
       lookupControlPanel.add( lookupAddButton );


       lookupAddButton.setBounds(5,5,57,25);

       lookupAddAllButton.setText("Add ALL");
       lookupAddAllButton.setActionCommand("Add all");
       lookupControlPanel.add( lookupAddAllButton );


       lookupAddAllButton.setBounds(5,5,57,25);

    	lookupCancelButton.setText("Cancel");
    	lookupCancelButton.setActionCommand("Cancel");
    	lookupControlPanel.add( lookupCancelButton);

       lookupCancelButton.setBounds(67,5,73,25);

       // Multiple-interval selection is what lets Add ALL receive several separate values in
       // vitem.
       lookupListSelectionModel.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		lookupList.setSelectionModel(lookupListSelectionModel);

		lookupList.setModel(lookupListModel);

		SymAction lSymAction = new SymAction();

	   lookupCancelButton.addActionListener(lSymAction);
       lookupAddButton.addActionListener(lSymAction);
       lookupAddAllButton.addActionListener(lSymAction);
		lookupList.setModel(lookupListModel);

		setModal(true);
		setTitle("Browse items");

     	MyListListener myListListener = new MyListListener();
      	lookupList.addMouseListener(myListListener);


	}
	
	
	// function added for keyListener: the typed characters build a prefix
	// that is looked up in the list; the prefix is reset on any button action
	public void keyTyped(KeyEvent e){	
    // The prefix only grows. Typing "a" then "b" searches for "ab" from index 0, so the first
    // entry starting with that prefix (JList matching ignores case) is selected.
    selection += e.getKeyChar();
    if (lookupListModel.size() > 0)
    	lookupList.setSelectedIndex(lookupList.getNextMatch(selection, 0, Position.Bias.Forward));
   
     lookupList.ensureIndexIsVisible(lookupList.getSelectedIndex());
     // The key handler also keeps the static arrays in step with the selection it just made.
     vitem = lookupList.getSelectedValues();
     item = lookupList.getSelectedIndices();
         
	}
	
	 public void keyPressed(KeyEvent e){
    }
    
	 public void keyReleased(KeyEvent e){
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

	public void setVisible(boolean b)
	{
		// Each time the dialog is shown it is moved to (50,50) before becoming visible.
		if (b)
		setLocation(50, 50);
		super.setVisible(b);
	}

	static public void main(String args[])
	{
	}

    public void addNotify()
    {
        // The size is read before super.addNotify, because the insets are only known once the
        // native peer exists. The frameSizeAdjusted flag makes the size grow by the insets just
        // once, so a later addNotify does not enlarge it again.
        Dimension size = getSize();

        super.addNotify();

        if (frameSizeAdjusted)
        	return;
        frameSizeAdjusted = true;

        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width,insets.top + insets.bottom + size.height);
    }

	boolean frameSizeAdjusted = false;

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			// The selection is captured before dispatch so the handlers below work on the current
			// state. Cancel matches neither later branch and only disposes the dialog.
			vitem = lookupList.getSelectedValues();
			item = lookupList.getSelectedIndices();
			if (object == lookupCancelButton)
				lookupCancelButton_actionPerformed(event);
			if (object == lookupAddButton)
    			lookupAddButton_actionPerformed(event);
			else
			if (object == lookupAddAllButton)
    			lookupAddAllButton_actionPerformed(event);
    			
    			selection = "";
		}
	}



	void lookupCancelButton_actionPerformed(ActionEvent event)
	{
		 selectedObjects = null;
		 dispose();
	}

    void lookupAddAllButton_actionPerformed(ActionEvent event){
   		if (!lookupList.isSelectionEmpty()){
   		   	// Each selected value, as a string, is passed with its selection position i. For
   		   	// example, three selections go in at positions 0, 1 and 2.
   		   	if (QueryPanel.getEvent().equals("reactant")){
   		    	for (int i=0;i<vitem.length;i++)
					QueryPanel.tableOfReactant.model.insertItems(new Object[]{vitem[i].toString()},i);
				// Only multi-item reactant additions change ReactionQueryView.Y; adding one item
				// leaves it unchanged.
				if (vitem.length>1) ReactionQueryView.Y=x;
    		}
    		else if (QueryPanel.getEvent().equals("product")){
    			for (int i=0;i<vitem.length;i++)
					QueryPanel.tableOfProduct.model.insertItems(new Object[]{vitem[i].toString()},i);
    		}
    		else if (QueryPanel.getEvent().equals("organism")){
    			for (int i=0;i<vitem.length;i++)
					QueryPanel.tableOfOrganism.model.insertItems(new Object[]{vitem[i].toString()},i);
    		}
    		else if (QueryPanel.getEvent().equals("pathway")){
    			for (int i=0;i<vitem.length;i++)
					QueryPanel.tableOfPathway.model.insertItems(new Object[]{vitem[i].toString()},i);
    		}
    		else if (QueryPanel.getEvent().equals("graph")){
				// For "graph" every list entry is added, not just the selection. Each one is
				// inserted at position 0.
				String s;
	 			int numrows=lookupListModel.size();
		  	for (int j=0;j<numrows;j++){
					s=lookupListModel.getElementAt(j).toString();
					QueryPanel.tableOfCatalysts.model.insertItem(new String(s),0);
			}
    		}  
    		else if (QueryPanel.getEvent().equals("activators")){
    			for (int i=0;i<vitem.length;i++)
					QueryPanel.tableOfGenes.model.insertItems(new Object[]{vitem[i].toString()},i);
    		}
    		else if (QueryPanel.getEvent().equals("inhibitors")){
    			for (int i=0;i<vitem.length;i++)
					QueryPanel.tableOfProteins.model.insertItems(new Object[]{vitem[i].toString()},i);
    		}
    		else if (QueryPanel.getEvent().equals("ecNumber")){
				for (int i=0;i<vitem.length;i++){
					Vector v=new Vector();
					String name;
					String entry=vitem[i].toString().trim();
					StringTokenizer st=new StringTokenizer(entry.substring(0,entry.indexOf(' ')),".");
					while(st.hasMoreTokens()){
						v.add(st.nextToken());
					}
					v.add(entry.substring(entry.indexOf(' ')));
					int s;
      	  	s=v.size()-1;
					name=v.elementAt(s).toString().trim();
      	  	if (s==4) 
						QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),v.elementAt(1).toString(),v.elementAt(2).toString(),v.elementAt(3).toString(),name},5);
					else if (s==3)    
						QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),v.elementAt(1).toString(),v.elementAt(2).toString(),null,name},5);
					else if (s==2)         
						QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),v.elementAt(1).toString(),null,null,name},5);
					else if (s==1)    
						QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),null,null,null,name},5);

				}
    		}
    	}
    	else 
		 System.out.println("Select One or More Elements");
    }

	/**
	 * Only the first selected value is added, always at position 0. The reactant branch passes the
	 * object itself rather than its string.
	 */
	void lookupAddButton_actionPerformed(ActionEvent event)
	{
		 if  (!lookupList.isSelectionEmpty()){
			if (QueryPanel.getEvent().equals("reactant")){
				QueryPanel.tableOfReactant.model.insertItems(new Object[]{vitem[0]},0);
			}
			else if (QueryPanel.getEvent().equals("product")){
				QueryPanel.tableOfProduct.model.insertItems(new Object[]{vitem[0].toString()},0);
			}
			else if (QueryPanel.getEvent().equals("organism")){
				QueryPanel.tableOfOrganism.model.insertItems(new Object[]{vitem[0].toString()},0);
			}
			else if (QueryPanel.getEvent().equals("pathway")){
				QueryPanel.tableOfPathway.model.insertItems(new Object[]{vitem[0].toString()},0);
			}
			else if (QueryPanel.getEvent().equals("graph")){
				QueryPanel.tableOfCatalysts.model.insertItems(new Object[]{vitem[0].toString()},0);
			}
			else if (QueryPanel.getEvent().equals("activators")){
				QueryPanel.tableOfGenes.model.insertItems(new Object[]{vitem[0].toString()},0);
			}
			else if (QueryPanel.getEvent().equals("inhibitors")){
				QueryPanel.tableOfProteins.model.insertItems(new Object[]{vitem[0].toString()},0);
			}
			else if (QueryPanel.getEvent().equals("ecNumber")){
				Vector v = new Vector();
				String name = "";
				// Every character in the delimiter string is a space, so the first token is the EC
				// number and the remaining words are joined into name with a leading space. For
				// example, "1.2.3 foo bar" gives v = [1, 2, 3] and name " foo bar".
				StringTokenizer st = new StringTokenizer(vitem[0].toString(),"   ");
				StringTokenizer ec = new StringTokenizer(st.nextToken(), ".");
				while(st.hasMoreTokens()){
				name += " "+st.nextToken();
				}
				while(ec.hasMoreTokens()){
					v.add(ec.nextToken());
				}
				int s=v.size();
				
				if (s==4){
					QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),v.elementAt(1).toString(),v.elementAt(2).toString(),v.elementAt(3).toString(),name},5);
				}else if (s==3){
					QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),v.elementAt(1).toString(),v.elementAt(2).toString(),null,name},5);
				}	else if (s==2){
					QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),v.elementAt(1).toString(),null,null,name},5);
				}else if (s==1){
					QueryPanel.tableOfEcnumber.model.insertItems(new Object[]{v.elementAt(0).toString(),null,null,null,name},5);
				}
			}
		}
		else 
	 		System.out.println("Select One or More Elements");
	}

	public Object[] getSelectedObjects()
	{
		return selectedObjects;
	}

	public void setList(Object list[])
	{
		// A null array is ignored; entries are appended after any already in the list and are not
		// cleared first.
		if (list == null)	return;

    	for (int i = 0; i < list.length; i++)
			lookupListModel.addElement(list[i]);
    }

    public void setLookupListModel(DefaultListModel lookupListModel)
	{
    	// Copies the elements of the given model into this dialog's own model, appending them; the
    	// passed model is not installed.
    	for (int i = 0; i < lookupListModel.size(); i++)
			this.lookupListModel.addElement(lookupListModel.get(i));
	}

  class MyListListener extends MouseAdapter
  {
      public void mouseClicked(final MouseEvent event)
      {
         JList source = (JList)event.getSource();
         // A plain click refreshes the static selection arrays without needing a button press.
         vitem = source.getSelectedValues();
  	     item = source.getSelectedIndices();
     }

   }

}
