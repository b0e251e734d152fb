/*
 * Builds a detail panel for one chemical compound taken from the view's data source, and opens
 * related windows on the shared desktop. createView reads the Compound, fills read-only fields and
 * list models, lays out a menu bar, a grid of fields and a button row, and wires the listeners. It
 * must run before any menu or button event, because the handlers read the compound field it sets.
 * The Classification button is handled by the outer actionPerformed, which opens a graph window.
 * The reaction menu items go to the inner MouseAction, which asks the compound for a reaction list
 * and shows it in a new internal frame. Complex compounds get sub-compound lists in place of the
 * formula row.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.data.factory.CompoundListFactory;
import fenlavio.data.list.CompoundAsActivatorList;
import fenlavio.data.list.CompoundAsCatalystList;
import fenlavio.data.list.CompoundAsInhibitorsList;
import fenlavio.data.list.CompoundAsProductList;
import fenlavio.data.list.CompoundAsReactantList;
import fenlavio.data.list.CompoundinAllReactiontList;
import fenlavio.data.oracle.CompoundOrcl;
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
import java.util.ArrayList;
import java.util.Collections;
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
 * The outer class listens only to the Classification button; every other listener registered in
 * createView is the single MouseAction instance.
 */
public class CompoundView1 extends View implements ActionListener {

    /**
     * Base width and height for frames made by MouseAction.init, which adds 15 and 60 to give a
     * 445 by 400 frame.
     */
    final int X = 430;

    final int Y = 340;

JPanel JPanel1 = new JPanel();

JLabel compoundNameLabel = new JLabel();

JTextField compoundName = new JTextField(20);

JLabel klasseNameLabel = new JLabel();

JTextField klasseName = new JTextField(20);

JLabel typeNameLabel = new JLabel();

JTextField typeName = new JTextField(20);


 TitledBorder synonymsLabel = new TitledBorder();

JLabel synonymsNameLabel = new JLabel();

JTextField synonymsName = new JTextField(20);

JScrollPane synonyms = new JScrollPane();

JList synonymsList = new JList();

JLabel casNumberLabel = new JLabel();

JTextField casNumber = new JTextField(20);

JLabel subCompoundNameLabel = new JLabel();

 TitledBorder sCompoundLabel = new TitledBorder();

 JScrollPane sCompound = new JScrollPane();

 JList sCompoundList = new JList();

 JLabel sCompoundNameLabel = new JLabel();

 JTextField sCompoundName = new JTextField(20);
 

 TitledBorder sCompTypeLabel = new TitledBorder();

 JScrollPane sCompType = new JScrollPane();

 JList sCompTypeList = new JList();

 JLabel sCompTypeNameLabel = new JLabel();

 JTextField sCompTypeName = new JTextField(20);

 TitledBorder sCompNumberLabel = new TitledBorder();

JScrollPane sCompNumber = new JScrollPane();

 JList sCompNumberList = new JList();

 JLabel sCompNumberNameLabel = new JLabel();

 JTextField sCompNumberName = new JTextField(20);
 
JPanel JPanel2 = new JPanel();

 JButton structureButton = new JButton();

 JButton classificationButton = new JButton();

 JLabel formelLabel = new JLabel();

 JTextField formelField = new JTextField(20);
 
/**
 * Models behind the four JLists; each is cleared before it is refilled, so a refill replaces the
 * rows rather than appending to them.
 */
BasicListModel synonymsListModel = new BasicListModel();

BasicListModel sCompoundListModel  = new BasicListModel();

BasicListModel sCompTypeListModel  = new BasicListModel();

BasicListModel sCompNumberListModel  = new BasicListModel();


JMenuBar JMenuBar1 = new JMenuBar();

JMenu JMenu0 = new JMenu();

JMenu JMenu1 = new JMenu();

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
 * Set by createView and again by the Classification handler; MouseAction's handlers read it, so it
 * stays null until createView has run.
 */
Compound compound;

CompoundListFactory cf;


/**
 * Starts empty so it is never null before createView; the exact string "ComplexCompound" chooses
 * between the sub-compound lists and the formula row.
 */
String compoundType="";


  /**
   * Only names the component; all building waits for createView, which reads the data source.
   */
  public CompoundView1()
  {
    setName("Compound details ");
  }// end constructor
    
  /**
   * Reads the Compound, fills fields and models, then lays out and wires the view; getCompType
   * must not return null, since equals is called on its result three times.
   */
  public void createView()
  {
      // The cast throws ClassCastException if the data source is not a Compound.
      compound = (Compound)getDataSource();
      String cname = compound.getRecommendedChemName();
      compoundType = compound.getCompType();

      typeName.setText(cname);
      typeName.setFont(Font.decode("BOLD"));
      typeName.setEditable(false);
      typeName.setBackground(Color.white);
      typeName.setSize(100, 10);
      
      compoundName.setText(cname);
      compoundName.setFont(Font.decode("BOLD"));
      compoundName.setEditable(false);
      compoundName.setBackground(Color.white);
      compoundName.setSize(100, 10);      

      klasseName.setText(compoundType);      
      klasseName.setFont(Font.decode("BOLD"));
      klasseName.setEditable(false);
      klasseName.setBackground(Color.white);
      klasseName.setSize(100,10);
      
      // A failure while reading synonyms is shown in a dialog and the rest of the view is still
      // built; the model then holds only the names added before the failure.
      try 
      {
        List en = compound.getAlternateChemName();
        synonymsListModel.clear();
                 
             for (int i=0; i<en.size(); i++)
             {
              String s = en.get(i).toString();
              synonymsListModel.addElement(s);
             }
         
             en.clear();  
          }
         catch (Exception e) 
          {
           new ExceptionDialog(e).setVisible(true);
          }// Catch

      // Sub-compound lists are only filled for complex compounds
   if (compoundType.equals("ComplexCompound"))
       {
           try {
                // parseInt throws NumberFormatException for a non-numeric ID before any model is
                // cleared; the catch below shows it, and the three sub-compound models keep
                // whatever they held.
                Compound sub = new CompoundOrcl(Integer.parseInt(compound.getComplexCompID()));
                // Wrapping a singleton in an ArrayList gives a one-element list, so each of the
                // three loops runs exactly once; the sub-compound's name becomes the only row of
                // sCompoundList.
                List en = new ArrayList(Collections.singleton(sub.getRecommendedChemName()));
                sCompoundListModel.clear();
           
                for (int i=0; i<en.size(); i++)
                    {
                     String s = en.get(i).toString();
                       sCompoundListModel.addElement(s);
                  }
                    en.clear();
  
                List en2 = new ArrayList(Collections.singleton(sub.getCompType()));
                sCompTypeListModel.clear();
                for (int f=0; f<en2.size(); f++)
                {
                     String s2 = en2.get(f).toString();
                     sCompTypeListModel.addElement(s2);
                  }
                   en2.clear();

                  // The number row takes getNumber of the viewed compound, while the two rows
                  // above come from sub.
                  List en3 = new ArrayList(Collections.singleton(compound.getNumber()));
                  sCompNumberListModel.clear();
                  for (int g=0; g<en3.size(); g++)
                      {
                       String s3 = en3.get(g).toString();
                       sCompNumberListModel.addElement(s3);
                      }
                  en3.clear();
         }// Try
            catch (Exception e) 
              {
               new ExceptionDialog(e).setVisible(true);
              }// Catch
   }// IF compoundType
        
      // Let the fields perform Action
      MouseAction mouseAction = new MouseAction();

        casNumber.setText(compound.getCompoundCasNumber() );
        formelField.setText(compound.getFormel());
        formelField.setEditable(false);
        
        // Events from formelField, compoundName and klasseName match no branch in
        // MouseAction.actionPerformed, so pressing Enter in those fields does nothing.
        formelField.addActionListener(mouseAction);
        
        // Now begin adding Components
        setLayout(new BorderLayout());

        // BorderLayout regions: menu bar at the north, field grid in the center, button row at the
        // south.
        add(JMenuBar1, BorderLayout.NORTH);

        // Reactions holds the Compound as submenu with five role items plus the All reactions
        // item; their action commands are set, but MouseAction dispatches on the event source, not
        // on the command.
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
        add(JPanel1, BorderLayout.CENTER);

        compoundNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        compoundNameLabel.setVerticalAlignment(SwingConstants.TOP);
        compoundNameLabel.setText("Compound name");
        // Read in GridBagConstraints constructor order, a gridx and gridy of -1 mean RELATIVE, and
        // a gridwidth of 1 takes one cell while 0 means REMAINDER. Each label therefore takes one
        // cell and the field after it fills and ends the row; the ipadx of 200 widens the field.
        JPanel1.add(compoundNameLabel, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        JPanel1.add(compoundName, new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 200, 0));

        klasseNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        klasseNameLabel.setVerticalAlignment(SwingConstants.CENTER);
        klasseNameLabel.setText("Compound Type");
        JPanel1.add(klasseNameLabel, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        JPanel1.add(klasseName, new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 200, 0));

        synonymsNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        synonymsNameLabel.setVerticalAlignment(SwingConstants.CENTER);
        synonymsLabel.setTitle("Synonyms");
        synonyms.setBorder(synonymsLabel);
        synonyms.setOpaque(true);
        // With gridwidth 0 the synonyms pane takes a row of its own, padded by 310 horizontally
        // and 20 vertically.
        JPanel1.add(synonyms, new GridBagConstraintsD(-1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 1, 1), 310, 20));

        synonymsList.setModel(synonymsListModel);
        synonyms.getViewport().add(synonymsList);
        synonymsList.setBounds(0, 0, 398, 167);

        casNumberLabel.setHorizontalAlignment(SwingConstants.LEFT);
        casNumberLabel.setText("CAS number");
        JPanel1.add(casNumberLabel, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

        casNumber.setBackground(Color.white);
        casNumber.setEditable(false);
        // The weightx of 1.0 lets this column take any extra horizontal space when the panel is
        // wider than its content.
        JPanel1.add(casNumber, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 200, 0));

        // Sub-compound, sub-compound type and number only for complex compounds

   if (compoundType.equals("ComplexCompound"))
       {

        subCompoundNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        subCompoundNameLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        subCompoundNameLabel.setText("SubCompound");
        // The SubCompound label ends its own row and, with weighty 1.0, absorbs extra vertical
        // space; the three panes below then follow in one row with gridwidths 1, 2 and 3.
        JPanel1.add(subCompoundNameLabel, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        sCompoundNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
        sCompoundNameLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        sCompoundLabel.setTitle("sCompound");
        sCompound.setBorder(sCompoundLabel);
        sCompound.setOpaque(true);
        JPanel1.add(sCompound, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 100, 20));

        sCompoundList.setModel(sCompoundListModel);
        sCompound.getViewport().add(sCompoundList);
        sCompoundList.setBounds(0, 0, 398, 167);

        sCompTypeNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sCompTypeNameLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        sCompTypeLabel.setTitle("sCompound Type");
        sCompType.setBorder(sCompTypeLabel);
        sCompType.setOpaque(true);
        JPanel1.add(sCompType, new GridBagConstraintsD(-1, -1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 100, 20));
        sCompTypeList.setModel(sCompTypeListModel);
        sCompType.getViewport().add(sCompTypeList);
        sCompTypeList.setBounds(0, 0, 398, 167);

        sCompNumberNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        sCompNumberNameLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        sCompNumberLabel.setTitle("sCompound Number");
        sCompNumber.setBorder(sCompNumberLabel);
        sCompNumber.setOpaque(true);
        JPanel1.add(sCompNumber, new GridBagConstraintsD(-1, -1, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 1, 1, 1), 100, 20));
        sCompNumberList.setModel(sCompNumberListModel);
        sCompNumber.getViewport().add(sCompNumberList);
        sCompNumberList.setBounds(0, 0, 398, 167);
       }// IF Complex Compound

// Exactly one of the two blocks runs, so a complex compound shows sub-compound panes and no
// formula, and any other type shows a formula and no sub-compound panes.
if (!compoundType.equals("ComplexCompound"))
{

    formelLabel.setHorizontalAlignment(SwingConstants.CENTER);
    formelLabel.setText("Formula");
    JPanel1.add(formelLabel, new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));

    formelField.setEditable(false);
    formelField.setBackground(Color.white);
    JPanel1.add(formelField, new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 200, 0));
}// NOT ComplexCompound


        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        add(JPanel2, BorderLayout.SOUTH);

        // Only this button is registered with the outer actionPerformed.
        classificationButton.setText("Classification");
        classificationButton.setActionCommand("Classification");
        classificationButton.addActionListener(this);
        JPanel2.add(classificationButton);

        structureButton.setText("Structure");
        structureButton.setActionCommand("Structure");
        structureButton.setEnabled(true);
        JPanel2.add(structureButton);

        // Let the fields perform Action

        compoundName.addActionListener(mouseAction);
        klasseName.addActionListener(mouseAction);

        chemAsReactant.addActionListener(mouseAction);

        chemAsProduct.addActionListener(mouseAction);

        chemAsCatalyst.addActionListener(mouseAction);

        chemAsActivatingFactor.addActionListener(mouseAction);

        chemAsInhibitingFactor.addActionListener(mouseAction);

        JMenuItem2.addActionListener(mouseAction);

}// End of createView


  /**
   * Only the Classification command does anything. The compound is read again from the data
   * source, and the graph window is added to the desktop before drawing, then made visible, and
   * then packed so it takes the size of its content.
   */
  public void actionPerformed(ActionEvent e)
  {
     String cmd = e.getActionCommand();
     if (cmd.equals("Classification"))  
      { 
        compound = (Compound)getDataSource();

        ViewAction rq = new ViewAction(compound.getRecommendedChemName(),0,0);
        FenlaVio.desktop.add(rq);
        
       rq.graphAction.getDrawGraph(compound.getRecommendedChemName(),1,1);

       rq.setVisible(true);

       rq.pack();

       // JInternalFrame selection can be vetoed by a listener; the veto is shown in a dialog and
       // the window stays open, unselected.
       try{rq.setSelected(true);}
       catch(PropertyVetoException h){new ExceptionDialog(h).setVisible(true);} 
      }  
   }// Actionpered 

/**
 * As an inner class it reads the outer compound field and the X and Y sizes, and it needs
 * createView to have run so that compound is set.
 */
class MouseAction implements ActionListener
{
/**
 * Makes a resizable, closable, maximizable and iconifiable internal frame with an empty title,
 * sized 445 by 400 from X and Y and already visible; each caller positions it and adds it to the
 * desktop.
 */
public JInternalFrame init () {

      JInternalFrame iframe = new JInternalFrame("", true, true, true, true);
    
      iframe.setSize(X + 15,Y + 60);

      iframe.setVisible(true);

      return iframe;

   }// init
/**
 * Compares the event source by identity with the six menu items in turn and calls the matching
 * handler; any other source, such as the three text fields, falls through with no effect.
 */
public void actionPerformed(ActionEvent event)
   {
         Object object = event.getSource();
         
           if (object == chemAsReactant)
             chemAsReactant_clicked( event );

           else

             if (object == chemAsProduct)
                chemAsProduct_clicked( event );

             else    
               if (object == chemAsCatalyst)

                   chemAsCatalyst_clicked( event );

               else

                 if(object == chemAsActivatingFactor)
                  chemAsActivatingFactor_clicked(event);

                 else              

                    if(object == chemAsInhibitingFactor)
                     chemAsInhibitingFactor_clicked(event);

                    else                

                      if (object == JMenuItem2)
                        JMenuItem2_clicked( event );

    }// actionpered

    /**
     * Every handler follows the same steps: ask the compound for the list of reactions where it
     * plays that role, keyed by its recommended name; make a frame, place it at 215,215 and add it
     * to the desktop; let Viewable.openView build the list into the frame's content pane; then
     * select the frame.
     */
    void chemAsReactant_clicked( ActionEvent event )
{
       CompoundAsReactantList c = compound.getCompoundAsAsReactant(compound.getRecommendedChemName());

       JInternalFrame frame1 = init();
       frame1.setLocation(215,215);
       FenlaVio.desktop.add(frame1);
       Viewable.openView(c, frame1.getContentPane());

       // A vetoed selection is reported in a dialog; the frame has already been added and stays on
       // the desktop.
       try{frame1.setSelected(true);}
       catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
}// CLick...

    void chemAsProduct_clicked( ActionEvent event )
{
       CompoundAsProductList c = compound.getCompoundAsProduct(compound.getRecommendedChemName());
       JInternalFrame frame1 = init();
       frame1.setLocation(215,215);
       FenlaVio.desktop.add(frame1);
       Viewable.openView(c, frame1.getContentPane());

       try{frame1.setSelected(true);}
       catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
}// CLick...
    
   /**
    * The catalyst list opens at 110,110, unlike the other five at 215,215; two frames of the same
    * kind opened one after another land on the same spot.
    */
   void chemAsCatalyst_clicked( ActionEvent event )
{
       CompoundAsCatalystList c = compound.getCompoundAsCatalyst(compound.getRecommendedChemName());
       JInternalFrame frame1 = init();
       frame1.setLocation(110,110);
       FenlaVio.desktop.add(frame1);
       Viewable.openView(c, frame1.getContentPane());

       try{frame1.setSelected(true);}
       catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
 }// CLick...

    /**
     * Handles the All reactions item, which sits directly in the Reactions menu rather than in the
     * Compound as submenu.
     */
    void JMenuItem2_clicked( ActionEvent event )
 {
       // The list comes from getCompoundinAllReactions with the recommended name, and is shown the
       // same way as the role lists.
       CompoundinAllReactiontList c = compound.getCompoundinAllReactions(compound.getRecommendedChemName()); 
       JInternalFrame frame1 = init();
       frame1.setLocation(215,215);
       FenlaVio.desktop.add(frame1);
       Viewable.openView(c, frame1.getContentPane());

       try{frame1.setSelected(true);}
       catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
}// CLick...

/**
 * Same steps as the reactant handler, with the activator list from getCompoundAsActivator.
 */
void chemAsActivatingFactor_clicked( ActionEvent event )
 {
   CompoundAsActivatorList c = compound.getCompoundAsActivator(compound.getRecommendedChemName()); 
    JInternalFrame frame1 = init();
       frame1.setLocation(215,215);
       FenlaVio.desktop.add(frame1);
       Viewable.openView(c, frame1.getContentPane());

       try{frame1.setSelected(true);}
       catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
} // Click...


/**
 * Same steps as the reactant handler, with the inhibitor list from getCompoundAsInhibitors; this
 * is the last branch reached in MouseAction.actionPerformed.
 */
void chemAsInhibitingFactor_clicked( ActionEvent event )
{
   CompoundAsInhibitorsList c = compound.getCompoundAsInhibitors(compound.getRecommendedChemName());
             JInternalFrame frame1 = init();
       frame1.setLocation(215,215);
       FenlaVio.desktop.add(frame1);
       Viewable.openView(c, frame1.getContentPane());

       try{frame1.setSelected(true);}
       catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
 }// Click...


  } // Class Action inner


}
