/*
 * Lists the equation string of every reaction in the data source and opens a double-clicked
 * reaction in a new internal frame on the desktop. createView reads the data source, fills the
 * list model in source order and registers the mouse listener. The listener maps the clicked row
 * back to a reaction by that same index, so list rows and reaction indices must stay aligned.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundinAllReactiontList;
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

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class CompoundinAllReactiontListView extends View
{

  BasicListModel reactionsListModel = new BasicListModel();

  JScrollPane reactions = new JScrollPane();

  JList reactionsList = new JList();

  TitledBorder reactionsLabel = new TitledBorder();

  /**
   * Kept after createView so the click handler can look up the reaction behind a row.
   */
  CompoundinAllReactiontList rs;


   public CompoundinAllReactiontListView()
   {
       setName("List of reactions");
   }// Constructor

   public void createView()
   {
         this.setLayout(new BorderLayout(0,0));
         setSize(561,271);
         
         reactionsListModel.removeAllElements();
         // The cast throws unless the data source is a CompoundinAllReactiontList.
         rs = (CompoundinAllReactiontList)getDataSource();
         reactionsListModel.clear();

         for (int i=0; i<rs.size(); i++)
         {
             reactionsListModel.addElement(rs.getReaction(i).getStochiometricEquation());
         }

  reactionsLabel.setTitle("Compound in all reactions");
  reactions.setBorder(reactionsLabel);
  reactions.setOpaque(true);

  reactionsList.setModel(reactionsListModel);
  reactionsList.setToolTipText("Double-click to see the reaction");
  reactions.getViewport().add(reactionsList);
  reactionsList.setBounds(0,0,270,25);
  add(BorderLayout.NORTH, reactions);

// Mouse Action

MouseListenr mouseListenr = new MouseListenr();
reactionsList.addMouseListener(mouseListenr);

   }// createView

   class MouseListenr extends MouseAdapter
    {
 public void mouseClicked( MouseEvent event )
 {
   Object object = event.getSource();

     if (object == reactionsList )
       showReaction( event );

       }// mouseClicked
public JInternalFrame init () {

      // Blank title; the frame is resizable, closable, maximizable and iconifiable.
      JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
    
      iframe.setSize(445,400);

      iframe.setVisible(true);

      return iframe;

   }// init
 void showReaction( MouseEvent event )
  {
   // Single clicks do nothing; only a double-click opens a reaction.
   if ( event.getClickCount() == 2 )
     {
      JList source = (JList) event.getSource();

      // Swing returns -1 here for an empty list, hence the check below, while a click below the
      // last row maps to the nearest row.
      int index = source.locationToIndex( event.getPoint() );

       if ( index >= 0 )
        {
          Reaction r = rs.getReaction(index);          

         JInternalFrame frame1 = init();

         frame1.setLocation(110,110);

         FenlaVio.desktop.add(frame1);

         Viewable.openView(r, frame1.getContentPane());

         // A veto of the selection is shown in an error dialog rather than thrown.
         try{frame1.setSelected(true);}

        catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
        }// END INNER IF     
      }// IF OUTER

   }//ShowReactons...
}// Mouselistener...
}// Clss
