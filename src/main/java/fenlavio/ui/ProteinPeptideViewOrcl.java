/*
 * Shows one protein or peptide record as a read-only Swing form and lets the user jump from it to
 * related records. createView casts the view's data source to ProteinPeptide, stores it in pp, and
 * copies its values into text fields, list models and an amino acid table. It then builds a menu
 * bar, a grid form and a button row inside one panel. Two inner listener classes share pp and the
 * list fields. MouseListener reacts to clicks on the organism, gene and address lists, and
 * MouseAction reacts to the View menu items; each opens a new internal frame on FenlaVio.desktop
 * or hands an address to BrowserControl.
 */
package fenlavio.ui;

import fenlavio.analysis.BrowserControl;
import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.Gene;
import fenlavio.data.Interface.Organism;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;
import fenlavio.ui.topquery.Enzyme;

import com.kb.elsa.AminoAcidDistributionTableModel;
import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;

public class ProteinPeptideViewOrcl extends View{
 
  final int X = 430;
  final int Y = 340;

  TitledBorder sequencelabel  = new TitledBorder();
  JScrollPane  areaScrollPane = new JScrollPane();

  JPanel       pane;
  JPanel JPanel1 = new JPanel();
  JLabel nameLabel = new JLabel();
  JTextField name = new JTextField();
  JScrollPane JScrollPane1 = new JScrollPane();
  JList alternateNamesList = new JList();
  JLabel organismLabel1 = new JLabel();
  JScrollPane JScrollPane3 = new JScrollPane();
  JList organismList = new JList();
  JLabel proteinFamilyLabel = new JLabel();
  JLabel geneLabel = new JLabel();
  JLabel urlLabel = new JLabel();
  JScrollPane JScrollPane2 = new JScrollPane();
  JScrollPane JScrollPane4 = new JScrollPane();
  JScrollPane JScrollPane5 = new JScrollPane();
  JList proteinFamilyList = new JList();
  JLabel numberOfAminoAcidsLabel = new JLabel();
  JTextField numberOfAminoAcids = new JTextField();
  JScrollPane distributionOfAminoAcids = new JScrollPane();
  JTable aminoAcidDistribution = new JTable();
  JLabel compositionLabel = new JLabel();
  JTextField composition = new JTextField();
  JPanel JPanel2 = new JPanel();
  JButton referencesButton = new JButton();
  JLabel iepLabel = new JLabel();
   JTextField iep = new JTextField();
  JLabel mwLabel = new JLabel();
  JTextField mw = new JTextField();
  AminoAcidDistributionTableModel aminoAcidDistributionTableModel1 = new AminoAcidDistributionTableModel();
  JButton orthologsButton = new JButton();
  TitledBorder distributionBorder = new TitledBorder();
  TitledBorder titledBorder1 = new TitledBorder();
  BasicListModel altNamesModel = new BasicListModel();
  BasicListModel organismListModel = new BasicListModel();
  BasicListModel proteinFamilyModel = new BasicListModel();
  BasicListModel geneModel = new BasicListModel(); 


	JList geneList = new JList();
	/**
	 * Created in createView rather than here, because its single entry is built from the first
	 * gene in geneModel.
	 */
	JList urlList;

  JMenuBar JMenuBar1 = new JMenuBar();
  JMenu JMenuView = new JMenu();
  JMenuItem ppAsCompound = new JMenuItem();
  JMenuItem ppAsGene = new JMenuItem();
  JMenuItem ppAsOrganism = new JMenuItem();
  JMenuItem ppAsEnzyme = new JMenuItem();
  /**
   * Assigned at the start of createView. The listeners are attached only later in that method, so
   * every handler below runs after pp is set.
   */
  ProteinPeptide pp;
  
  /**
   * Only names the component; no data is read until createView runs.
   */
  public ProteinPeptideViewOrcl(){
    setName("ProteinPeptide");  
  }
  
  @Override
  public void createView() {

    pp = (ProteinPeptide)getDataSource();

    name.setText(pp.getProteinPeptideName());
    name.setEditable(false);

    numberOfAminoAcids.setText(pp.getNumberOfAminoAcidsValue());
    numberOfAminoAcids.setEditable(false);

    composition.setText(pp.getCompositionValue());
   
    // String concatenation turns each value into text through String.valueOf, so a null object
    // shows as "null" rather than throwing.
    iep.setText("" + pp.getIep());
    mw.setText("" + pp.getMw());
    
    // The list models are cleared before filling, so a repeated call replaces their content
    // instead of appending to it.
    altNamesModel.clear();
    List list = pp.getAlternateNamesList();
    for (int i = 0; i < list.size(); i++){
      altNamesModel.addElement(list.get(i));
    }

    list.clear();

    organismListModel.clear();
    // The return value is discarded and the loop reads the static ProteinPeptide.organismName list
    // instead, so this call has to come before that read; the same pattern is used for genes
    // below.
    pp.getOrganismList();
    list = ProteinPeptide.organismName;
    for (int i = 0; i < list.size(); i++){
      organismListModel.addElement(list.get(i));
    }
    
    geneModel.clear();
    pp.getPAsGene();
    list = ProteinPeptide.geneName;
    for (int i = 0; i < list.size(); i++){
      geneModel.addElement(list.get(i));
    }
    list.clear();
    
    proteinFamilyModel.clear();
    list = pp.getProteinFamily();

    for (int i = 0; i < list.size(); i++){
      proteinFamilyModel.addElement(list.get(i));
    }
    list.clear();
    list = pp.getAminoAcidDistributionTable();
    Object[] aminoAcid;
    // Each list element is cast to Object[] and becomes one table row; an element of any other
    // type throws ClassCastException here.
    for (int i = 0; i < list.size(); i++){
      aminoAcid = (Object[])list.get (i);
      aminoAcidDistributionTableModel1.addRow(aminoAcid);
    }
 
	// The menu bar goes at the top of pane, the form in the centre and the button row at the
	// bottom; pane itself is added to this view at the end of the method.
	pane = new JPanel();

	pane.setLayout(new BorderLayout() );
	pane.add(JMenuBar1,"North");
	pane.add(JPanel1,"Center");
	pane.add(JPanel2,"South");
	this.setLayout(new BorderLayout());

	JMenuView.setText("View");
	
	JMenuView.add(ppAsCompound);
	ppAsCompound.setText("as compound");
	// Adding the same menu again is harmless, because Container.add first removes a child from its
	// current parent, so the bar ends up holding a single View menu.
	JMenuBar1.add(JMenuView);
	JMenuView.add(ppAsGene);
	ppAsGene.setText("corresponding gene");
	JMenuBar1.add(JMenuView);
	JMenuView.add(ppAsOrganism);
	ppAsOrganism.setText("in organism");
	JMenuBar1.add(JMenuView);
	JMenuView.add(ppAsEnzyme);
	ppAsEnzyme.setText("acts as enzyme");
	JMenuBar1.add(JMenuView);
	 

	// One listener instance serves all four items and tells them apart by the event source.
	MouseAction mouseAction = new MouseAction();
	ppAsCompound.addActionListener(mouseAction);
	ppAsGene.addActionListener(mouseAction);
	ppAsOrganism.addActionListener(mouseAction);
	ppAsEnzyme.addActionListener(mouseAction);
	

    JPanel1.setLayout(new GridBagLayout());

    nameLabel.setText("Name");
    name.setEnabled(true);
    // Read in GridBagConstraints order: -1 places each component relative to the previous one. A
    // label takes one column and the following field uses width 0 (REMAINDER) to end the row,
    // which gives a two-column label and value form. Anchor 10 is CENTER, and fill 0 or 1 is NONE
    // or BOTH.
    JPanel1.add(nameLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    JPanel1.add(name, 
		new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    JScrollPane1.setBorder(titledBorder1);
    JScrollPane1.setOpaque(true);
    JPanel1.add(JScrollPane1, 
		new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
   
    alternateNamesList.setModel(altNamesModel);
    JScrollPane1.getViewport().add(alternateNamesList);
    alternateNamesList.setBounds(0, 0, 521, 62);
    // Sets the list's preferred height to two rows, so longer name lists scroll.
    alternateNamesList.setVisibleRowCount(2);

    organismLabel1.setText("Organism");
    JPanel1.add(organismLabel1, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
   
    JScrollPane3.setOpaque(true);
    JPanel1.add(JScrollPane3, 
		new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    organismList.setModel(organismListModel);
    JScrollPane3.getViewport().add(organismList);
    organismList.setBounds(0, 0, 395, 19);

    proteinFamilyLabel.setText("Protein family");
    JPanel1.add(proteinFamilyLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    
    JScrollPane2.setOpaque(true);
    JPanel1.add(JScrollPane2, 
		new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
     
    proteinFamilyList.setModel(proteinFamilyModel);
    JScrollPane2.getViewport().add(proteinFamilyList);
    proteinFamilyList.setBounds(0, 0, 395, 19);
    proteinFamilyList.setVisibleRowCount(1);

    geneLabel.setText("Gene  ");
    JPanel1.add(geneLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    
    JScrollPane4.setOpaque(true);
    JPanel1.add(JScrollPane4, 
		new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
     
    geneList.setModel(geneModel);
	geneList.setToolTipText("Double click to see the corresponding gene");
    JScrollPane4.getViewport().add(geneList);
    geneList.setBounds(0, 0, 395, 19);
    
    urlLabel.setText("Double click for the visualisation by ProSAT");
    JPanel1.add(urlLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    
    JScrollPane5.setOpaque(true);
    JPanel1.add(JScrollPane5, 
		new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
     
    
    // With no genes the list holds a single space. Otherwise it holds the fixed prefix followed by
    // the first gene's toString and a slash; for a gene named abc, the entry ends in /mpn/abc/.
    String url = " ";
    if ( geneModel.getSize() > 0){
	Object firstGene = geneModel.elementAt (0);
	url = "http://proteins.example/dbase/mpn/" + firstGene.toString () + "/";
    }
    String[] data = {url};
    urlList = new JList(data);
	urlList.setToolTipText("Double click for the visualisation by ProSAT");
    JScrollPane5.getViewport().add(urlList);
    urlList.setVisibleRowCount(1);

    numberOfAminoAcidsLabel.setText("Number of amino acids");
    JPanel1.add(numberOfAminoAcidsLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    JPanel1.add(numberOfAminoAcids, 
    		new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, 17, 0, new Insets(0, 0, 0, 0), 50, 0));
    distributionOfAminoAcids.setBorder(distributionBorder);
    distributionOfAminoAcids.setOpaque(true);
    JPanel1.add(distributionOfAminoAcids, 
		new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
    aminoAcidDistribution.setModel(aminoAcidDistributionTableModel1);
    // A disabled table does not respond to selection or editing, which keeps the distribution
    // read-only.
    aminoAcidDistribution.setEnabled(false);
    aminoAcidDistribution.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    distributionOfAminoAcids.getViewport().add(aminoAcidDistribution);
    aminoAcidDistribution.setBounds(0, 0, 521, 0);

    compositionLabel.setText("Composition");
    JPanel1.add(compositionLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    composition.setEditable(false);
    
    JPanel1.add(composition, 
		new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
      
 
   iepLabel.setText("IEP");
   JPanel1.add(iepLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    iep.setEditable(false);
    JPanel1.add(iep, 
		new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

 
   mwLabel.setText("Measured Values");
   JPanel1.add(mwLabel, 
		new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
    mw.setEditable(false);
    JPanel1.add(mw, 
		new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));

    // Sizes the form to the preferred size that GridBagLayout computes from all the rows added
    // above.
    JPanel1.setSize(JPanel1.getLayout().preferredLayoutSize(JPanel1));

    JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    referencesButton.setText("References");
    referencesButton.setActionCommand("References");
    referencesButton.setEnabled(true);
    JPanel2.add(referencesButton);
    orthologsButton.setText("Orthologs/Paralogs");
    orthologsButton.setActionCommand("Orthologs/Paralogs");
    orthologsButton.setEnabled(true);
    JPanel2.add(orthologsButton);

  
    distributionBorder.setTitle("Distribution");

    titledBorder1.setTitle("Other names/ Abbreviations");

    // Attached only after urlList is created, since the field is null before then. One instance
    // serves all three lists.
    MouseListener mouseListener = new MouseListener();
    organismList.addMouseListener(mouseListener);
   	geneList.addMouseListener(mouseListener);
   	urlList.addMouseListener(mouseListener);
  	
  	pane.setSize(pane.getLayout().preferredLayoutSize(pane));
    
    this.add(pane);
    this.setSize(this.getLayout().preferredLayoutSize(this));
  }

    class MouseListener extends MouseAdapter {
        /**
         * Creates a resizable, closable, maximizable and iconifiable frame of 500 by 480 pixels.
         * The caller must add it to the desktop before it can be selected.
         */
        public JInternalFrame myinit(){
          JInternalFrame iframe=new JInternalFrame(" ", true, true, true, true);
          iframe.setSize(500,480);
          iframe.setVisible(true);
          return iframe;
        }
    
         public void mouseClicked(MouseEvent event){
             	Object object = event.getSource();
             	// JList does not override equals, so this compares identity against the three list
             	// fields; clicks on any other source are ignored.
             	if (object.equals (organismList))
               		showOrganism();
               else
               		if (object.equals (geneList))
	             		showGene();
               else
               		if (object.equals (urlList))
	             		showURL();
      	}
      	
        public void showOrganism(){
        	// Uses only the first organism of the record, whichever list row was clicked.
        	Organism o = pp.getOrganismList().getOrganism(0);
	    	JInternalFrame iframe = myinit();
	    	FenlaVio.desktop.add(iframe);
	    	Viewable.openView(o, iframe.getContentPane());
	    	// setSelected can be vetoed by a listener on the frame. The veto is shown in an
	    	// ExceptionDialog and the frame stays open but unselected.
	    	try {
        		iframe.setSelected(true);
	    	} catch (PropertyVetoException e) {new ExceptionDialog(e).setVisible(true);
	    	}
      	}
    
        public void showGene(){
        	// Like showOrganism, this opens only the first gene, regardless of which row was
        	// clicked.
        	Gene g = pp.getPAsGene().getGene (0);
	    	JInternalFrame iframe = myinit();
	    	FenlaVio.desktop.add(iframe);
	    	Viewable.openView(g, iframe.getContentPane());
	    	try {
     	   		iframe.setSelected(true);
        	} catch (PropertyVetoException e) {new ExceptionDialog(e).setVisible(true);
        	}
      	}
        public void showURL(){
        	// Reads entry 0, the single string built in createView, and passes it on unchanged,
        	// including the single space used when there is no gene.
        	ListModel lm = urlList.getModel();
        	String value = (String)lm.getElementAt (0);
        	BrowserControl.displayURL (value);
      	}
    }

  /**
   * Handles the four View menu items. Its frames are 500 by 400 pixels, a little shorter than
   * those opened from list clicks.
   */
  class MouseAction implements ActionListener {

public JInternalFrame myinit(){
    JInternalFrame iframe=new JInternalFrame(" ", true, true, true, true);
    iframe.setSize(500,400);
    iframe.setVisible(true);
    return iframe;
 }
   public void actionPerformed(ActionEvent event){
      Object object = event.getSource();
      // Dispatches on the identity of the menu item that fired; any other source falls through
      // every branch and does nothing.
      if (object.equals(ppAsCompound))
        showCompound();
      else
	if (object.equals(ppAsGene))
	  showProteinAsGene();
	  else
      	if (object.equals(ppAsOrganism))
	  		showProteinppAsOrganism();
    	else
      		if (object.equals (ppAsEnzyme))
	  			showEnzyme();
    		
  }

  public void showCompound(){
    // Takes the first compound that getPAsCompound reports for this record.
    Compound c = pp.getPAsCompound().getCompound (0);
    JInternalFrame iframe= myinit();
    FenlaVio.desktop.add(iframe);
      Viewable.openView(c, iframe.getContentPane());
      try
        {
          iframe.setSelected(true);
        }
      catch (PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
	}

public void showProteinAsGene(){
    // Same target as a click on the gene list, but shown in the shorter frame built by this class.
    Gene c = pp.getPAsGene().getGene(0);
    JInternalFrame iframe= myinit();
    FenlaVio.desktop.add(iframe);
      Viewable.openView(c, iframe.getContentPane());
      try
        {
          iframe.setSelected(true);
        }
      catch (PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
	}

  public void showProteinppAsOrganism(){
    Organism o = pp.getOrganismList().getOrganism(0);
    JInternalFrame iframe= myinit();
    FenlaVio.desktop.add(iframe);
      Viewable.openView(o, iframe.getContentPane());
      try
        {
          iframe.setSelected(true);
        }
      catch (PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
	}

  public void showEnzyme(){
    // The Enzyme panel is built from the record's name only. It goes into the content pane before
    // the frame joins the desktop, and the frame is not selected afterwards.
    Enzyme enzyme = new Enzyme(pp.getProteinPeptideName());
    JInternalFrame iframe= myinit();
    iframe.getContentPane().add(enzyme);
    FenlaVio.desktop.add(iframe);

	  }
   public void showSequence(){
	 // Opens a new ProteinPeptideSequenceView through Viewable.openView in a 500 by 400 frame and
	 // selects it, with the same veto handling as the other handlers.
	 JInternalFrame iframe=myinit();
	    FenlaVio.desktop.add(iframe);
	      Viewable.openView(new ProteinPeptideSequenceView(), iframe.getContentPane());
	      try
	        {
	          iframe.setSelected(true);
	        }
	      catch (PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
  }
}
}
