/*
 * Builds a Swing panel that shows one reaction. createView reads the Reaction from getDataSource
 * and fills four things: the equation field, the reactant and product name lists, an organism
 * combo box, and an enzyme table. It lays them out north, center and south. The fields rs, o and
 * entries keep that data for the inner listeners. SymAction swaps the enzyme table's model when
 * another organism is chosen, and MouseListener opens a new desktop frame for a double-clicked
 * compound or enzyme row. Both listeners read state that only createView sets, so it must run
 * first.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Enzyme;
import fenlavio.data.Interface.Organism;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.OrganismList;
import fenlavio.data.oracle.EnzymeOrcl;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.TableModels.EnzymeTableModel;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**This class is used to show the different aspects of a Reaction.
 * 
 */
public class ReactionView3 extends View
{
	
	
    JLabel stochiometricEquationLabel = new JLabel();
    JTextField stochiometricEquation = new JTextField();
	JLabel organismeLabel = new JLabel("                         Organism   ");
	JComboBox organismTyp = new JComboBox();
	
	
	/**
	 * Both models hold only display names. On a double-click the Compound is fetched again from rs
	 * by row index, so row order here must match rs.getReactantsList and rs.getProductsList.
	 */
	BasicListModel reactantsListModel = new BasicListModel();
	BasicListModel productsListModel = new BasicListModel();
	EnzymeTableModel enzymeTableModel;
	

	
	
	
    JPanel JPanel1 = new JPanel();
    JPanel JPanel2 = new JPanel();
    JPanel JPanel3 = new JPanel();
    JPanel JPanel4 = new JPanel();
    JPanel controlPanel = new JPanel();
    JScrollPane reactants = new JScrollPane();
    JScrollPane products = new JScrollPane();
    JScrollPane stochio = new JScrollPane();
    JList reactantsList = new JList();
    JList productsList = new JList();
    TitledBorder reactantsLabel = new TitledBorder();
    TitledBorder productsLabel = new TitledBorder();
    TitledBorder subreactionsLabel = new TitledBorder();
    TitledBorder superreactionsLabel = new TitledBorder();
    TitledBorder titledBorder1 = new TitledBorder();
    TitledBorder titledBorder2 = new TitledBorder();
	TitledBorder enzymes = new TitledBorder();
	JTable enztable;
	/**
	 * Organisms are kept in the same order as the combo box items, so a combo index maps straight
	 * to o.get(index). The trailing "all" item sits at index o.size().
	 */
	OrganismList o;
	/**
	 * Rows last handed to the enzyme table model. showCatalyst reads column 1 of the clicked row
	 * from here, so this must be replaced whenever the table model is.
	 */
	Object entries[][];
	
	/**
	 * Column headings passed, together with entries, to every EnzymeTableModel built in this
	 * class.
	 */
	String colnames[]={"NAME","ECCLASS","REVERSIBLE"};
	Reaction rs;
	
	MouseListener mouseListener;

    public ReactionView3()
    {
        setName("Reaction View");
    }
    
    public void createView()
    {
		// Both list models are emptied first, so a repeated call starts from empty lists instead
		// of appending to old names.
		reactantsListModel.clear();
		productsListModel.removeAllElements();
		
		// The data source must be a Reaction; everything below and both listeners read from rs.
		rs =(Reaction) getDataSource(); 
		
		
		stochiometricEquation.setText(rs.getStochiometricEquation());
		
		
		CompoundList cpdlist = rs.getProductsList();
		productsListModel.clear();
		
		// Compound i contributes its recommended chemical name as list row i. That keeps the index
		// used later by showChemical aligned.
		for (int i=0; i <cpdlist.size(); i++)
		{
			productsListModel.addElement(cpdlist.getCompound(i).getRecommendedChemName());
		}
		cpdlist.clear();
		
		reactantsListModel.clear();
		cpdlist = rs.getReactantsList();
		for (int i=0; i <cpdlist.size(); i++)
		{
			reactantsListModel.addElement(cpdlist.getCompound(i).getRecommendedChemName());
		}
		cpdlist.clear();
		
		
		o = rs.getOrganismList();
				
		for(int i = 0; i<o.size();i++)
		{
			organismTyp.addItem(((Organism) o.get(i)).getOrganismName() + " " + ((Organism) o.get(i)).getIndividuelleOrganimName());
		}
		
		// "all" is appended after the organisms. For example, with two organisms it lands at index
		// 2.
		organismTyp.addItem(new String("all"));
		
		// The first item added to a JComboBox becomes its selection, so the initial rows match
		// what the box shows. With organisms present that is the first organism; with none the
		// only item is "all", which uses getEnzymeList(null) just as SymAction does.
		if(o.size()>0)
		{
			entries=rs.getEnzymeList((Organism) o.get(0));	  	
		}
		else
		{
			entries=rs.getEnzymeList(null);
		}

	
		enzymeTableModel = new EnzymeTableModel(entries,colnames);
		// One listener instance serves both lists and the enzyme table; it tells them apart by
		// event source.
		mouseListener = new MouseListener();
		
		
		setLayout(new BorderLayout(0,0));
		
		setSize(800,400);

		JPanel4.setAlignmentY(0.481481F);
		JPanel4.setLayout(new GridBagLayout());
		stochiometricEquationLabel.setText("Stochiometric equation  ");
		JPanel4.add(stochiometricEquationLabel,new GridBagConstraintsD(-1,-1,1,1,0.0,0.0,10,0,new Insets(6,0,0,0),0,0));
		JPanel4.add(stochiometricEquation,new GridBagConstraintsD(-1,-1,0,1,1.0,1.0,10,1,new Insets(0,0,0,0),300,0));
		stochiometricEquation.setEditable(false);
		stochiometricEquation.setBackground(Color.white);
		add("North", JPanel4);
		JPanel1.setLayout(new GridBagLayout());
		add("Center", JPanel1);
		JPanel2.setLayout(new BoxLayout(JPanel2, BoxLayout.X_AXIS));
		JPanel1.add(JPanel2,new GridBagConstraintsD(-1,-1,0,1,1.0,1.0,10,1,new Insets(0,0,0,0),0,0));
		reactantsLabel.setTitle("Reactants");
		reactants.setBorder(reactantsLabel);
		reactants.setOpaque(true);
		JPanel2.add(reactants);
		reactantsList.setModel(reactantsListModel);
		reactantsList.setToolTipText("Double-click to see the reactant");
		reactants.getViewport().add(reactantsList);
		reactantsList.setBounds(0,0,270,25);
		reactantsList.addMouseListener(mouseListener);
		
		
		
		productsLabel.setTitle("Products");
		products.setBorder(productsLabel);
		products.setOpaque(true);
		JPanel2.add(products);
		productsList.setModel(productsListModel);
		productsList.setToolTipText("Double-click to see the product");
		products.getViewport().add(productsList);
		productsList.setBounds(0,0,270,25);
		productsList.addMouseListener(mouseListener);
		
		
		
		
		
		JPanel3.setLayout(new BorderLayout());
		add("South", JPanel3);
		enztable = new JTable(enzymeTableModel);
		enzymes.setTitle("Enzymes");
		JPanel3.setBorder(enzymes);
		enztable.setCellSelectionEnabled(true);
		enztable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		enztable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		enztable.addMouseListener(mouseListener);
		
		
		

		SymAction lSymAction = new SymAction();
		// The listener is registered only after the combo box has been filled, so the addItem
		// calls above never reach SymAction.
		organismTyp.addActionListener(lSymAction);
		
		JPanel3.add("North", organismTyp);
		
		
		
		// The preferred height of 70 keeps the enzyme table a short strip under the compound
		// lists.
		JScrollPane Pane = new JScrollPane(enztable);
		Pane.setPreferredSize(new java.awt.Dimension(500, 70));
		
		JPanel3.add("South", Pane);
		

	}




	
	
	/**
	 * Rebuilds the enzyme table's data whenever the organism selection changes.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == organismTyp)
			{
				// The choice is made by item text, so the appended "all" entry loads enzymes for
				// no specific organism.
				if(organismTyp.getSelectedItem().toString().equals("all"))
				{
						entries=rs.getEnzymeList(null);
				}
				else{
						// This branch only sees organism items, whose index falls inside o. For
						// example, index 1 of "A, B, all" selects o.get(1).
						entries=rs.getEnzymeList((Organism) o.get(organismTyp.getSelectedIndex()));
				}
				
						// entries was replaced just above, so showCatalyst now reads the same rows
						// the table displays.
						enzymeTableModel = new EnzymeTableModel(entries,colnames);
				  
						// the displayed table keeps its settings and listener, only the data changes
						enztable.setModel(enzymeTableModel);

						
						
						
						
					    enztable.repaint();
						enztable.revalidate();
			}
		}
	}
	
	
	
	
	class MouseListener extends MouseAdapter
	{
		/**
		 * Creates an empty-titled internal frame that is resizable, closable, maximizable and
		 * iconifiable. A vetoed selection is reported in an ExceptionDialog instead of being
		 * thrown.
		 */
		public JInternalFrame init()
		{
			
			JInternalFrame iframe = 	new JInternalFrame		("", true, true, true, true);
			iframe.setSize(500,400);
			iframe.setVisible(true);
				
			try {
					iframe.setSelected(true);
				} catch (PropertyVetoException e0) {
					new ExceptionDialog(e0).setVisible(true);
				}
			
			return iframe;
			
		}
		
		public void mouseClicked(MouseEvent event)
		{
			// Single clicks are ignored; only a double-click opens a detail frame.
			if (event.getClickCount() == 2)
			{
				Object object = event.getSource();
				if (object == reactantsList)
					showChemical(event);
				else if (object == productsList)
					showChemical(event);
				else if (object == enztable)
					showCatalyst(event);										
			}
		}
		void showChemical(MouseEvent event)
		{
			JList lb = (JList) event.getSource();
			// locationToIndex returns -1 when the list is empty, and the check below then does
			// nothing.
			int index = lb.locationToIndex(event.getPoint());
			if (index >= 0)
			{
				if (lb == reactantsList)
				{
					JInternalFrame frame = init();
			
					// Reactant frames get no title and open at 110,110.
					frame.setLocation(110,110);
	
					//ort hinzufügen
					FenlaVio.desktop.add(frame);
					//Daten übergeben
					Compound c = rs.getReactantsList().getCompound(index);
				
					//View Model; muß jetzt tatsächlich ein Compound-Objekt sein!
					Viewable.openView(c, frame.getContentPane());
				
					try {
							// Selection is requested again, now that the frame is on the desktop
							// and has content.
							frame.setSelected(true);
						} catch (PropertyVetoException e1) {
							new ExceptionDialog(e1).setVisible(true);
						}
				}
				else if (lb == productsList)
				{
					JInternalFrame frame = init();
					// Product frames are titled and placed at 70,70, so they sit apart from
					// reactant frames.
					frame.setTitle("Compound as product");	
					frame.setLocation(70,70);
					//ort hinzufügen
					FenlaVio.desktop.add(frame);
					//Daten übergeben
					Compound c = rs.getProductsList().getCompound(index);
				
					//View Model; muß jetzt tatsächlich ein Compound-Objekt sein!
					Viewable.openView(c, frame.getContentPane());
				
					try {
							frame.setSelected(true);
						} catch (PropertyVetoException e1) {
							new ExceptionDialog(e1).setVisible(true);
						}
				}
			}
		
		}
		
		void showOrganisme(MouseEvent event)
		{
			
		
		}
		
		void showCatalyst(MouseEvent event){
		    JTable tb = (JTable) event.getSource();
			// rowAtPoint gives -1 below the last row. The index is then used directly on entries,
			// which matches because the table has no sorter.
			int index = tb.rowAtPoint(event.getPoint());
			if (index >= 0 && tb == enztable)
				{
					JInternalFrame frame = init();
			
					frame.setLocation(110,110);
	
					//ort hinzufügen
					FenlaVio.desktop.add(frame);
					//Daten übergeben
					Enzyme ez =  new EnzymeOrcl((String)entries[index][1]);
					
					Viewable.openView(ez, frame.getContentPane());
				
					try {
							frame.setSelected(true);
						} catch (PropertyVetoException e1) {
							new ExceptionDialog(e1).setVisible(true);
						}
				}
			
			
			
			
		}
	
	
	
	
	
	
	
	
	
	}
	
	
	
	
    
    
    
    
    
    
}
