/*
 * Builds a reaction query window. The upper half holds the reactant, product and EC-number query
 * panels from a QueryPanel, plus Clear, Search and cumulative Search buttons, and the lower half
 * shows results. Search reads the three tables that QueryPanel exposes as static fields and
 * collects their picked entries into three lists through searchall. It hands those lists to a new
 * ControlPanel, shows its result and appends that panel's reactions to reactionList. Cumulative
 * Search empties the tables and shows a ControlPanel built from everything gathered in
 * reactionList since the last Clear, which empties both the tables and that list.
 */
package fenlavio.ui.query.CaPCQuery;

import fenlavio.data.list.ReactionList;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

/**
 * The three table fields are taken from QueryPanel's static fields, so any two instances read and
 * clear the same table models.
 */
public class CompoundAsParticipantView extends JInternalFrame
{
	private QueryTable  reactantTable;
	private QueryTable  productTable;
	private QueryTable  enzymeTable;
	
	/**
	 * Filled by searchall on each Search with the entries picked from the reactant, product and
	 * enzyme tables, in that order of the three lists.
	 */
	ArrayList reactantList=new ArrayList(); 
	ArrayList prouctList=new ArrayList();
	ArrayList enzymeList=new ArrayList();
	private JCheckBox  reactants;
	private JCheckBox  products;

    private String tableName = "";
    
   
    /**
     * Reactions gathered over every Search since the last Clear; Cumulative Search displays this
     * list.
     */
    ReactionList reactionList=new ReactionList();
   
    final int X=430;
    final int Y=340;
    
    //------------------- Search Pane
 
    JButton clearButton, searchButton, cumulativeSearchButton;
    List resultsList = new ArrayList();
    DefaultListModel resultsListModel = new DefaultListModel();
    boolean cumulativeSearch = false;
    JPanel resultPanel=new JPanel();
   /**
    * Supplies the three query sub-panels placed in the upper half; the tables they edit are read
    * through QueryPanel's static fields.
    */
   QueryPanel pane=new QueryPanel();
 
    public CompoundAsParticipantView()
    {
    	setMaximizable(true);
    	setResizable(true);
    	setClosable(true);
    	setIconifiable(true);
        getContentPane().setLayout(new BorderLayout(0, 0));
        setSize(X, Y);
        setTitle("Reaction Query");
        // Replaces the BorderLayout set above; the split pane is added below with GridBag
        // constraints.
        getContentPane().setLayout(new GridBagLayout());

        //-------------------------
        // Top Reaction Panel
        JPanel upperPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        upperPanel.setLayout(gridbag);
        
        c.fill=GridBagConstraints.BOTH;
		c.weightx=1.0;
		c.weighty=.5;
        c.gridy=0;
        c.gridx=0;
        // Each query panel spans five grid rows, so reactants fill rows 0-4 of column 0 and
        // products rows 0-4 of column 1, with the EC-number panel from row 5 in column 0.
        c.gridheight=5;
        c.gridwidth=1;
        c.anchor=GridBagConstraints.NORTHWEST;
        c.fill=GridBagConstraints.BOTH;
       upperPanel.add(pane.reactantQueryPanel(),c);
       c.gridx=1;
       c.gridy=0;
       upperPanel.add(pane.productQueryPanel(),c);
        
       
       c.gridx=0;
       c.gridy=5;
      
       upperPanel.add(pane.ecnumberQueryPanel(),c);
       c.gridx=1;
       c.gridy=5;
        
       JPanel rPPanel=new JPanel();
        rPPanel.setLayout(new FlowLayout());
        c.gridx=1;
        c.gridy=10;
        c.anchor=GridBagConstraints.CENTER;        
        upperPanel.add(rPPanel,c);
      
      //-----------------control panel------------------
       
        c.gridx = 0;
		// The button row sits at row 15 across both columns and takes no extra height, so resizing
		// grows only the query panels.
		c.gridy = 15;
		c.gridheight = 1;
		c.gridwidth = 2;
		c.weightx = 1.0;
		c.weighty = 0.0; // no 'filler'
		c.anchor = GridBagConstraints.NORTHWEST;
		
		JPanel controlPanel = new JPanel();
        clearButton       = new JButton("Clear");
        searchButton      = new JButton("Search");
        cumulativeSearchButton  = new JButton("cumulative Search");
        controlPanel.add(clearButton);
        controlPanel.add(searchButton);
        controlPanel.add(cumulativeSearchButton);

        upperPanel.add(controlPanel, c);

		    TitledBorder resultsBorder = new TitledBorder("");
			resultsBorder.setTitle("Reactions (pathways in bold)");
		    resultPanel.setLayout(new BorderLayout());
		 
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				true, upperPanel, resultPanel);
	// At the initial 340 px frame height this leaves only a narrow strip for results until the
	// divider is dragged.
	splitPane.setDividerLocation(306);
	splitPane.setDividerSize(4);
	c.fill=GridBagConstraints.BOTH;
	c.gridx=0;
	c.gridy=0;
	c.gridwidth=1;
	c.gridheight=1;
	c.weighty=1.0;
	c.weightx=1.0;
		getContentPane().add(splitPane, c);

        //-------- Complete the callbacks
        SymAction lSymAction = new CompoundAsParticipantView.SymAction();
        clearButton.addActionListener(lSymAction);
        searchButton.addActionListener(lSymAction);
        cumulativeSearchButton.addActionListener(lSymAction);
        reactantTable = QueryPanel.tableOfReactant ;
		productTable = QueryPanel.tableOfProduct;
		enzymeTable = QueryPanel.tableOfEcnumber;
       
    }
   
      //-----------------------
      class SymAction implements ActionListener
     {
         /**
          * Routes each press by comparing the event source with the component fields.
          */
         public void actionPerformed(ActionEvent event)
     {
             Object object = event.getSource();
             if (object == clearButton)
                 clearButton_actionPerformed(event);
             else if (object == searchButton)
                 searchButton_actionPerformed(event);
             else if (object == cumulativeSearchButton)
                 cumulativeSearchButton_actionPerformed(event);
             else if (object == reactants)
                 reactants_actionPerformed(event);
             else if (object == products)
                 products_actionPerformed(event);
         }
     }

     /**
      * Empties all three shared query tables, removes the shown result and forgets the gathered
      * reactions, so the next Cumulative Search starts from nothing.
      */
     public void clearButton_actionPerformed(ActionEvent event)
     {
     	QueryPanel.tableOfProduct.model.removeAllRows();
 		QueryPanel.tableOfEcnumber.model.removeAllRows();
 		QueryPanel.tableOfReactant.model.removeAllRows();
 		
        resultPanel.removeAll();
        reactionList.clear();
        resultPanel.repaint();
    }

     /**
      * The query tables are emptied, but reactionList is kept, and the ControlPanel is built from
      * that list rather than from the tables.
      */
     public void cumulativeSearchButton_actionPerformed(ActionEvent event)
     {
    	 QueryPanel.tableOfReactant.model.removeAllRows();
      	QueryPanel.tableOfProduct.model.removeAllRows();
      	QueryPanel.tableOfEcnumber.model.removeAllRows();
         resultPanel.repaint();
         resultPanel.removeAll();
         resultPanel.repaint();
         ControlPanel cPanel=new ControlPanel(reactionList);
         resultPanel.add(cPanel.getResult());
         // updateUI makes Swing lay out and repaint the panel so the newly added result component
         // appears.
         resultPanel.updateUI();
     }


     /**
      * Runs one query from the current table contents and adds its reactions to the gathered list.
      */
     public void searchButton_actionPerformed(ActionEvent event)
     {      resultPanel.removeAll();
            resultPanel.repaint();
            
            // Read again so the search uses whatever tables QueryPanel holds now, not those taken
            // in the constructor.
            reactantTable = QueryPanel.tableOfReactant ;
    		productTable = QueryPanel.tableOfProduct;
    		enzymeTable = QueryPanel.tableOfEcnumber;
    		
      	    searchall(reactantTable,productTable,enzymeTable);
     
     
      	  ControlPanel controlPanel=new ControlPanel(reactantList, prouctList, enzymeList);
           resultPanel.add(controlPanel.getResult());
           resultPanel.updateUI();
    	  // Appended rather than replacing, so repeated Searches build up reactionList until
    	  // Clear.
    	  ReactionList rs=controlPanel.getReactionList();
    	  for (int i=0;i<rs.size();i++)
    		  reactionList.add(rs.get(i));
    	
        }
    
     public void reactants_actionPerformed(ActionEvent event)
     {
    	
     }
     public void products_actionPerformed(ActionEvent event)
     {
    		
    	 
    	 
     }
     /**
      * Each cell that is neither null nor Boolean.FALSE is read as text. Text other than "true" is
      * added to the table's list, while "true" removes the value of the cell to its left. For
      * example, a reactant row ["ATP", Boolean.TRUE] first adds "ATP" and then removes it, whereas
      * ["ATP", Boolean.FALSE] leaves "ATP" in. The first parameter holds the reactant table; the
      * other two shadow the fields of the same names.
      */
     public void searchall(QueryTable datenTable,QueryTable productTable,QueryTable enzymeTable)
     {
    	 String s;
    	 int row=datenTable.model.getRowCount();
    	 // Cleared first so each search starts from empty lists instead of adding to the previous
    	 // search.
    	 reactantList.clear();
    	 prouctList.clear();
    	 enzymeList.clear();
     	TableModel m=datenTable.getModel();
 		int numCols= datenTable.model.getColumnCount();
 		 int size=0;
 		 for(int i=0;i<row;i++)
          	{   	  for(int j=0;j<numCols;j++) 
          	     {   
          	    	
          	    	if(m.getValueAt(i,j)!=null && !Boolean.FALSE.equals(m.getValueAt(i,j))) 
          	        {size=size+1;
          	    	 s=m.getValueAt(i,j).toString(); 
          	          
          	          // Cells are compared as strings, so a Boolean.TRUE cell and a cell holding
          	          // the text "true" both take the removal branch.
          	          if(!s.equals("true") )
          	          {   
          		        reactantList.add(new String(s));
          		        System.out.println(s);
          	           }  
                      
          	          else 
          	                
    	             {       reactantList.remove(m.getValueAt(i,j-1));
    	          }
          	        }
          	    }
          	}
          
          int r=productTable.model.getRowCount();
          TableModel mod=productTable.getModel();
  		  int col= productTable.model.getColumnCount();
  		  int laenge=0;
  		  String product;
  		 
  		  for(int i=0;i<r;i++)
         	{   	  for(int j=0;j<col;j++) 
         	     {  
         	    	
         	    	// Same rule as the reactant pass, applied to the product table.
         	    	if(mod.getValueAt(i,j)!=null && !Boolean.FALSE.equals(mod.getValueAt(i,j))) 
         	        {
         	    	    laenge=laenge+1;
         	    	    product=mod.getValueAt(i,j).toString(); 
         	          
         	       
         	          if(!product.equals("true")  )
         		      {  
         	        	   prouctList.add(new String(product));
         	        	   System.out.println(product);
         	           }  
                     
         	          else 
         	                
         	        	 { 
         	                 // List.remove(Object) drops only the first equal entry, so a value
         	                 // added twice before stays once.
         	                 prouctList.remove(mod.getValueAt(i,j-1));
         	        	 
         	             }
         	       }
         	      
         	    }
         	}
          
          int line=enzymeTable.model.getRowCount();
          TableModel t=enzymeTable.getModel();
  		  int c= enzymeTable.model.getColumnCount();
  		  int len=0;
  		  String ez;
  		 
  		  for(int i=0;i<line;i++)
         	{   	  for(int j=0;j<c;j++) 
         	     {  
         	    	
         	    	// Same rule again for the enzyme table.
         	    	if(t.getValueAt(i,j)!=null && !Boolean.FALSE.equals(t.getValueAt(i,j))) 
         	        {
         	    	    len=len+1;
         	    	    ez=t.getValueAt(i,j).toString(); 
         	          
         	       
         	          if(!ez.equals("true"))
         		      {  
         	        	   enzymeList.add(new String(ez));
         	        	   System.out.println(ez);
         	           }  
                     
         	          else 
         	                
         	        	 { 
         	                 enzymeList.remove(t.getValueAt(i,j-1));
         	        	 
         	             }
         	       }
         	      
         	    }
         	}
    }
    
      }
