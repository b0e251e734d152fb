/*
 * Modal picker that lists items and lets the user choose one by clicking, by typing a prefix, or
 * with Add. Typed characters build up in selection, and each keystroke selects the next list entry
 * starting with that prefix. The chosen text is kept in item. Add writes the selected value into
 * the view's source or target field, depending on the event ReactionPathQueryView reports, then
 * closes the dialog. Cancel clears selectedObjects and closes it. Either button also resets the
 * typed prefix. The view field has to be set by same-package code before Add can write anything.
 */
package fenlavio.ui.query.pathFinder;

import com.symantec.itools.awt.GridBagConstraintsD;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.text.Position;

public class PathLookupDialog extends JDialog implements KeyListener {
	
	JScrollPane lookupListScrollPanel = new JScrollPane();
	JList lookupList = new JList();
	TitledBorder lookupListBorder = new TitledBorder("");
	JPanel lookupControlPanel = new JPanel();
	JButton lookupAddButton = new JButton();
	JButton lookupAddAllButton = new JButton();
	JButton lookupCancelButton = new JButton();
	DefaultListModel lookupListModel = new DefaultListModel();
	DefaultListSelectionModel lookupListSelectionModel =
		new DefaultListSelectionModel();
	String item ="";
	String selection = "";
	ReactionPathQueryView view;

	public void keyTyped(KeyEvent e){
		// The prefix keeps growing until a button action clears it in SymAction, so typing "ab"
		// looks for entries starting with "ab", not "b".
		this.selection = selection + e.getKeyChar();
		if (lookupListModel.size() > 0)
			this.lookupList.setSelectedIndex(this.lookupList.getNextMatch(selection, 0, Position.Bias.Forward));
		this.lookupList.ensureIndexIsVisible(lookupList.getSelectedIndex());
		if (lookupList.getSelectedValue() != null)
			item = lookupList.getSelectedValue().toString();
	}
	public void  keyPressed(KeyEvent e) {}
	public void  keyReleased(KeyEvent e) {}
		
	public PathLookupDialog() {
		this((Frame)null);

	}

	public PathLookupDialog(String sTitle) {
		this();
		setTitle(sTitle);
	}
	
	/**
	 * Lays out the list in grid row 0, taking all extra space, and the button panel in row 1,
	 * stretching only horizontally.
	 */
	public PathLookupDialog(Frame parent) {
		super(parent);
		getContentPane().setLayout(new GridBagLayout());
		setSize(300,359);
		setVisible(false);
		lookupList.setModel(lookupListModel);
		lookupList.addKeyListener(this);
		lookupListScrollPanel.setOpaque(true);
		lookupListScrollPanel.setBorder(lookupListBorder);
		getContentPane().add(lookupListScrollPanel, new GridBagConstraintsD(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
		lookupListScrollPanel.setBounds(0,10,300,305);
		lookupListScrollPanel.getViewport().add(lookupList);
		lookupList.setBounds(0,0,300,279);
		lookupListBorder.setTitle("select item(s)");
		lookupControlPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));
		
		getContentPane().add(lookupControlPanel, new GridBagConstraintsD(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 4, 2), 0, 0));
		lookupControlPanel.setBounds(10,320,350,35);
		lookupAddButton.setText("Add");
		lookupAddButton.setActionCommand("Add");
		lookupControlPanel.add(lookupAddButton);
		lookupAddButton.setBounds(5,5,57,25);
		lookupCancelButton.setText("Cancel");
		lookupCancelButton.setActionCommand("Cancel");
		lookupControlPanel.add(lookupCancelButton);
		lookupCancelButton.setBounds(67,5,73,25);
		// Several entries can be selected, but Add and the key and mouse handlers use only the
		// first selected value.
		lookupListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		lookupList.setSelectionModel(lookupListSelectionModel);
			SymAction lSymAction = new SymAction();
		lookupCancelButton.addActionListener(lSymAction);
		lookupAddButton.addActionListener(lSymAction);
		lookupList.setModel(lookupListModel);
		setModal(true);
		setTitle("Browse items");
		MyListListener myListListener = new MyListListener();
		lookupList.addMouseListener(myListListener);

	}
	
	public void setVisible(boolean visible)
	{
		if ( visible )
					{
			// Every time the dialog is shown, it is placed at screen position 50,50.
			setLocation(50, 50);
			
			}
		
		super.setVisible(visible);
	}
	public static void main(String[] args) {
	}
	public void  addNotify()
	{
		// The size is read before the native peer exists, so the 300 by 359 set in the constructor
		// becomes the content area once the insets are added.
		Dimension size = getSize();
		super.addNotify();
		// The flag stops the insets from being added again if addNotify runs a second time.
		if ( frameSizeAdjusted )
			return;
		frameSizeAdjusted = true;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
	}

	boolean frameSizeAdjusted = false;


	class SymAction implements java.awt.event.ActionListener {
		public void  actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if ( object == lookupCancelButton )
				lookupCancelButton_actionPerformed(event);
			else if ( object == lookupAddButton )
				lookupAddButton_actionPerformed(event);
			selection = "";
		}
	}

	void  lookupCancelButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		selectedObjects = null;
		dispose();
	}

	void  lookupAddButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		 				
		// Reads the selection afresh instead of relying on the item last stored by a click or
		// keystroke.
		item = lookupList.getSelectedValue() == null ? null : lookupList.getSelectedValue().toString();
		if(item != null && ReactionPathQueryView.getEvent().equals("source")){
			view.sourceField.setText(new String(item) );
		} else if(item != null && ReactionPathQueryView.getEvent().equals("target")){	
			view.targetField.setText(new String(item) );
			
		}
		dispose();

	}

	Object[] selectedObjects = null;

	/**
	 * @return selected objects in LookupDialog
	 */
	public Object[] getSelectedObjects()
	{
		return selectedObjects;
	}

	public void setList(Object[] list)
	{
		// A null list is ignored. Otherwise the items are appended after the existing entries
		// rather than replacing them.
		if ( list == null )
			return;
		for( int i = 0;  i < list.length;  i++)
		{
			lookupListModel.addElement(list[i]);

		}
	}
	/**
	 * setting up a classModel into the list
	 */
	public void setLookupListModel(DefaultListModel lookupListModel){
		// Copies the given model's elements into this dialog's own model, appending them; the
		// passed model is not installed.
		for(int i = 0; i<lookupListModel.size(); i++)
		{
			this.lookupListModel.addElement(lookupListModel.get(i));

		}

	}
	class MyListListener extends MouseAdapter {
		public void mouseClicked(MouseEvent event) {
			//get a reference to the object that fired the event
			JList source = (JList)event.getSource();
			//get the selected value from the list
			Object value = source.getSelectedValue();
			// Stores the clicked value's text so it is in item even before Add is pressed.
			if (value != null)
				item = value.toString();
 	
		}
	}

}
