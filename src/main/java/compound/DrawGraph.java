/*
 * Builds a yFiles graph around one chosen compound, adding up to three levels of "high" neighbours
 * above it and up to three levels of "under" neighbours below it, as reported by MyListModel. It
 * then lays the graph out hierarchically in its own Graph2DView. The class is also a view mode on
 * that view, so double-clicking a node opens either a detail window for that compound or a new
 * classification graph centred on it. The static vspeicher keeps the last chosen name and is
 * shared by every instance.
 */
package compound;

import fenlavio.data.Interface.Compound;
import fenlavio.data.oracle.CompoundOrcl;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.ExceptionDialog;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JInternalFrame;

import y.base.Node;
import y.layout.hierarchic.HierarchicLayouter;
import y.view.EditMode;
import y.view.Graph2D;
import y.view.Graph2DView;
import y.view.ViewMode;

/*DrawGraph creates all the links and connections of the graph.
*/

public class DrawGraph extends ViewMode implements MouseListener{
         
	public Graph2DView graph2DView = new Graph2DView();
	/**
	 * Starts as the same object the view shows. setDrawGraph can swap it, and only getDrawGraph
	 * hands it back to the view.
	 */
	public Graph2D graph2D = graph2DView.getGraph2D();
    public MyListModel model;
    /**
     * Static, so each call to getDrawGraph on any instance overwrites it. val reads it and gets
     * null until the first call.
     */
    public static String vspeicher;
         
	public DrawGraph(){
		
	
		EditMode editMode = new EditMode();


		// Creating nodes and edges is switched off so the user can move, resize and inspect nodes
		// but cannot change which compounds are linked.
		editMode.allowEdgeCreation(false);
		editMode.allowNodeCreation(false);
		editMode.allowResizeNodes(true);
		editMode.showNodeTips(true);


		graph2DView.addViewMode(editMode);
		
		// Registering this object as a second mode is what routes clicks on the view to
		// mouseClicked.
		graph2DView.addViewMode(this);
		
	}

	/**
	 * The depths up and down only act at 1, 2 and 3. The second level needs a value of at least 2,
	 * but the third needs exactly 3. So up=5 draws two levels above, and 0 or a negative value
	 * draws none.
	 */
	public Graph2D getDrawGraph(String chooseValue,int up, int down)
	{
		
			vspeicher = chooseValue;
			
			// Clears the graph left by the previous call so each call draws only the newly chosen
			// compound.
			graph2DView.getGraph2D().clear();
			graph2D.fitGraph2DView();
			
			model = new MyListModel(chooseValue);

			// Maps a compound name to its node so a compound reached along several paths is drawn
			// once. The chosen compound itself is never put in here, so a neighbour with the same
			// name gets its own node.
			Hashtable hashcomp = new Hashtable();

			/*Create recommended chemical name node*/

			Node generalNode = createNode(chooseValue);

			// Gives the chosen compound a magenta gradient that sets it apart from the light grey
			// used for every other node by createNode.
			graph2D.getRealizer(generalNode).setFillColor(Color.white);
			graph2D.getRealizer(generalNode).setFillColor2(Color.magenta);

			/***************create nearest up****************************/
	   
			Vector test = new Vector();
			test.add(model.getMyListModelHigh(chooseValue));

			if(test.size()==0)
					    ;

			else
			{

					if (up >= 1)
					{
						Vector firstLevelUp = model.getMyListModelHigh(chooseValue);
	        
						for (int i=0;i < firstLevelUp.size();i++)
						{
							String firstNameUp = (String)firstLevelUp.elementAt(i);
							Node  firstNodeUp;
		            
							/*creates node if there is no corresponding to compound in hashtable*/
							/*creates edge between found node to existing node*/
		  
							if (! hashcomp.containsKey(firstNameUp))
							{
								firstNodeUp = createNode(firstNameUp);
								hashcomp.put(firstNameUp, firstNodeUp);
								// Edges on the upward side point from the higher compound down
								// toward the chosen one. HierarchicLayouter follows edge
								// direction, so it places these levels above.
								graph2D.createEdge(firstNodeUp, generalNode);
							}
							else /*if node is already created, access hashtable*/
							{
								firstNodeUp=(Node)hashcomp.get(firstNameUp);
								// A reused node gets an edge only if that exact directed edge is
								// missing. This keeps repeated names in the lists from doubling
								// edges.
								if(graph2D.containsEdge(firstNodeUp, generalNode)==false)
									graph2D.createEdge(firstNodeUp, generalNode);
							}
		
							if (up >= 2)
							{
								Vector secondLevelUp = model.getMyListModelHigh(firstNameUp);
		  
								for (int j=0;j < secondLevelUp.size();j++)
								{
									String secondNameUp = (String)secondLevelUp.elementAt(j);
									Node secondNodeUp;
									
									if (! hashcomp.containsKey(secondNameUp))
									{
										secondNodeUp = createNode(secondNameUp);
										hashcomp.put(secondNameUp, secondNodeUp);
										graph2D.createEdge(secondNodeUp, firstNodeUp);
									}
									else
									{
										secondNodeUp=(Node)hashcomp.get(secondNameUp);
										
										if(graph2D.containsEdge(secondNodeUp, firstNodeUp)==false)
											graph2D.createEdge(secondNodeUp, firstNodeUp);
									}
								
									if (up == 3)
									{
										Vector thirdLevelUp = model.getMyListModelHigh(secondNameUp);

										for (int k=0;k < thirdLevelUp.size();k++)
										{
											String thirdNameUp = (String)thirdLevelUp.elementAt(k);
											Node thirdNodeUp;
											
											if (! hashcomp.containsKey(thirdNameUp))
											{
												thirdNodeUp = createNode(thirdNameUp);
												hashcomp.put(thirdNameUp, thirdNodeUp);
												graph2D.createEdge(thirdNodeUp, secondNodeUp);
											}
											else
											{
												thirdNodeUp=(Node)hashcomp.get(thirdNameUp);
		                        
												if(graph2D.containsEdge(thirdNodeUp, secondNodeUp)==false)
													graph2D.createEdge(thirdNodeUp, secondNodeUp);
											}
										}
									}
								}
							}
		
						}

					}



			
						/*************************create down links ****************/
				
						if (down >= 1)
						{
							// Downward edges start at the chosen node and point outward, which
							// puts these levels below it in the layout.
							Vector firstLevelDown = model.getMyListModelUnder(chooseValue);
	        
							for (int i=0;i < firstLevelDown.size();i++)
							{
								String firstNameDown = (String)firstLevelDown.elementAt(i);
								Node firstNodeDown;

								if (! hashcomp.containsKey(firstNameDown))
								{
									firstNodeDown = createNode(firstNameDown);
									hashcomp.put(firstNameDown, firstNodeDown);
									graph2D.createEdge(generalNode, firstNodeDown);
								}
								else /*if node is already created, access hashtable*/
								{
									firstNodeDown=(Node)hashcomp.get(firstNameDown);

									if(graph2D.containsEdge(generalNode, firstNodeDown)==false)
										graph2D.createEdge(generalNode, firstNodeDown);

								}
		
								if (down >= 2)
								{
									Vector secondLevelDown = model.getMyListModelUnder(firstNameDown);
		  
									for (int j=0;j < secondLevelDown.size();j++)
									{
										String secondNameDown = (String)secondLevelDown.elementAt(j);
										Node secondNodeDown;

										if (! hashcomp.containsKey(secondNameDown))
										{
											secondNodeDown = createNode(secondNameDown);
											hashcomp.put(secondNameDown, secondNodeDown);
											graph2D.createEdge(firstNodeDown, secondNodeDown);
										}
										else
										{
											secondNodeDown=(Node)hashcomp.get(secondNameDown);
								  
											if(graph2D.containsEdge(firstNodeDown, secondNodeDown)==false)
												graph2D.createEdge(firstNodeDown, secondNodeDown);
										}
										       
										if(down == 3)
										{
											Vector thirdLevelDown = model.getMyListModelUnder(secondNameDown);

											for (int k=0;k < thirdLevelDown.size();k++)
											{
												String thirdNameDown = (String)thirdLevelDown.elementAt(k);
												Node thirdNodeDown;
												
												if (! hashcomp.containsKey(thirdNameDown))
												{
													thirdNodeDown = createNode(thirdNameDown);
													hashcomp.put(thirdNameDown, thirdNodeDown);
													graph2D.createEdge(secondNodeDown, thirdNodeDown);
												}
												else
												{
													thirdNodeDown=(Node)hashcomp.get(thirdNameDown);
		                            
													if(graph2D.containsEdge(secondNodeDown, thirdNodeDown)==false)
														graph2D.createEdge(secondNodeDown, thirdNodeDown);
												}
											}
										}
									}
								}
							}
						}
			}
				
			HierarchicLayouter hl = new HierarchicLayouter();
			// The spacing values are in view coordinates: 60 between layers, and 20 between nodes
			// and between edges.
			hl.setMinimalLayerDistance(60.0);
			hl.setMinimalNodeDistance(20.0);
			hl.setMinimalEdgeDistance(20.0);
			hl.doLayout(graph2DView.getGraph2D());

			// Hands graph2D back to the view, fits the view to the graph, and keeps it fitted when
			// the window is resized.
			graph2DView.setGraph2D(graph2D);
			graph2DView.fitContent();
			graph2DView.setFitContentOnResize(true);
			graph2DView.updateView();
			System.out.println("Methode_buildGraph()");
			return graph2D;
    
	}
         
         
    /**
     * Creates a labelled light grey node and returns it, leaving the caller to add the edges. Its
     * size comes from the bounding box of the whole graph at the moment of the call, so nodes
     * created later can differ in size as the graph grows.
     */
    public Node createNode(String name){
        System.out.println("Methode_createNode");
        
        Node node = graph2D.createNode();
    	graph2D.setLabelText(node, name);
    	graph2D.setSize(node,graph2D.getBoundingBox().width,graph2D.getBoundingBox().height);
    
    	graph2D.getRealizer(node).setFillColor(Color.white);
 		graph2D.getRealizer(node).setFillColor2(Color.lightGray);

    
        return node;
    }
         
   /**
    * Replaces only the field. The view keeps showing its old graph until getDrawGraph passes this
    * one to it.
    */
   public void setDrawGraph(Graph2D graph2D){
    	System.out.println("graph2D");
        this.graph2D = graph2D;
    }
         
        
   public JInternalFrame init2()
	    {
	    // The four true arguments make the frame resizable, closable, maximizable and iconifiable.
	    JInternalFrame  iframe = new JInternalFrame(" ", true, true, true, true);
	    iframe.setSize(445,400);
	    iframe.setVisible(true);
                
	    
	    return iframe;
	    }
	/**
	 * Only double clicks act. With the meta flag set, which AWT uses for the right button, the hit
	 * node opens a compound detail frame; any other double click opens a new classification graph
	 * for it.
	 */
	public void mouseClicked(MouseEvent e)
	{	
	  
	  
 		if(e.getClickCount()==2)
 		{
 			if(e.isMetaDown())
 			{	
 			    Node v = getHitInfo(e).getHitNode();
 			    
 				if(v!=null)
 				{
 					String x = v.toString();
 					// This model is built with null and serves only to turn the node text into a
 					// compound id.
 					MyListModel mList = new MyListModel(null);
 					
 					int ident = mList.getCompoundID(x);
 		    		JInternalFrame frame = init2();
 			
 	 		    	Compound c2 = new CompoundOrcl(ident);
 	 		    	
 	 		    	frame.setLocation(70,70);
 	    			FenlaVio.desktop.add(frame);
 			
 	    			System.out.println("c2: "+ident);
 	    			Viewable.openView(c2, frame.getContentPane()); 
 	    			
 	    			try
 		    		{
 		    			// Selecting the frame can be vetoed. In that case the exception is shown
 		    			// in a dialog and the frame stays open but unselected.
 		    			frame.setSelected(true);
 		    		}
 		    		catch(PropertyVetoException e2)
 		    		{
 		        		new ExceptionDialog(e2).setVisible(true);
 		    		}
 	    			}
 			}
 			

 			else
 	 			{
 					Node v = getHitInfo(e).getHitNode();
 					if(v!=null)
 					{
 						ViewAction rq = new ViewAction(null,0,0);
 				    			    									
 						FenlaVio.desktop.add(rq);
 						// The new window draws the clicked compound with one level above and one
 						// level below, whatever depths the current graph uses.
 						rq.graphAction.getDrawGraph(v.toString(),1,1);
 				    	rq.setTitle("Compound Classification: " + v.toString());
 				    	rq.setVisible(true);
 				    	rq.pack();
 					}
 					
 				}
		
 		}
	}
	

	public String val()
	{
		return vspeicher;
	}
	/**
	 * The remaining MouseListener methods are required by the interface and do nothing here.
	 */
	public void mousePressed(MouseEvent e)
	{
			
	}     	        
	public void mouseReleased(MouseEvent e)
	{
		
	}
		
	public void mouseEntered(MouseEvent e)
	{
		
	}     
		
	public void mouseExited(MouseEvent e)
	{
		
	}
        
}
