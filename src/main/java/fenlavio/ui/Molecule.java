/*
 * Fills a panel with the details of the Compound returned by getDataSource and opens further
 * windows from it. createView must run after the data source is set: it casts and stores the
 * compound, fills read-only fields and a synonyms list, and builds the menu bar, the field grid
 * and a button row. Picks under the "Reactions" menu go to one shared MouseAction. It asks the
 * stored compound for the reactions matching the chosen role, keyed by the recommended name, and
 * shows the result in a new internal frame on FenlaVio.desktop through Viewable.openView. The
 * Classification button is handled by the outer actionPerformed, which opens a ViewAction frame
 * for the same name.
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
import java.awt.GridBagConstraints;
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

public class Molecule extends View implements ActionListener {

  final int X = 430, Y = 340;

  JPanel JPanel1= new JPanel();
  JLabel compoundNameLabel = new JLabel();
  JTextField compoundName = new JTextField(20);
  TitledBorder synonymsLabel = new TitledBorder();
  JScrollPane synonyms = new JScrollPane();
  JList synonymsList = new JList();
  JLabel casNumberLabel =new JLabel();
  JTextField casNumber = new JTextField(20);
  JLabel molecularWeight = new JLabel();
  JTextField molecularWt =new JTextField(20);
  JLabel smilesString = new JLabel();
  JTextField  smilesStr = new JTextField(20);
  JPanel JPanel2 = new JPanel();
  JButton classificationButton = new JButton();
  JButton structureButton = new JButton();
  JLabel formelLabel = new JLabel();
  JTextField formelField = new JTextField(20);
  /**
   * Model behind synonymsList. createView clears and refills it with the compound's alternate
   * names.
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
   * Set in createView before any listener is attached. All MouseAction handlers read it, so they
   * always see the compound this view was built from.
   */
  Compound compound;

  /**
   * Only names the view. All building is deferred to createView, once a data source exists.
   */
  public Molecule() {
    setName("Molecule");
  }

  /**
   * Order matters: the compound is read first, because every field, and later every handler,
   * depends on it. Listeners are attached last, once the components are in place.
   */
  public void createView() {
    compound = (Compound) getDataSource();
    System.out.println("compound   "+compound);
    compoundName.setText(compound.getRecommendedChemName());
    compoundName.setFont(Font.decode("BOLD"));
    compoundName.setEditable(false);
    compoundName.setBackground(Color.white);
    compoundName.setSize(100,10);

    try {
    List en = compound.getAlternateChemName();
		// Clearing first keeps the list from doubling if createView runs again on the same view.
		synonymsListModel.clear();
		for (int i=0; i < en.size(); i++){
			String s = en.get(i).toString();
			synonymsListModel.addElement(s);
		}
		// The returned list itself is emptied once each element's toString has been copied into
		// the model.
		en.clear();
    } catch (Exception e){
            // A failure while reading alternate names is shown in a dialog. The rest of the view
            // is still built, with whatever synonyms were added before the failure.
            new ExceptionDialog(e).setVisible(true);
    }

    // One instance serves every reaction menu item and two text fields. It tells them apart by
    // event source, not by action command.
    MouseAction mouseAction = new MouseAction();

    casNumber.setText(compound.getCompoundCasNumber());

    smilesStr.setText(compound.getSmilesString());
    smilesStr.setEditable(false);

    molecularWt.setText(compound.getMolecularWeight());
    molecularWt.setEditable(false);

    formelField.setText(compound.getFormel());
    formelField.setEditable(false);
    formelField.addActionListener(mouseAction);

    // Menu bar goes north, the field grid in the center and the button row south.
    this.setLayout(new BorderLayout());
    add(JMenuBar1, BorderLayout.NORTH);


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

    // Each GridBagConstraintsD takes its arguments in the order of the full GridBagConstraints
    // constructor. -1 and 0 are the values of RELATIVE and REMAINDER, so a label of width 1 is
    // followed by a field of width 0, and the field closes the row.
    JPanel1.setLayout(new GridBagLayout());
    add(JPanel1, BorderLayout.CENTER);



    compoundNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    compoundNameLabel.setText("Compound name");
    JPanel1.add(compoundNameLabel,
	new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
    JPanel1.add(compoundName,
	new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,5,0,0), 200, 0));

    synonymsLabel.setTitle("Synonyms");
    synonyms.setBorder(synonymsLabel);
    synonyms.setOpaque(true);
    // Width 0 with fill BOTH lets the scroll pane take a whole row of its own and stretch in both
    // directions.
    JPanel1.add(synonyms,
	new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5,5,0,0), 0, 0));
    synonymsList.setModel(synonymsListModel);
    synonyms.getViewport().add(synonymsList);
    synonymsList.setBounds(0, 0, 398, 167);

    formelLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    formelLabel.setText("Formula");
    JPanel1.add(formelLabel,
	new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,5,0,0), 0, 0));
    formelField.setEditable(false);
    JPanel1.add(formelField,
	new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,5,0,0), 200, 0));

    casNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    casNumberLabel.setText("CAS number");
    JPanel1.add(casNumberLabel,
	new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,5,0,0), 0, 0));
    casNumber.setEditable(false);
    JPanel1.add(casNumber,
	new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,5,0,0), 200, 0));

    molecularWeight.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    molecularWeight.setText("Molecular Weight");
    JPanel1.add(molecularWeight,
	new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,5,0,0), 0, 0));
    molecularWt.setEditable(false);
    JPanel1.add(molecularWt,
	new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,5,0,0), 200, 0));

    smilesString.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    smilesString.setText("Smiles String");
    JPanel1.add(smilesString,
	new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,5,0,0), 0, 0));
    smilesStr.setEditable(false);
    JPanel1.add(smilesStr,
	new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,5,0,0), 200, 0));

    // Buttons sit centered in one row with 5-pixel gaps.
    JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    add(JPanel2, BorderLayout.SOUTH);


    classificationButton.setText("Classification");
    classificationButton.setActionCommand("Classification");
    classificationButton.addActionListener (this);
    JPanel2.add(classificationButton);
    structureButton.setText("Structure");
    structureButton.setActionCommand("structureButton");
    structureButton.addActionListener(this);
    JPanel2.add(structureButton);

    compoundName.addActionListener(mouseAction);

    chemAsReactant.addActionListener(mouseAction);
    chemAsProduct.addActionListener(mouseAction);
    chemAsCatalyst.addActionListener(mouseAction);
    chemAsActivatingFactor.addActionListener(mouseAction);
    chemAsInhibitingFactor.addActionListener(mouseAction);
    JMenuItem2.addActionListener(mouseAction);

  }

  /**
   * Only the "Classification" command is acted on. The compound is re-read from the data source. A
   * ViewAction frame titled with the recommended name is added to the desktop, asked through its
   * graphAction to draw the graph for that name with arguments 1 and 1, then shown, packed and
   * selected. A veto on selection is reported in a dialog.
   */
  public void actionPerformed(ActionEvent e) {

    String cmd=e.getActionCommand();
    if(cmd.equals("Classification")){
    compound =(Compound) getDataSource();
    ViewAction rq = new ViewAction(compound.getRecommendedChemName(),0,0);
    FenlaVio.desktop.add(rq);
    rq.graphAction.getDrawGraph(compound.getRecommendedChemName(), 1,1);
    rq.setVisible(true);
    rq.pack();
      try {
          rq.setSelected(true);
      }
      catch (java.beans.PropertyVetoException h) {
          new ExceptionDialog (h).setVisible(true);
      }

  }
  }

  /**
   * Handles action events from the reaction menu items. It uses the outer compound field, so it
   * only works for a view whose createView has run.
   */
  class MouseAction implements ActionListener {

  /**
   * Builds an empty-titled internal frame that is resizable, closable, maximizable and
   * iconifiable, sized 445 by 400 and already visible. Callers set its location and add it to the
   * desktop.
   */
  public javax.swing.JInternalFrame init() {

    javax.swing.JInternalFrame iframe = new JInternalFrame("", true, true, true, true);
    iframe.setSize(445,400);
    iframe.setVisible(true);
    return iframe;
  }

  public void actionPerformed(ActionEvent event) {
	    // Sources are matched by identity. Any source not listed, such as the two text fields,
	    // falls through and nothing happens.
	    Object object = event.getSource();
	    if (object == chemAsReactant )
	      chemAsReactant_clicked(event);
	    else if (object == chemAsProduct)
	      chemAsProduct_clicked(event);
	    else if (object == chemAsCatalyst)
	      chemAsCatalyst_clicked(event);
	    else if (object == chemAsActivatingFactor)
	      chemAsActivatingFactor_clicked(event);
	    else if (object == chemAsInhibitingFactor)
	      chemAsInhibitingFactor_clicked(event);
	    else if (object == JMenuItem2)
	      JMenuItem2_clicked(event);
    }

    /**
     * Every handler below runs the same steps. It fetches the list for its role, keyed by the
     * recommended name, gets a frame from init, places it, adds it to the desktop, and lets
     * Viewable.openView fill its content pane. Then it selects the frame and shows any selection
     * veto in a dialog.
     */
    void chemAsReactant_clicked(ActionEvent event){
    CompoundAsReactantList c = compound.getCompoundAsAsReactant(compound.getRecommendedChemName());
    javax.swing.JInternalFrame frame = init();
    frame.setLocation(215,215);
    FenlaVio.desktop.add(frame);
    Viewable.openView(c, frame.getContentPane());
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }

  void chemAsProduct_clicked(ActionEvent event){
    CompoundAsProductList c = compound.getCompoundAsProduct(compound.getRecommendedChemName());
    javax.swing.JInternalFrame frame = init();
    frame.setLocation(215,215);
    FenlaVio.desktop.add(frame);
    Viewable.openView(c, frame.getContentPane());
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }

  /**
   * The catalyst frame opens at 110,110. The others open at 215,215.
   */
  void chemAsCatalyst_clicked(ActionEvent event){
    CompoundAsCatalystList c = compound.getCompoundAsCatalyst(compound.getRecommendedChemName());
    javax.swing.JInternalFrame frame = init();
    frame.setLocation(110,110);
    FenlaVio.desktop.add(frame);
    Viewable.openView(c, frame.getContentPane());
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }
  /**
   * Lists every reaction the compound takes part in, whatever its role.
   */
  void JMenuItem2_clicked(ActionEvent event){
    CompoundinAllReactiontList c = compound.getCompoundinAllReactions(compound.getRecommendedChemName());
    javax.swing.JInternalFrame frame = init();
    frame.setLocation(215,215);
    FenlaVio.desktop.add(frame);
    Viewable.openView(c, frame.getContentPane());
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }
  /**
   * Same steps with the list of reactions where the compound is an activator.
   */
  void chemAsActivatingFactor_clicked(ActionEvent event){
    CompoundAsActivatorList c = compound.getCompoundAsActivator(compound.getRecommendedChemName());
    javax.swing.JInternalFrame frame = init();
    frame.setLocation(215,215);
    FenlaVio.desktop.add(frame);
    Viewable.openView(c, frame.getContentPane());
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }
  /**
   * Same steps with the list of reactions where the compound is an inhibitor.
   */
  void chemAsInhibitingFactor_clicked(ActionEvent event){
    CompoundAsInhibitorsList c = compound.getCompoundAsInhibitors(compound.getRecommendedChemName());
    javax.swing.JInternalFrame frame = init();
    frame.setLocation(215,215);
    FenlaVio.desktop.add(frame);
    Viewable.openView(c, frame.getContentPane());
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      new ExceptionDialog(e).setVisible(true);
    }
  }

  }
 }
