/*
 * Shows a Compound's recommended name, synonyms, CAS number, charge and redox potential in
 * read-only fields, with a Reactions menu and a row of buttons. createView casts the data source
 * to Compound, stores it in the compound field, fills the fields and builds the whole layout and
 * the listener wiring. Menu choices go to a single inner MouseAction. It asks the compound for a
 * reaction list under its recommended name and opens that list through Viewable.openView in a new
 * internal frame on the shared desktop. The Classification button is handled by the outer
 * actionPerformed, which opens a ViewAction frame for the compound's name.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.data.list.CompoundAsActivatorList;
import fenlavio.data.list.CompoundAsCatalystList;
import fenlavio.data.list.CompoundAsInhibitorsList;
import fenlavio.data.list.CompoundAsProductList;
import fenlavio.data.list.CompoundAsReactantList;
import fenlavio.data.list.CompoundinAllReactiontList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import compound.ViewAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This class displays a compound's name, synonyms, CAS number and charge.
 * The Reactions menu opens the reactions in which the compound takes part,
 * as reactant, product, catalyst, activating or inhibiting factor, or all of them.
 */
 
public class AtomicIon extends View implements ActionListener {
	/**
	 * Base size for the result frames that MouseAction.init creates: X + 15 by Y + 60 gives 445 by
	 * 400.
	 */
	final int X = 430;
    final int Y = 340;
	JPanel JPanel1 = new JPanel();
	JLabel compoundNameLabel = new JLabel();
	JTextField compoundName = new JTextField(20);
	TitledBorder synonymsLabel = new TitledBorder();
	JScrollPane synonyms = new JScrollPane();
	JList synonymsList = new JList();
	JLabel casNumberLabel = new JLabel();
	JTextField casNumber = new JTextField(20); 
	JLabel chargeLabel = new JLabel();
	JTextField chargeTf = new JTextField(20);
	JLabel redoxPotential = new JLabel();
	JTextField redoxPotentialTf = new JTextField(20);
	JPanel JPanel2 = new JPanel();
	JButton classificationButton = new JButton();
	JButton atomButton = new JButton();
	/**
	 * Backs synonymsList; createView clears it and refills it from the compound's alternate names.
	 */
	BasicListModel synonymsListModel = new BasicListModel();
	JMenuBar JMenuBar1 = new JMenuBar();
    JMenu JMenu0 = new JMenu();
    JMenu JMenu2 = new JMenu();
    JMenu JMenu4 = new JMenu();
    JMenuItem chemAsReactant = new JMenuItem();
    JMenuItem chemAsProduct = new JMenuItem();
    JMenuItem chemAsCatalyst = new JMenuItem();
    JMenuItem chemAsActivatingFactor = new JMenuItem();
    JMenuItem chemAsInhibitingFactor = new JMenuItem();
    JMenuItem JMenuItem2 = new JMenuItem();
    JMenu JMenu3 = new JMenu();
    /**
     * Set by createView and read by every MouseAction handler, so the menu actions work only after
     * a data source has been set.
     */
    Compound compound;
	
	public AtomicIon(){
		setName("AtomicIon");
	}
	public void createView() {
		// The data source must be a Compound; otherwise this cast throws ClassCastException and
		// nothing is built.
		compound = (Compound)getDataSource(); 
		System.out.println("compound   " + compound);
		compoundName.setText(compound.getRecommendedChemName());
		compoundName.setFont(Font.decode("BOLD"));
		compoundName.setEditable(false);
		compoundName.setBackground(Color.white);
		compoundName.setSize(100,10);
		try{
			// Each synonym is copied as a string into the model before the returned list is
			// cleared, so the model keeps its entries. Clearing the model first keeps synonyms
			// from an earlier call from piling up.
			List en = compound.getAlternateChemName();					
			synonymsListModel.clear();	
			for(int i=0;i<en.size();i++){
				String s = en.get(i).toString();						
				synonymsListModel.addElement(s);					
			}
			en.clear();
		} catch(Exception e){
			// A failure while reading synonyms only shows a dialog; the remaining fields and the
			// layout are still built.
			new ExceptionDialog(e).setVisible(true);
		}
		// One MouseAction instance serves every menu item and the name field, and it tells them
		// apart by event source.
		MouseAction mouseAction = new MouseAction();
		casNumber.setText(compound.getCompoundCasNumber());
		chargeTf.setText(compound.getCharge());
		redoxPotentialTf.setText(compound.getRedoxPotential());
		// The menu bar goes North, the GridBag form Center and the button row South.
		setLayout(new BorderLayout(0,0));
		add(JMenuBar1,"North");
		// Menu tree: Reactions holds the "Compound as" submenu with five roles plus "All
		// reactions"; Help has no items.
		JMenu2.setText("Reactions");
		JMenu2.setActionCommand("Reactions");
		JMenuBar1.add(JMenu2);
		JMenu4.setText("Compound as");
		JMenu4.setActionCommand("Compound as");
		JMenu2.add(JMenu4);
		chemAsReactant.setText("Reactant");
		chemAsReactant.setActionCommand("Reactant");
		JMenu4.add(chemAsReactant);
		chemAsProduct.setText("Product");
		chemAsProduct.setActionCommand("Product");
		JMenu4.add(chemAsProduct);
		chemAsCatalyst.setText("Catalyst");
		chemAsCatalyst.setActionCommand("Catalyst");
		JMenu4.add(chemAsCatalyst);
		chemAsActivatingFactor.setText("Activating factor");
		chemAsActivatingFactor.setActionCommand("Activating factor");
		JMenu4.add(chemAsActivatingFactor);
		chemAsInhibitingFactor.setText("Inhibiting factor");
		chemAsInhibitingFactor.setActionCommand("Inhibiting factor"); 
		JMenu4.add(chemAsInhibitingFactor);
		JMenuItem2.setText("All reactions");
		JMenuItem2.setActionCommand("All reactions");
		JMenu2.add(JMenuItem2);
		JMenu3.setEnabled(true);
		JMenu3.setText("Help");
		JMenu3.setActionCommand("Help");
		JMenuBar1.add(JMenu3);
		JPanel1.setLayout(new GridBagLayout());
		add(JPanel1,"Center");
		compoundNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		compoundNameLabel.setText("Compound name");
		JPanel1.add(compoundNameLabel,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE, GridBagConstraintsD.RELATIVE, 1, 1, 0.0, 0.0, 10,GridBagConstraintsD.NONE, new Insets( 0, 0, 0, 0 ),0, 0));
		JPanel1.add(compoundName,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE, GridBagConstraintsD.RELATIVE,0, 1,0.0, 0.0, 17,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ), 200,0));
		// The synonyms list sits inside a titled scroll pane that is added with BOTH fill, so it
		// can grow with its grid cell.
		synonymsLabel.setTitle("Synonyms");
		synonyms.setBorder(synonymsLabel);
		synonyms.setOpaque(true);
		JPanel1.add(synonyms,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE, GridBagConstraintsD.RELATIVE,0, 1,0.0, 0.0, 10,GridBagConstraintsD.BOTH,new Insets( 5, 5, 0, 0 ), 0, 0));
		synonymsList.setModel(synonymsListModel);
		synonyms.getViewport().add(synonymsList);
		synonymsList.setBounds(0,0,398,167);
		casNumberLabel.setHorizontalAlignment(SwingConstants.CENTER);
		casNumberLabel.setText("CAS number");
		JPanel1.add(casNumberLabel,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE,GridBagConstraintsD.RELATIVE,1,1,0.0,0.0,10,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ),0,0 ));
		casNumber.setEditable(false);
		JPanel1.add(casNumber,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE,GridBagConstraintsD.RELATIVE,0,1,1.0,0.0,17,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ),200,0 ));
		chargeLabel.setHorizontalAlignment(SwingConstants.LEFT);
		chargeLabel.setText("Charge");
		JPanel1.add(chargeLabel,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE,GridBagConstraintsD.RELATIVE,1,1,0.0,0.0,10,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ),0,0 ));
		chargeTf.setEditable(false);
		JPanel1.add(chargeTf,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE,GridBagConstraintsD.RELATIVE,0,1,1.0,0.0,17,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ),200,0 ));
		redoxPotential.setHorizontalAlignment(SwingConstants.CENTER);
		redoxPotential.setText("Redox Potential");
		JPanel1.add(redoxPotential,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE,GridBagConstraintsD.RELATIVE,1,1,0.0,0.0,10,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ),0,0 ));
		redoxPotentialTf.setEditable(false);
		JPanel1.add(redoxPotentialTf,new GridBagConstraintsD(GridBagConstraintsD.RELATIVE,GridBagConstraintsD.RELATIVE,0,1,1.0,0.0,17,GridBagConstraintsD.NONE,new Insets( 5, 5, 0, 0 ),200,0 ));
		JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
		add(JPanel2,"South");
		// Both buttons report to this object's actionPerformed, with the commands "Classification"
		// and "atomButton".
		classificationButton.setText("Classification");
		classificationButton.setActionCommand("Classification");
		classificationButton.addActionListener(this);
		JPanel2.add(classificationButton);
		atomButton.setText("Atom");
		atomButton.setActionCommand("atomButton");
		atomButton.addActionListener(this);
		JPanel2.add(atomButton);
		// MouseAction has no branch for compoundName, so pressing Enter in the name field matches
		// no case and does nothing.
		compoundName.addActionListener(mouseAction);
		chemAsReactant.addActionListener(mouseAction);
		chemAsProduct.addActionListener(mouseAction);
		chemAsCatalyst.addActionListener(mouseAction);
		chemAsActivatingFactor.addActionListener(mouseAction);
		chemAsInhibitingFactor.addActionListener(mouseAction);
		JMenuItem2.addActionListener(mouseAction);
	}
	
	/**
	 * Only the "Classification" command is acted on; any other command, including the Atom
	 * button's, passes through without effect. The data source is read again so that the current
	 * Compound is used.
	 */
	public void actionPerformed( ActionEvent e ) {
    	String cmd = e.getActionCommand();
    	if(cmd.equals("Classification")) {
    		compound = (Compound)getDataSource(); 
    		ViewAction rq = new ViewAction(compound.getRecommendedChemName(),0,0);     		
    		// The ViewAction frame is put on the shared desktop, and graphAction.getDrawGraph is
    		// called with the compound's name. The frame is then shown and packed before it is
    		// selected; a veto of the selection is shown in a dialog.
    		FenlaVio.desktop.add(rq);
    		rq.graphAction.getDrawGraph(compound.getRecommendedChemName(),1,1);
    		rq.setVisible(true);
    		rq.pack();
    		try {
        		rq.setSelected(true);
        	} catch(PropertyVetoException h) {
        		new ExceptionDialog(h).setVisible(true);
        	} 
    	}  
         	
    }
	
    /**
     * An inner class, so its handlers read the outer compound field and the X and Y sizes
     * directly.
     */
    class MouseAction implements ActionListener{
    	/**
    	 * Returns a resizable, closable, maximizable, iconifiable frame of 445 by 400 that is
    	 * already visible but not yet on the desktop; each caller positions it and adds it.
    	 */
    	public JInternalFrame init() {
			JInternalFrame iframe = new JInternalFrame("", true,true, true, true);
			iframe.setSize(X + 15, Y + 60);
			iframe.setVisible(true);
			return iframe;
		}

    	/**
    	 * Routing compares the event source by identity, so the action command strings set in
    	 * createView play no part here.
    	 */
    	public void actionPerformed(ActionEvent event){
			Object object = event.getSource();
			if(object == chemAsReactant){
				chemAsReactant_clicked(event);
			}
			else if(object == chemAsProduct){
				chemAsProduct_clicked(event);
			}
			else if(object == chemAsCatalyst){
				chemAsCatalyst_clicked(event);
			}
			else if(object == chemAsActivatingFactor){
				chemAsActivatingFactor_clicked(event);
			}
			else if(object == chemAsInhibitingFactor){
				chemAsInhibitingFactor_clicked(event);
			}
			else if(object == JMenuItem2){
				JMenuItem2_clicked(event);
			}
		}

		//Compound as reactant
		void chemAsReactant_clicked(ActionEvent event) {
			// Each handler takes the same steps. It queries the compound by its own recommended
			// name, adds a fresh frame to the desktop, lets Viewable.openView choose a viewer from
			// the result's class name, then selects the frame. A result whose class name contains
			// "CompoundAsReactantList" gets fenlavio.ui.CompoundAsReactantListViewable.
			CompoundAsReactantList c = compound.getCompoundAsAsReactant(compound.getRecommendedChemName());
			JInternalFrame iframe = init();
			iframe.setLocation(215, 215);
			FenlaVio.desktop.add(iframe);
			Viewable.openView(c, iframe.getContentPane());
			try {
				// setSelected can be vetoed with a PropertyVetoException; the frame then stays
				// open but unselected, and the error is shown in a dialog.
				iframe.setSelected(true);

			} catch (PropertyVetoException e) {
				new ExceptionDialog(e).setVisible(true);
			}
		}
		//Compound as product
		void chemAsProduct_clicked(ActionEvent event) {
			// A "CompoundAsProductList" class name maps to
			// fenlavio.ui.CompoundAsProductListViewable.
			CompoundAsProductList c = compound.getCompoundAsProduct(compound.getRecommendedChemName());
			JInternalFrame iframe = init();
			iframe.setLocation(215, 215);
			FenlaVio.desktop.add(iframe);
			Viewable.openView(c, iframe.getContentPane());
			try {
				iframe.setSelected(true);

			} catch (PropertyVetoException e) {
				new ExceptionDialog(e).setVisible(true);
			}
		}
		//Compound as catalyst
		void chemAsCatalyst_clicked(ActionEvent event) {
			// A "CompoundAsCatalystList" class name maps to
			// fenlavio.ui.CompoundAsCatalystListViewable.
			CompoundAsCatalystList c = compound.getCompoundAsCatalyst(compound.getRecommendedChemName());
			JInternalFrame iframe = init();
			// Catalyst results open at (110, 110), while the other handlers' frames open at (215,
			// 215).
			iframe.setLocation(110, 110);
			FenlaVio.desktop.add(iframe);
			Viewable.openView(c, iframe.getContentPane());
			try {
				iframe.setSelected(true);

			} catch (PropertyVetoException e) {
				new ExceptionDialog(e).setVisible(true);
			}
		}
		//All reactions of the compound
		void JMenuItem2_clicked(ActionEvent event) {
			// The "CompoundinAllReactiontList" class name also contains "Reaction" and "Compound".
			// It reaches fenlavio.ui.CompoundinAllReactiontListViewable only because its own test
			// comes earlier in getViewable.
			CompoundinAllReactiontList c = compound.getCompoundinAllReactions(compound.getRecommendedChemName());
			JInternalFrame iframe = init();
			iframe.setLocation(215, 215);
			FenlaVio.desktop.add(iframe);
			Viewable.openView(c, iframe.getContentPane());
			try {
				iframe.setSelected(true);

			} catch (PropertyVetoException e) {
				new ExceptionDialog(e).setVisible(true);
			}
		}
		//click on compound as activating factor item
		void chemAsActivatingFactor_clicked(ActionEvent event) {
			// The activator list maps to fenlavio.ui.CompoundAsActivatorViewable, whose name drops
			// "List".
			CompoundAsActivatorList c = compound.getCompoundAsActivator(compound.getRecommendedChemName());
			JInternalFrame iframe = init();
			iframe.setLocation(215, 215);
			FenlaVio.desktop.add(iframe);
			Viewable.openView(c, iframe.getContentPane());
			try {
				iframe.setSelected(true);

			} catch (PropertyVetoException e) {
				new ExceptionDialog(e).setVisible(true);
			}
		}
		//inhibitingFactor
		 void chemAsInhibitingFactor_clicked(ActionEvent event) {
		  // The inhibitor list maps to fenlavio.ui.CompoundAsInhibitorsViewable, whose name again
		  // has no "List".
		  CompoundAsInhibitorsList c = compound.getCompoundAsInhibitors(compound.getRecommendedChemName());
		  JInternalFrame iframe = init();
		  iframe.setLocation(215, 215);
		  FenlaVio.desktop.add(iframe);
		  Viewable.openView(c, iframe.getContentPane());
		  try {
		   iframe.setSelected(true);

		  } catch (PropertyVetoException e) {
		   new ExceptionDialog(e).setVisible(true);
		  }
		 }
		
   } 
}
