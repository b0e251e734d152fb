/*
 * An internal frame for finding reaction paths from a source compound to a target compound within
 * a maximum depth. Search builds a PathFinder through PathFinderQueryFactory and puts the
 * ReactionList it returns into a ControlPanel in the lower half of a split pane. It also copies
 * that list into paintList, which Paint Path passes to CPaintReaction. The two compound buttons
 * store "source" or "target" in the static event string, load every compound into
 * compoundListModel and open a PathLookupDialog that refers back to this frame. Because event is
 * static, every instance shares it.
 */
package fenlavio.ui.query.pathFinder;

import fenlavio.data.AbstractFactory.PathFinderQueryFac;
import fenlavio.data.Interface.PathFinder;
import fenlavio.data.factory.PathFinderQueryFactory;
import fenlavio.data.list.ReactionList;
import fenlavio.data.list.StringList;
import fenlavio.ui.Graph.CPaintReaction;
import fenlavio.ui.query.reactionQuery.ControlPanel;

import com.kb.elsa.BasicListModel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

/**View class for reaction path query module.
 */

public class ReactionPathQueryView extends JInternalFrame
{
	// default height and width of the internal frame
	final int X = 430;
    /**
     * Initial frame size passed to setSize.
     */
    final int Y = 340;

  	boolean cumulativeSearch = false;
	static String getTargetButtonORgetSourceButton="";
	/**
	 * Holds "shortpath", "source" or "target" depending on the last button used; being static, it
	 * can be read through getEvent without an instance.
	 */
	static String event ="";
	ArrayList compoundList = new ArrayList();
	private ReactionList paintList = new ReactionList();
  	/**
  	 * Keeps growing with each search, while paintList is cleared at the start of each search.
  	 */
  	private ReactionList reactionList = new ReactionList();
	int index2 = 2;

    JButton clearButton;
    JButton searchButton;
	JButton getSourceButton;
	JButton getTargetButton;
	JButton visualiseButton;
	
	/**
	 * Filled by setAllCompounds and shown in the lookup dialog.
	 */
	BasicListModel compoundListModel = new BasicListModel();
	List resultsList = new ArrayList();
	JPanel resultPanel = new JPanel();
	PathFinder pf;

	JCheckBox shortestOnlyBox;
	
	
	public JTextField sourceField;
	public JTextField targetField;
	public JTextField maxDepthField;

    public ReactionPathQueryView() 
    {
		//Labels
    	JLabel sourceLabel = new JLabel ("Source compound");
    	JLabel targetLabel = new JLabel ("Target compound");
    	JLabel maxDepthLabel = new JLabel ("Maximum depth");
		
		//TextFields
		sourceField = new JTextField(15);    	
	    targetField = new JTextField(15);
	    // Default depth of 5; Search parses this text as an int.
	    maxDepthField = new JTextField("5", 4);
		
		//CheckBox
		shortestOnlyBox = new JCheckBox("Find shortest path only", false);
		
		//Buttons
        getSourceButton = new JButton("name of compound");
		getTargetButton = new JButton("name of compound");

		//internal frame settings
		setMaximizable(true);
		setResizable(true);
		setClosable(true);
		setIconifiable(true); 
		
        getContentPane().setLayout(new BorderLayout(0,0));
        setSize(X,Y);
		setTitle("Reaction Path Query");
		
		
		
        //Layout
        
        getContentPane().setLayout(new GridBagLayout());
        JPanel upperPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
    	GridBagConstraints c = new GridBagConstraints();
        upperPanel.setLayout(gridbag);

			// The one constraints object c is reused for every cell, so each property is set again
			// before each add. Rows 0 and 1 hold label, field and button; row 2 holds depth and
			// checkbox; row 3 holds the buttons across four columns.
			c.weightx = 0.0;
    		c.weighty = 0.0;
    		c.gridx = 0;
    		c.gridy = 0;
    		c.gridheight = 1;				//...size
        	c.gridwidth = 1;
    		c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.NONE;
			upperPanel.add(sourceLabel, c); 
        	
			// Only the text fields get weightx 1, so they take the extra width.
			c.weightx = 1.0;
    		c.gridx = 1;
    		c.gridy = 0;
    		c.gridheight = 1;
        	c.gridwidth = 2;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.HORIZONTAL;
            upperPanel.add(sourceField, c);
            
			// weightx goes back to 0 because c carries values over to the next add.
			c.weightx = 0.0;
    		c.gridx = 3;
    		c.gridy = 0;
    		c.gridheight = 1;
        	c.gridwidth = 1;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.NONE;
            upperPanel.add(getSourceButton, c);
			
			c.gridx = 0;
    		c.gridy = 1;
    		c.gridheight = 1;
        	c.gridwidth = 1;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.NONE;
            upperPanel.add(targetLabel, c);
			
            c.weightx = 1.0;
			c.gridx = 1;
    		c.gridy = 1;
    		c.gridheight = 1;
        	c.gridwidth = 2;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.HORIZONTAL;
            upperPanel.add(targetField, c);
            
			c.weightx = 0.0;
    		c.gridx = 3;
    		c.gridy = 1;
    		c.gridheight = 1;
        	c.gridwidth = 1;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.NONE;
            upperPanel.add(getTargetButton, c);
			
			c.gridx = 0;
    		c.gridy = 2;
    		c.gridheight = 1;
        	c.gridwidth = 1;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.NONE;
            upperPanel.add(maxDepthLabel, c);
			
			c.gridx = 1;
    		c.gridy = 2;
    		c.gridheight = 1;
        	c.gridwidth = 1;
			c.anchor = GridBagConstraints.NORTHWEST;
	    	c.fill = GridBagConstraints.NONE;
            upperPanel.add(maxDepthField, c);
			
        	c.gridx = 2;
    		c.gridy = 2;
    		c.gridheight = 1;
        	c.gridwidth = 2;
			c.anchor = GridBagConstraints.NORTHEAST;
	    	c.fill = GridBagConstraints.NONE;
            upperPanel.add(shortestOnlyBox, c);
			
        	c.gridx = 0;
    		c.gridy = 3;
    		c.gridheight = 1;
        	c.gridwidth = 4;
    		c.weightx = 1.0;						
        	c.weighty = 0.0;						
			c.anchor = GridBagConstraints.NORTHWEST;
	
	    	JPanel controlPanel = new JPanel();
			
            clearButton = new JButton("Clear");
            searchButton = new JButton("Search");
			visualiseButton = new JButton ("Paint Path");
			
			controlPanel.add(clearButton);
			controlPanel.add(searchButton);
			controlPanel.add(visualiseButton);
			upperPanel.add(controlPanel, c);

			
			// Upper panel holds the inputs and lower panel holds the results. The true argument
			// redraws while the divider is dragged.
			JSplitPane splitPane =
                new JSplitPane(JSplitPane.VERTICAL_SPLIT,true, upperPanel, resultPanel);

    		splitPane.setDividerLocation(153);
	    	splitPane.setDividerSize(4);
			
			
			// The content pane has a single cell with both weights 1, so the split pane fills the
			// frame.
			c.fill = GridBagConstraints.BOTH;
            c.gridx = 0;
    		c.gridy = 0;
    		c.gridwidth = 1;
    		c.gridheight = 1;
    		c.weighty = 1.0;
    		c.weightx = 1.0;
            getContentPane().add(splitPane,c);
			
		
        //{{REGISTER_LISTENERS
			SymAction lSymAction = new SymAction();
			clearButton.addActionListener(lSymAction);
			searchButton.addActionListener(lSymAction);
			getSourceButton.addActionListener(lSymAction);
			getTargetButton.addActionListener(lSymAction);
			visualiseButton.addActionListener(lSymAction);
        //}}
    }

    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == clearButton)
			{
                clearButton_actionPerformed(event);
			}

			else if (object == searchButton)
			{
                searchButton_actionPerformed(event);
			}
			else if(object == getSourceButton)
			{
                getSourceButton_actionPerformed(event);
			}
			else if(object == getTargetButton)
			{
                getTargetButton_actionPerformed(event);
			}
			else if(object == visualiseButton)
			{
                visualiseButton_actionPerformed(event);
			}
		}

        public void clearButton_actionPerformed(ActionEvent event) {
	 		// Leaves maxDepthField and paintList as they are, so Paint Path still uses the last
	 		// search.
	 		resultPanel.removeAll();
			sourceField.setText("");
			targetField.setText("");
			resultPanel.repaint();
		}
		
		public void searchButton_actionPerformed(ActionEvent event) {
			setEvent("shortpath");
			String sourceName = sourceField.getText();
			String targetName = targetField.getText();
			// Non-integer text makes parseInt throw NumberFormatException; nothing here catches
			// it, so the search does not run.
			int maxDepth = Integer.parseInt(maxDepthField.getText());
			showShortestPath(sourceName, targetName, maxDepth);
		}

        public void getSourceButton_actionPerformed(ActionEvent event){
			// Records which field the lookup dialog was opened for before it is shown.
			setEvent("source");
			showAllCompound();
		}

        public void getTargetButton_actionPerformed(ActionEvent event){
			setEvent("target");
			showAllCompound();
		}
		
		public void visualiseButton_actionPerformed(ActionEvent event){
			Object data = null;
			// Uses paintList from the most recent search.
			CPaintReaction reactionPaint = new CPaintReaction(paintList,index2);
		}
		
        public void showAllCompound()
        {
			
			// The compound list is reloaded every time a lookup is opened.
			setAllCompounds();
            PathLookupDialog lookupDialog = new PathLookupDialog();
			// The dialog gets this frame, and the static event tells which of the two buttons
			// opened it.
			lookupDialog.view = ReactionPathQueryView.this;
			lookupDialog.setLookupListModel(compoundListModel);
            lookupDialog.setVisible(true);
        }
    }
	
    public void setAllCompounds()
    {
		// A new factory and PathFinder are created on each call, replacing pf.
		PathFinderQueryFac pfq = new PathFinderQueryFactory();
		pf = pfq.createPathFinderQuery();
        compoundListModel.removeAllElements();
		StringList list = pf.getAllCompounds();
		Iterator it = list.iterator();
		compoundListModel.removeAllElements();
		while(it.hasNext())
			compoundListModel.addElement(it.next());        
    }
    
	public void showShortestPath(String source, String target, int maxDepth) 
	{
		
		// Old results are removed before the new ControlPanel is added, and updateUI refreshes the
		// panel.
		resultPanel.removeAll();
		PathFinderQueryFac pfq = new PathFinderQueryFactory();
		pf = pfq.createPathFinderQuery();
		ReactionList rl = pf.getShortPath(source, target, maxDepth);
		ControlPanel controlPanel = new ControlPanel(rl);
        resultPanel.add(controlPanel.getResult());
		resultPanel.updateUI();
		
		// paintList is cleared so only this search gets painted; reactionList is not cleared and
		// keeps every search.
		paintList.clear();
		controlPanel.getReactionList();
		for(int i=0; i<rl.size(); i++){
			reactionList.add(rl.get(i));
			paintList.add(rl.get(i));
		}
		
    }
	
	public static void setEvent(String newEvent)
	{
		event = newEvent;
	}
	public static String getEvent()
	{
		return event;
	}
}
