/*
 * Shows organism names in a scrollable, titled list and opens a detail frame when a row is
 * double-clicked. createView stores the data source in o, which the click handler later reads. It
 * then fills the list model with names from a new OrganismListFactory. A double-click turns the
 * click point into a row index, fetches the organism at that index from o, and shows it with
 * Viewable.openView inside a new internal frame on the shared FenlaVio desktop.
 */
package fenlavio.ui;

import fenlavio.data.AbstractFactory.OrganismListFac;
import fenlavio.data.Interface.Organism;
import fenlavio.data.factory.OrganismListFactory;
import fenlavio.data.list.OrganismList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class OrganismListView extends  View {
         BasicListModel  typeListModel = new BasicListModel();
         BasicListModel  nameListModel = new BasicListModel();

         JScrollPane     type = new JScrollPane();
         JList           typeList = new JList();

         TitledBorder    typeLabel = new TitledBorder();
         TitledBorder    nameLabel = new TitledBorder();
         TitledBorder  typeCompound= new TitledBorder ();
         TitledBorder  nameCompound= new TitledBorder ();
     /**
      * Sends clicks on typeList to typeList_mouseClicked; it is added to the list at the end of
      * createView.
      */
     MouseListener mouseListener = new MouseListener();

     /**
      * Set only in createView; the double-click handler looks organisms up in it by row index.
      */
     OrganismList o;

  public OrganismListView() {
    setName("Organism info");
  }
  public void createView() {

    setLayout(new BorderLayout(0,0));
    setSize(561,271);

    // Empties the model first, so calling createView again rebuilds the list instead of appending
    // to it.
    typeListModel.removeAllElements();
    typeListModel.clear();

    o=(OrganismList)getDataSource();

        typeListModel.removeAllElements();

    OrganismListFac of = new OrganismListFactory();

    // The names come from the factory, not from o, yet row i of this list is later used as index i
    // into o.
    ArrayList list = (ArrayList)of.getNameOFallOrganism();

    for(int i = 0; i<list.size(); ++i)
        typeListModel.addElement(list.get(i));
        // The model already holds the names, so clearing the fetched list does not change what is
        // displayed.
        list.clear();

    typeLabel.setTitle("Type of organism");
            type.setBorder(typeLabel);

        type.setOpaque(true);
        typeList.setModel(typeListModel);
        typeList.setToolTipText ("Double-click to see the details of organism");
        type.getViewport().add(typeList);

     add( type, BorderLayout.CENTER);

    typeList.addMouseListener (mouseListener);
  }

  /**
   * A MouseAdapter that passes on only events whose source is typeList.
   */
  class MouseListener extends java.awt.event.MouseAdapter {
    public void mouseClicked(java.awt.event.MouseEvent event) {
       Object object = event.getSource();

       if(object==typeList)
                typeList_mouseClicked(event);
   }
   /**
    * Builds a visible 445x400 internal frame with a blank title that can be resized, closed,
    * maximized and iconified.
    */
   public javax.swing.JInternalFrame init() {

               JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
               iframe.setSize(445,400);

               iframe.setVisible(true);

               return iframe;
           }
   void typeList_mouseClicked(java.awt.event.MouseEvent event) {

     // Only a click count of exactly 2 opens a frame, so single and triple clicks do nothing.
     if (event.getClickCount() == 2) {

            JList source = (JList) event.getSource();
            int index = source.locationToIndex(event.getPoint());

            // locationToIndex returns -1 when the list is empty, so no lookup is attempted then.
            if (index >= 0 ) {
                Organism c =o.getOrganism(index);
                javax.swing.JInternalFrame frame = init();
                frame.setLocation(70,70);
               FenlaVio.desktop.add(frame);
               Viewable.openView(c, frame.getContentPane());
               try {
                  // A vetoed selection is shown in an ExceptionDialog, and the frame stays open
                  // and filled.
                  frame.setSelected(true);
               } catch (java.beans.PropertyVetoException e) {
                  new ExceptionDialog(e).setVisible(true);
               }

            }
     }
   }

  }

}
