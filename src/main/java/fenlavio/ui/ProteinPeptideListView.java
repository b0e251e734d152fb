package fenlavio.ui;

import fenlavio.data.AbstractFactory.ProteinPeptidesListFac;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.factory.ProteinPeptidesListFactory;
import fenlavio.data.list.ProteinPeptideList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ProteinPeptideListView extends View {              //is a derived class from class View
  BasicListModel typeListModel = new BasicListModel();          //Basic model for type list
  BasicListModel nameListModel = new BasicListModel();          //Basic model for name list
  JScrollPane type = new JScrollPane();                         //Scroll pane for Type
  JScrollPane typeName = new JScrollPane();                     //Scroll pane for TypeName
  JList typeList  = new JList();                                //JList for types of peptide
  JList nameList  = new JList();                                //JList for names of ppeptides
  TitledBorder typeLabel = new TitledBorder();                  //Lable for Type list
  TitledBorder nameLabel = new TitledBorder();                  //Label for Name list
  TitledBorder typeCompound = new TitledBorder();               //Border for Type Panel
  TitledBorder nameCompound = new TitledBorder();               //Border for Name Panel
  MouseListener typeMouseListener = new MouseListener();
  MouseListener nameMouseListener = new MouseListener();
  ProteinPeptideList peptideList;

  public ProteinPeptideListView()
  {
    setName("ProteinPeptide info");
  }

  public void createView()
  {
  	setLayout( new BorderLayout( 0, 0 ) );

    setSize( 561, 271);

    typeListModel.clear();
    peptideList = (ProteinPeptideList) getDataSource();

    typeListModel.removeAllElements();
    ProteinPeptidesListFac pf = (new ProteinPeptidesListFactory());
    ArrayList allOrganisms      = (ArrayList) pf.createNameOfAllOrganism();
    ArrayList individualOrganisms = (ArrayList) pf.createNameOfIndividuelleOrganism();
    //Display all types of organism together with their individuelle organism
    for(int i=0; i<allOrganisms.size() ; i++)
      typeListModel.addElement(allOrganisms.get(i)+" - "+individualOrganisms.get(i));
    // The model holds the joined strings, so emptying the source list leaves the shown rows in
    // place.
    allOrganisms.clear();

    //Create label for the type list by seting title
    typeLabel.setTitle("Type of organism");
    //put the scroll pane in the border of type
    type.setBorder(typeLabel);
    type.setOpaque(true);
    //Assign type model to type List
    typeList.setModel(typeListModel);
    typeList.setToolTipText("Double-click to see the name of protein");
    // put the Type List in the type scroll pane
    type.getViewport().add(typeList);

    //create label for name list by setting the title
    nameLabel.setTitle("Name of protein");
    //assign nameLabel to the typeName
    typeName.setBorder(nameLabel);
    typeName.setOpaque(true);
    nameList.setToolTipText("Double-click to see the details of protein");
    // put the Name List in the Name scroll pane
    typeName.getViewport().add(nameList);

    //creating JPanel and putting both type scroll and typename scroll into it
    JPanel pane = new JPanel();
    pane.setLayout( new GridLayout( 1, 2 ) );
    pane.add( type );
    pane.add( typeName );
    add(pane, BorderLayout.CENTER);
    typeList.addMouseListener(typeMouseListener);
    nameList.setModel(nameListModel);
    nameList.addMouseListener(nameMouseListener);
  }
  /**
   * One listener class serves both lists; mouseClicked tells them apart by comparing the event
   * source with each list.
   */
  class MouseListener extends MouseAdapter
  {
    public void mouseClicked(MouseEvent event)
    {
      Object object = event.getSource();
      if (object == typeList)
        showProteinPeptideName(event);
      else if (object == nameList)
         showProteinPeptide(event);
    }// mouseClicked ends

    public JInternalFrame init()
    { JInternalFrame iframe = new JInternalFrame( " ", true, true, true, true );
      iframe.setSize( 445,400 );
      iframe.setVisible( true );
      return iframe;
    }//end of init

    void showProteinPeptideName(MouseEvent event)//method to show all names of protein
    {//if double-click on mouse then it shows names of protein with respect to organism
      // Only a click count of exactly 2 acts; single and triple clicks are ignored.
      if (event.getClickCount()== 2 ) //Double -Click on mous
      {
        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        typeList.setCursor(waitCursor);
        JList source = (JList) event.getSource();
        String item = source.getSelectedValue().toString();

        ProteinPeptidesListFac pef= (new ProteinPeptidesListFactory());
        ArrayList clist = (ArrayList)pef.createNameOfallProteinPeptideType(item);

        Iterator it = clist.iterator();
        // Clears the name list first, so each double-click replaces the names instead of adding to
        // them.
        nameListModel.clear();
        while(it.hasNext())
             nameListModel.addElement(it.next());

        // end of while
        peptideList = (ProteinPeptideList) pef.createProteinPeptideList().clone();
        Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        typeList.setCursor(defaultCursor);
       // The name model already holds the elements, so clearing clist does not empty the name
       // list.
       clist.clear();
      }// end of if

    }// end of showProteinPeptideName

    void showProteinPeptide(MouseEvent event)  //method to show all details of selected protein
    {//if double-clicked on mouse then it shows the details
      if (event.getClickCount()== 2 ) //Double -Click on mous
      {
        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        nameList.setCursor(waitCursor);
        JList source = (JList) event.getSource();
        // locationToIndex gives the nearest row even for a click below the last one, and -1 only
        // when the list is empty.
        int index = source.locationToIndex(event.getPoint());

        if (index >= 0)
        {
          // The clicked row number is used directly as the position in peptideList, so row 3 of
          // the names opens peptide 3.
          ProteinPeptide p = peptideList.getProteinPeptide( index );
          JInternalFrame frame = init();
          frame.setLocation( 70, 70 );
          FenlaVio.desktop.add(frame);
          Viewable.openView( p, frame.getContentPane() );
          try
          {
            // If selection is vetoed, the resize is skipped and the frame stays at the 445 by 400
            // size set in init.
            frame.setSelected( true );
            frame.setSize(450,450);
          }
          catch( PropertyVetoException e )
          {
            new ExceptionDialog( e ).setVisible(true);
          }
          Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
          nameList.setCursor(defaultCursor);
        }//end of if
      }//end of if
    }//mouse click of showProteinPeptide
  }// end of Class for MouseListener

}//end of ProteinPeptideListView class
