/*
 * Builds an internal frame where the user fills query tables for compounds acting as catalysts,
 * activators or inhibitors, then searches for matching reactions. Four query panels from a
 * QueryPanel sit above a button row, and a split pane puts the results below them. Search reads
 * the table chosen by QueryPanel's current event, or else the catalyst table if the table listener
 * saw it change last. It hands the names to a ControlPanel, whose result list fills the lower
 * pane. Reactions from every search pile up in reactionList, and the cumulative button shows them
 * again as one list.
 */
package fenlavio.ui.query.CCaQuery;

import fenlavio.data.list.ReactionList;
import fenlavio.ui.query.reactionQuery.QueryTable;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class CompoundAsCatalystView extends JInternalFrame{
  public QueryTable compoundasCatalyst;
  public QueryTable aktivatorTable;
  public QueryTable inhibitorsTable;
  /**
   * Name of the query table whose model changed last, as set by MTableListener; searchButton falls
   * back on it when the current event matches none of its three cases.
   */
  private String tableName = "";
  final int X = 430;
  final int Y = 340;
  JButton clearButton;
  JButton searchButton; 
  JButton cumulativeSearchButton;
  List resultsList = new ArrayList();  
  DefaultListModel resultsListModel = new DefaultListModel();
  boolean cumulativeSearch = false;
  
  JPanel resultPanel = new JPanel();  
  QueryPanel pane = new QueryPanel();
  private MTableListener tableListener;
  /**
   * Every reaction found by any search, in the order found. Searches only append to it and the
   * clear button leaves it alone, so the cumulative search shows all results since the frame
   * opened.
   */
  ReactionList reactionList = new ReactionList();
  
  public CompoundAsCatalystView() {
    setMaximizable(true);
    setResizable(true);
    setClosable(true);
    setIconifiable(true);    
    getContentPane().setLayout(new BorderLayout(0,0));
    setSize(X,Y);
    setTitle("Reaction Query");
       
    getContentPane().setLayout(new GridBagLayout());
    JPanel upperPanel = new JPanel();            
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    
    upperPanel.setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0; 
    c.weighty = 0.5;   
    c.gridy = 0;
    c.gridx = 0;
    
    // Each query panel spans five grid rows, so the four panels form a two-by-two block at rows 0
    // and 5 of columns 0 and 1.
    c.gridheight = 5;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.BOTH;
    upperPanel.add(pane.catalystQueryPanel(),c);
    
    c.gridx = 1;
    c.gridy = 0;
    upperPanel.add(pane.activatorQueryPanel(),c);
    
    c.gridx = 0;
    c.gridy = 5;
    upperPanel.add(pane.inhibitorsQueryPanel(),c);
    
    c.gridx = 1;
    c.gridy = 5;  
    upperPanel.add(pane.coFactorQueryPanel(),c);
    
    c.gridx = 0;
    c.gridy = 10;      
    c.gridx = 0;
    c.gridy = 15;       
    c.gridheight = 1;
    c.gridwidth = 2;
    c.weightx = 1.0; 
    // Zero vertical weight keeps the button row at its preferred height and gives the spare space
    // to the query panels. A gridwidth of 2 stretches the row under both columns.
    c.weighty = 0.0;    
    c.anchor = GridBagConstraints.NORTHWEST;        
    JPanel controlPanel = new JPanel();           
    clearButton = new JButton("Clear");
    searchButton = new JButton("Search");
    cumulativeSearchButton = new JButton("cumulative Search");       
    controlPanel.add(clearButton);
    controlPanel.add(searchButton);
    controlPanel.add(cumulativeSearchButton); 
    upperPanel.add(controlPanel, c);
    TitledBorder resultsBorder = new TitledBorder("");
    resultsBorder.setTitle("Reactions (pathways in bold)");  
    resultPanel.setLayout(new BorderLayout());      
    // Continuous layout resizes both halves live while the divider is dragged; the divider starts
    // 306 pixels down.
    JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, upperPanel, resultPanel);
    splitPane.setDividerLocation(306);
    splitPane.setDividerSize(4);      
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weighty = 1.0;
    c.weightx = 1.0;
    getContentPane().add(splitPane, c);      
       
    SymAction lSymAction = new SymAction();
    clearButton.addActionListener(lSymAction);
    searchButton.addActionListener(lSymAction);           
    cumulativeSearchButton.addActionListener(lSymAction);  
    
    // The fields alias tables that QueryPanel holds statically, and the listener below is attached
    // to the models those tables have at this moment.
    compoundasCatalyst = QueryPanel.compoundasCatalystTable;
    aktivatorTable = QueryPanel.tableOfActivator;
    inhibitorsTable = QueryPanel.tableOfInhibitors;

    tableListener = new MTableListener();
    compoundasCatalyst.getModel().addTableModelListener(tableListener);
    aktivatorTable.getModel().addTableModelListener(tableListener);
    inhibitorsTable.getModel().addTableModelListener(tableListener);
  }

  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == clearButton)
        clearButton_actionPerformed(event);
      else if (object == searchButton)
        searchButton_actionPerformed(event);
      else if (object == cumulativeSearchButton)
        cumulativeSearchButton_actionPerformed(event);
    }
  }
   
  void clearButton_actionPerformed(ActionEvent event)
  {          
      // Empties all five QueryPanel tables, including product and cofactor, and removes the shown
      // result list.
      QueryPanel.tableOfProduct.model.removeAllRows(); 
      QueryPanel.coFactortable.model.removeAllRows(); 
      QueryPanel.tableOfActivator.model.removeAllRows(); 
      QueryPanel.tableOfInhibitors.model.removeAllRows(); 
      QueryPanel.compoundasCatalystTable.model.removeAllRows(); 
      resultPanel.removeAll();
      resultPanel.updateUI();
  }   
    
  void cumulativeSearchButton_actionPerformed(ActionEvent event) 
  { 
      
       // The product table is not cleared here. The accumulated reactionList is shown instead of a
       // new query result.
       QueryPanel.coFactortable.model.removeAllRows();             
      QueryPanel.tableOfActivator.model.removeAllRows(); 
      QueryPanel.tableOfInhibitors.model.removeAllRows(); 
      QueryPanel.compoundasCatalystTable.model.removeAllRows();       
        // Keine neue Suche, nur die bereits gefundenen Reactionen
        // noch einmal durchsuchen        
        resultPanel.removeAll();   
        resultPanel.updateUI(); 
        // The ReactionList constructor copies the reactions, so later searches that append to
        // reactionList do not change this display.
        ControlPanel cPanel = new ControlPanel(reactionList);        
        resultPanel.add(cPanel.getReactions());
  }
   
  void searchButton_actionPerformed(ActionEvent event) 
  {
      
      resultPanel.removeAll();   
      resultPanel.updateUI();  
  // For the three known events the static table is read again, so a table replaced since
  // construction is still the one searched.
  if(QueryPanel.getEvent().equals("cascatalyst")){
          
          compoundasCatalyst = QueryPanel.compoundasCatalystTable;
          searchComponentInAllReaction(compoundasCatalyst);
            
      }else if(QueryPanel.getEvent().equals("activators")){
          
          aktivatorTable = QueryPanel.tableOfActivator;
          searchComponentInAllReaction(aktivatorTable);
          
      }else if(QueryPanel.getEvent().equals("inhibitors")){
        
        
         inhibitorsTable = QueryPanel.tableOfInhibitors;
          searchComponentInAllReaction(inhibitorsTable);
      }else if(tableName.equals("cascatalystTable")){
          Object data = compoundasCatalyst.getValueAt(0,0);
          if(data != null ){
             ControlPanel cPanel = new ControlPanel(data,"cascatalyst");
             resultPanel.add(cPanel.getReactions());
             ReactionList rs = cPanel.getReactionList();
             for(int i = 0; i<rs.size();i++){
                // Manual-input results are appended to the running list, just as table searches
                // are.
                reactionList.add(rs.get(i));
              }   
          }        
      }   
    
  }
  
    
  /**
   * Gathers names from every cell, row by row, runs one query for them all, shows its list and
   * appends the found reactions to reactionList. For rows {"Glucose","true"} and {"NAD",null},
   * Glucose is added and then removed at the "true" cell, so only NAD is searched.
   */
  void searchComponentInAllReaction(QueryTable datenTable)
  {  
     
      int row = datenTable.model.getRowCount();
      ArrayList cascatalytList = new ArrayList();
      TableModel m = datenTable.getModel();
      int numCols = datenTable.model.getColumnCount();
      int size = 0;      
      for (int i = 0; i < row; i++) {
         for (int j = 0; j < numCols; j++) {
            
             if(m.getValueAt(i,j) != null){
                size +=1;
                String s = m.getValueAt(i,j).toString();
                if(!s.equals("true")){
                    cascatalytList.add(new String(s));
                }else{
                    // a "true" cell drops the name collected before it in its row
                    cascatalytList.remove(m.getValueAt(i,j-1));
                    
                }
             }         
         }
      }    
      // ControlPanel checks QueryPanel.getEvent() again to pick the kind of query for these names.
      ControlPanel controlPanel = new ControlPanel(cascatalytList);     
      resultPanel.add(controlPanel.getReactions());      
      ReactionList rs = controlPanel.getReactionList();  
      for(int i = 0; i<rs.size();i++){
         reactionList.add(rs.get(i));
         
      }   
   }
  
class MTableListener implements TableModelListener
{
 /**
  * Compares the event's source with each table's current model by identity. A change in any other
  * model leaves tableName as it was.
  */
 public void tableChanged(TableModelEvent e)
 { QueryTable.QueryTableModel table = (QueryTable.QueryTableModel)e.getSource();  
   
   if (table == compoundasCatalyst.getModel()){ 
       tableName ="cascatalystTable";
   }else if (table == aktivatorTable.getModel()){
       tableName ="aktivatorTable";   
   }else if (table == inhibitorsTable.getModel()){
       tableName ="inhibitorsTable";   
   }
 }
}
  
}
