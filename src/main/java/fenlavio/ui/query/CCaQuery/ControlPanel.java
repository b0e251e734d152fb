/*
 * Builds a scrollable "Result" list of reactions and opens a reaction or compound view when a row
 * is clicked. Each constructor fills rs and the list model in step, so row i shows reaction i. One
 * constructor copies a ReactionList, one queries a list of compound names according to
 * QueryPanel's current event, and one runs a manual-input query on a single value. Callers take
 * the scroll pane through getReactions and the reactions through getReactionList.
 */
package fenlavio.ui.query.CCaQuery;

import fenlavio.data.AbstractFactory.CompoundQueryFac;
import fenlavio.data.Interface.Compound;
import fenlavio.data.Interface.CompoundQuery;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.Interface.ReactionQuery;
import fenlavio.data.factory.CompoundQueryFactory;
import fenlavio.data.factory.ReactionQueryFactory;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ControlPanel extends JPanel
{
  
  ArrayList list = new ArrayList();
  BasicListModel reactionsListModel = new BasicListModel();
  JScrollPane reactions = new JScrollPane();
  JList reactionsList = new JList();
  TitledBorder reactionsLabel = new TitledBorder();
  ReactionList rs  = new ReactionList();     
  /**
   * Compounds matched to list rows by index. Only the catalyst branch fills it, so in other cases
   * it stays empty and single clicks open nothing.
   */
  CompoundList cl = new CompoundList();
  CompoundQuery rq;
  ReactionQuery reactionQuery = new ReactionQueryFactory().createReactionQuery();
  
  /**
   * Copies the given reactions, so later additions to the caller's list do not reach this panel.
   */
  public ControlPanel(ReactionList reactionList)
  {
     for(int i=0; i<reactionList.size(); i++){
        rs.add(reactionList.get(i));     
     }
     reactionsListModel.removeAllElements();
     for (int i=0; i<rs.size(); i++)
        reactionsListModel.addElement(rs.getReaction(i).getStochiometricEquation()); 
    init();
  }
  
  public ControlPanel(ArrayList list)
  {  this.list = list;
      CompoundQueryFac cf = new CompoundQueryFactory();
     rq = cf.createCompoundQuery();
    setLayout(new BorderLayout(0,0));
    setSize(650,300);
    if(QueryPanel.getEvent().equals("cascatalyst"))
     { 
         // The query returns reactions, and getCompoundList returns the compounds paired with them
         // by index. The loop reads cl at every index of rs, so cl needs at least as many entries.
         rs = rq.getCompoundasCatalistInReaction(list);
         cl = rq.getCompoundList();
         reactionsListModel.removeAllElements();
         for (int i=0; i<rs.size(); i++)
            reactionsListModel.addElement(cl.getCompound(i).toString()+" catalyst the Reaction: "+ rs.getReaction(i).getStochiometricEquation());
     }else if(QueryPanel.getEvent().equals("Cofactor"))
     { 
         reactionsListModel.removeAllElements();
         for (int i=0; i<rs.size(); i++)
            reactionsListModel.addElement(list.get(i).toString()+" catalyst the Reaction: "+ rs.getReaction(i).getStochiometricEquation());
    }else if(QueryPanel.getEvent().equals("activators"))
     { 
        reactionsListModel.removeAllElements();
        for (int j=0; j<list.size(); j++)
        {  // each name alone, so that its reactions show beside it
           // Found reactions are appended to rs in the same order as their rows, which keeps each
           // row index equal to its rs index. For names A and B, where A finds r1 and B finds r2
           // and r3, the rows read A, B, B and rs holds r1, r2, r3.
           ReactionList found = reactionQuery.getSearchAktivator(new ArrayList(list.subList(j, j+1)));
           for (int i=0; i<found.size(); i++)
           {  rs.add(found.get(i));
              reactionsListModel.addElement(list.get(j).toString()+" catalyst the Reaction: "+ found.getReaction(i).getStochiometricEquation()); }
        }
    }else if(QueryPanel.getEvent().equals("inhibitors"))
     { 
        reactionsListModel.removeAllElements();
        for (int j=0; j<list.size(); j++)
        {  ReactionList found = reactionQuery.getSearchInhibitor(new ArrayList(list.subList(j, j+1)));
           for (int i=0; i<found.size(); i++)
           {  rs.add(found.get(i));
              reactionsListModel.addElement(list.get(j).toString()+ " catalyst the Reaction: "+ found.getReaction(i).getStochiometricEquation()); }
        }
    }

    init();
  }
  
  public ControlPanel(Object data,String category)
  {    
      list = list;
      CompoundQueryFac cf = new CompoundQueryFactory();
      rq = cf.createCompoundQuery();
       setLayout(new BorderLayout(0,0));
       setSize(650,300);
       
       // The category string selects the kind of manual query; the view passes "cascatalyst".
       rs = rq.getManuelInput(data,category);
       reactionsListModel.removeAllElements();
       for (int i=0; i<rs.size(); i++)
        reactionsListModel.addElement(rs.getReaction(i).getStochiometricEquation());          
       init();
  }  
  
  public ReactionList getReactionList(){
      return rs;
  }
  /**
   * A Swing component has a single parent, so adding this scroll pane to another container, as
   * callers do, takes it out of this panel.
   */
  public JScrollPane getReactions(){
      return reactions;
  }
  
  public void init() 
  {    
    reactionsLabel.setTitle("Result");        
    reactions.setBorder(reactionsLabel);
    reactions.setOpaque(true);
    reactionsList.setModel(reactionsListModel);
    reactionsList.setToolTipText("Double-click to see the reaction or one Click to see the Compound");
    reactions.getViewport().add(reactionsList);
    reactionsList.setBounds(0,0,270,25);
    add("Center", reactions);    
    MouseListener mouseListener = new MouseListener();
    reactionsList.addMouseListener(mouseListener);   
     }
  
 class MouseListener extends MouseAdapter 
  {
    public void mouseClicked(MouseEvent event)
    {
      Object object = event.getSource();
      if (object == reactionsList)
        reactantsList_mouseClicked(event);
    }    
    
 /**
  * Inside the listener, calls to init resolve to this method, not the panel's init. It makes a
  * resizable, closable, maximizable and iconifiable frame of 700 by 400 pixels.
  */
 public JInternalFrame init()
  {  
    JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
    iframe.setSize(700, 400);
    iframe.setVisible(true);   
    return iframe;
  }
    
    
    void reactantsList_mouseClicked(MouseEvent event)
    {      
      showReaction(event);
    }   
    
    /**
     * Swing reports the first click of a double click with a count of 1. On a catalyst row, a
     * double click therefore opens the compound first and then the reaction.
     */
    void showReaction(MouseEvent event)
  {
    if (event.getClickCount() == 2)
    {
      JList source = (JList)event.getSource();
      int index = source.locationToIndex(event.getPoint());
      // locationToIndex gives -1 for an empty list, and this check skips that case.
      if (index >= 0)
      {

          Reaction r = rs.getReaction(index); 
          JInternalFrame iframe = init();
          iframe.setLocation(110,110);          
          FenlaVio.desktop.add(iframe);       
          Viewable.openView(r, iframe.getContentPane());         
               
          // Selecting the new frame brings it to the front; a veto is shown in an error dialog
          // rather than thrown.
          try { iframe.setSelected(true); 
          } catch (PropertyVetoException e) { 
              new ExceptionDialog(e).setVisible(true); }
      }
    }
        if (event.getClickCount() == 1)
    {
      JList source = (JList)event.getSource();
      int index = source.locationToIndex(event.getPoint());
      // The upper bound matters because cl can be shorter than the list, or empty.
      if (index >= 0 && index < cl.size())
      {

          Compound c = cl.getCompound(index);
          JInternalFrame iframe = init();
          iframe.setLocation(110,110);
          FenlaVio.desktop.add(iframe);       
          Viewable.openView(c, iframe.getContentPane());         
               
          try { iframe.setSelected(true); 
          } catch (PropertyVetoException e) { 
          new ExceptionDialog(e).setVisible(true); }
      }
    }
  }    
 }
}
