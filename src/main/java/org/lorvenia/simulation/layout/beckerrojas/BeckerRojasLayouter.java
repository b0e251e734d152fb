/*
 * Turns a list of GraphicalReaction objects into a yFiles Graph2D, runs a PathwayLayouter on it,
 * and writes the laid-out positions and edge bend points back onto the reactions. The calls must
 * come in order: constructor, optionally setSideList, doLayout (which builds the graph, runs the
 * layouter and indexes edges by end node), then updateReactions. The Hashtables link each original
 * node ID to its copy node, and each copy edge to its original edge and reaction. A compound that
 * is both substrate and product of one reaction gets a second node with an ID of the form "Double"
 * plus a counter.
 */
package org.lorvenia.simulation.layout.beckerrojas;

import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.lorvenia.simulation.GraphicalEdge;
import org.lorvenia.simulation.GraphicalNode;
import org.lorvenia.simulation.GraphicalReaction;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.ListOfSideCompounds;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.PathwayLayouter;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.geom.YPoint;
import y.view.Graph2D;

public class BeckerRojasLayouter {

  /**
   * Created in doLayout and read later by updateReactions, updateCoordinates and makeNewNode, so
   * those methods fail with a null reference if doLayout has not run.
   */
  private PathwayLayouter layout = null;
	/**
	 * Counter for new node IDs, shared by createNodes2D and updateCoordinates so each node made by
	 * one layouter instance gets a distinct "Double" number.
	 */
	private int countNew=0;

  Graph2D graph2D = null;

  /**
   * The caller's reactions; createGraph2D, updateReactions and the edge index in doLayout all walk
   * it from the last element to the first.
   */
  private Vector reactions = new Vector();
  /**
   * Copy edge to the GraphicalReaction it was built for; the split pass uses it to tell reactions
   * apart on a shared compound node.
   */
  private Hashtable reactionKey = new Hashtable();
  /**
   * Copy edge to original edge; in a one-substrate, one-product reaction, one copy edge stands for
   * all the reaction's edges, so this keeps only the last one stored.
   */
  private Hashtable copyToOrigEdge = new Hashtable();
  private Hashtable origToCopyEdge = new Hashtable();
  /**
   * Mostly keyed by original node ID, but createGraphicalNode also stores the new GraphicalNode
   * object itself as a key, which is how the split pass looks up new compounds.
   */
  private Hashtable origToCopyNode = new Hashtable();
  private Hashtable doubleToOrigNode = new Hashtable();
	//enables split if a compound is product in one reaction and substrate in another
  private Hashtable copyNodeToReactions = new Hashtable();
  //for nodes which occur as one substrate and one product in the same reaction
  private Hashtable sameCompoundInOneReaction = new Hashtable();
  /**
   * Copy nodes made for compounds, as opposed to pseudo nodes; the layouter gets this set, and
   * membership is also how this class tells a compound copy from a pseudo copy.
   */
  private HashSet compounds = new HashSet();
  private HashSet compoundsText = new HashSet();
  /**
   * Original IDs that already have a copy node, so a compound shared by several reactions is drawn
   * once.
   */
  private HashSet nodeIds = new HashSet();
  private HashSet graphicalNodes = new HashSet();
  /**
   * Original end node to the set of original edges ending at it, filled after the layout and used
   * by updateReactions to clear bend points.
   */
  private HashMap endNodeMap = null;
  //list of side compound text with angle to restrict space for side compounds.
  private ListOfSideCompounds sideList=null;
	/**
	 * Only takes effect if called before doLayout, which otherwise puts in an empty list.
	 */
	public void setSideList(ListOfSideCompounds list){
		this.sideList=list;
	}

  public BeckerRojasLayouter(Vector preactions) {
      reactions = preactions;

      System.out.println("Becker-Rojas");
  }

  /**
   * Builds the copy graph first because the PathwayLayouter constructor needs the maps that
   * createGraph2D fills.
   */
  public void doLayout() {
      System.out.println("doLayout()");

      if (this.sideList == null) {
          this.sideList = new ListOfSideCompounds();
      }
      createGraph2D();
      layout = new PathwayLayouter(
              this.reactionKey,
              this.compounds,
              this.compoundsText,
              this.copyToOrigEdge,
              this.origToCopyNode,
              sideList);
      layout.doLayout(graph2D);
      // Groups every reaction edge by its end node; when an end node is already present, its set
      // is extended in place, so edges from several reactions end up together.
      endNodeMap = new HashMap();
      for (int i = reactions.size() - 1; i >= 0; i--) {
          GraphicalReaction currentReaction = (GraphicalReaction) reactions.elementAt(i);
          Iterator it = currentReaction.getEdges().iterator();
          while (it.hasNext()) {
              GraphicalEdge currentEdge = (GraphicalEdge) it.next();
              GraphicalNode endNode = currentEdge.getEndNode();
              HashSet edges;
              if (endNodeMap.containsKey(endNode)) {
                  edges = (HashSet) endNodeMap.get(endNode);
              } else {
                  edges = new HashSet();
              }
              edges.add(currentEdge);
              endNodeMap.put(endNode, edges);

          }
      }

  }

  public Graph2D getGraph2D() {
      return graph2D;
  }

  /**
   * Scratch vectors shared by several methods; createNodes2D overwrites help2 and helpNodes, so
   * callers must not rely on them across that call.
   */
  private Vector help = new Vector();
  private Vector pseudoNodes,substrates,products,helpNodes,help2;

	/**
	 * Classifies by sizes: 1 for one product and one substrate, 2 for one substrate with any other
	 * product count, 3 for one product with any other substrate count, 4 otherwise. For example, 2
	 * products and 3 substrates give 4, and 0 products with 1 substrate give 2.
	 */
	protected int getReactionType(Vector products, Vector substrates){
		int reactionType;
		if (products.size()==1){
			if (substrates.size()==1){
				reactionType=1;
			}
			else{
				reactionType=3;
			}
		}
		else{
			if (substrates.size()==1){
				reactionType=2;
			}
			else{
				reactionType=4;
			}
		}
		return reactionType;
	}

  /**
   * Rebuilds the copy graph from scratch, reaction by reaction, then rewires compounds that
   * createNodes2D split because they are both substrate and product in one reaction.
   */
  protected void createGraph2D() {
      graph2D = new Graph2D();
      GraphicalReaction currentReaction;
      GraphicalEdge origEdge;
      for (int i = reactions.size() - 1; i >= 0; i--) {
          currentReaction = (GraphicalReaction) reactions.elementAt(i);
          System.out.println("BeckerRojas: reaction=" + currentReaction);
          products = currentReaction.getProducts();
          // Reactions without products get no nodes or edges in the copy graph.
          if (products.size() > 0) {
              substrates = currentReaction.getSubstrates();
              // Products go in before substrates, so when a substrate is seen, its reaction is
              // already recorded for a compound that is also a product here, and createNodes2D can
              // detect the overlap.
              createNodes2D(products, true, currentReaction,false);
              createNodes2D(substrates, true, currentReaction,true);
              pseudoNodes = currentReaction.getPseudoNodes();
              // Index 0 is the pseudo node on the substrate side and index 1 the one on the
              // product side, judging by how the cases below connect them.
              GraphicalNode node1 = (GraphicalNode) pseudoNodes.elementAt(0);
              GraphicalNode node2 = (GraphicalNode) pseudoNodes.elementAt(1);
              Edge edge;
							int reactionType=getReactionType(products,substrates);
              switch (reactionType) {
                  case 1: //1 substrate,1 product

                      System.out.println("\nBeckerRojas: only one substrate and one product");

                      // No pseudo node is drawn; both pseudo IDs are aliased to the product and
                      // substrate copies so later ID lookups still find a node.
                      origToCopyNode.put(node2.getID(), origToCopyNode.get(((GraphicalNode) products.elementAt(0)).getID()));
                      origToCopyNode.put(node1.getID(), origToCopyNode.get(((GraphicalNode) substrates.elementAt(0)).getID()));
                      // A single straight edge from substrate to product stands in for every
                      // original edge of the reaction, and each of them maps to it.
                      edge = graph2D.createEdge((Node) origToCopyNode.get(((GraphicalNode) substrates.elementAt(0)).getID()), (Node) origToCopyNode.get(((GraphicalNode) products.elementAt(0)).getID()));
                      Iterator it = currentReaction.getEdges().iterator();
                      while (it.hasNext()) {
                          origEdge = (GraphicalEdge) it.next();
                          System.out.println("BeckerRojas: case 1: create edge:  origEdge=" + origEdge);
                          copyToOrigEdge.put(edge, origEdge);
                          origToCopyEdge.put(origEdge, edge);
                      }
                      System.out.println("BeckerRojas: copyEdge=" + edge + "\n");
                      reactionKey.put(edge, currentReaction);
                      break;
                  case 2:

                      System.out.println("\nBeckerRojas: only one substrate");
                      // Only node2 gets a copy, labelled with its ID, and node1's ID is aliased to
                      // it, so both pseudo nodes share one point in the copy graph.
                      help.clear();
                      help.addElement(node2);
                      createNodes2D(help, false, currentReaction,false);
                      origToCopyNode.put(node1.getID(), origToCopyNode.get(node2.getID()));
                      it = currentReaction.getEdges().iterator();
                      while (it.hasNext()) {
                          origEdge = (GraphicalEdge) it.next();
                          System.out.println("BeckerRojas: case 2: create edge:  origEdge=" + origEdge);
                          Node node1M, node2M;
                          // Edges out of node1 are dropped, since node1 and node2 are now the same
                          // copy node.
                          if (origEdge.getStartNode().getID() == node1.getID()) {
                              node1M = null;
                              node2M = null;
                          } else if (origEdge.getEndNode().getID() == node2.getID()) {
                              node1M = (Node) origToCopyNode.get(node2.getID());
                              node2M = (Node) origToCopyNode.get(origEdge.getStartNode().getID());
                          } else {
                              node1M = (Node) origToCopyNode.get(origEdge.getStartNode().getID());
                              node2M = (Node) origToCopyNode.get(origEdge.getEndNode().getID());
                          }
                          if (node1M != null) {
                              edge = graph2D.createEdge(node1M, node2M);
                              System.out.println("BeckerRojas: copyEdge=" + edge + "\n");
                              copyToOrigEdge.put(edge, origEdge);
                              origToCopyEdge.put(origEdge, edge);

                              reactionKey.put(edge, currentReaction);
                          }
                      }
                      break;
                  case 3:

                      System.out.println("\nBeckerRojas: only one product");

                      // Mirror of case 2: node1 gets the copy and node2 is aliased to it.
                      help.clear();
                      help.addElement(node1);
                      createNodes2D(help, false, currentReaction,false);
                      origToCopyNode.put(node2.getID(), origToCopyNode.get(node1.getID()));
                      it = currentReaction.getEdges().iterator();
                      while (it.hasNext()) {
                          origEdge = (GraphicalEdge) it.next();
                          System.out.println("BeckerRojas: case 3: create edge:  origEdge=" + origEdge);
                          Node node1M, node2M;
                          if (origEdge.getEndNode().getID() == node2.getID()) {
                              Node node3 = (Node) origToCopyNode.get(origEdge.getStartNode().getID());
                              // An edge into node2 from a compound is reversed to run from the
                              // pseudo copy to that compound; one whose start is not a compound
                              // copy (node1 itself) is skipped.
                              if (compounds.contains(node3)) {
                                  System.out.println("ps2 -> prod");

                                  node1M = (Node) origToCopyNode.get(node1.getID());
                                  node2M = (Node) origToCopyNode.get(origEdge.getStartNode().getID());
                              } else {
                                  System.out.println("ps1 -> ps2");
                                  node1M = null;
                                  node2M = null;
                              }
                          } else {
                              System.out.println("sub -> ps1");
                              node1M = (Node) origToCopyNode.get(origEdge.getStartNode().getID());
                              node2M = (Node) origToCopyNode.get(origEdge.getEndNode().getID());
                          }
                          if (node1M != null) {
                              edge = graph2D.createEdge(node1M, node2M);
                              System.out.println("BeckerRojas: copyEdge=" + edge + "\n");
                              copyToOrigEdge.put(edge, origEdge);
                              origToCopyEdge.put(origEdge, edge);
                              reactionKey.put(edge, currentReaction);
                          }
                      }
                      break;
                  case 4: //substrates and products
                      System.out.println("\nBeckerRojas: substrates and products");
                      // Both pseudo nodes get their own copy nodes here, unlike cases 1 to 3.
                      createNodes2D(pseudoNodes, false, currentReaction,false);
                      it = currentReaction.getEdges().iterator();
                      while (it.hasNext()) {
                          origEdge = (GraphicalEdge) it.next();
                          System.out.println("BeckerRojas: case 4: create edge:  origEdge=" + origEdge);
                          GraphicalNode start, end;
                          // An edge that starts at a product is stored in reverse, so the product
                          // becomes the target of its copy edge.
                          if (products.contains(origEdge.getStartNode())) {
                              System.out.println("switch edge=" + origEdge);
                              start = origEdge.getEndNode();
                              end = origEdge.getStartNode();
                          } else {
                              System.out.println("edge=" + origEdge);
                              start = origEdge.getStartNode();
                              end = origEdge.getEndNode();
                          }
                          Node node1M = (Node) origToCopyNode.get(start.getID());
                          Node node2M = (Node) origToCopyNode.get(end.getID());

                          edge = graph2D.createEdge(node1M, node2M);
                          System.out.println("BeckerRojas: copyEdge=" + edge + "\n");
                          copyToOrigEdge.put(edge, origEdge);
                          origToCopyEdge.put(origEdge, edge);
                          reactionKey.put(edge, currentReaction);
                      }
                      break;
              }

              System.out.println("BeckerRojas: origToCopyNode hashtable:\n" + origToCopyNode + "\n");
          }
          System.out.println("Reaction finished");
      } //reactions
      System.out.println("all reactions converted");
      // Second pass over split compounds: in-edges of the original compound copy that belong to
      // another reaction are moved onto the new copy node.
      if (sameCompoundInOneReaction.size() > 0) {
          Enumeration e = sameCompoundInOneReaction.keys();
          while (e.hasMoreElements()) {
              GraphicalNode compound = (GraphicalNode) e.nextElement();
              Node copyNode = (Node) origToCopyNode.get(compound.getID());
              GraphicalNode newCompound = (GraphicalNode) sameCompoundInOneReaction.get(compound);
              // Looked up by the node object, not its ID, which matches the key
              // createGraphicalNode stored.
              Node newCopyNode = (Node) origToCopyNode.get(newCompound);
              // The new copy node's first outgoing edge identifies the reaction that owns the
              // split; if that edge is in no reaction, nothing is moved.
              GraphicalReaction reaction = (GraphicalReaction) reactionKey.get(newCopyNode.firstOutEdge());
              System.out.println("compound=" + compound + " copy=" + copyNode + " reaction=" + reaction);
              if (reaction != null) {
                  EdgeCursor ec = copyNode.inEdges();
                  ec.toFirst();
                  while (ec.ok()) {
                      currentReaction = (GraphicalReaction) reactionKey.get(ec.edge());
                      // In-edges of the same reaction stay on the original copy.
                      if (currentReaction != reaction) {
                          // The new edge runs from the new copy node to the old edge's source; the
                          // original edge's start, the reaction's product list and the maps are
                          // switched to the new compound before the old edge is removed.
                          Edge newEdge = graph2D.createEdge(newCopyNode, ec.edge().source());
                          origEdge = (GraphicalEdge) copyToOrigEdge.get(ec.edge());
                          origEdge.setStartNode(newCompound);
                          copyToOrigEdge.put(newEdge, origEdge);
                          origToCopyEdge.put(origEdge, newEdge);
                          reactionKey.put(newEdge, currentReaction);
                          products = currentReaction.getProducts();
                          for (int i = products.size() - 1; i >= 0; i--) {
                              if (((GraphicalNode) products.elementAt(i)).getID() == compound.getID()) {
                                  products.set(i, newCompound);
                              }
                          }
                          currentReaction.setProducts(products);
                          System.out.println("\t new products=" + products + "\n new reaction=" + reaction);
                          graph2D.removeEdge(ec.edge());
                      }
                      ec.next();
                  }
              }
          }
      }
      System.out.println("vor layout reactions\n" + reactions);

  }

  /**
   * Copies position and size from the original node; compounds are labelled with their name and
   * start a reaction set holding only the current reaction, while pseudo nodes are labelled with
   * their ID.
   */
  private Node makeNode(GraphicalNode node, boolean isCompound, GraphicalReaction currentReaction) {
      Node copyNode = graph2D.createNode();
      graph2D.setLocation(copyNode, node.getX(), node.getY());
      graph2D.setSize(copyNode, node.getWidth(), node.getHeight());
      if (isCompound) {
          graph2D.setLabelText(copyNode, node.getName());

          compounds.add(copyNode);
          compoundsText.add(node.getName());
//useful for split
          HashSet reactionSet = new HashSet();
          reactionSet.add(currentReaction);
          copyNodeToReactions.put(copyNode, reactionSet);
      } else {
          graph2D.setLabelText(copyNode, node.getID());
      }
      return copyNode;
  }

  /**
   * Adds copy nodes for IDs not yet seen. For a seen ID, substrate calls update that compound's
   * reaction set, and product or pseudo calls change nothing.
   */
  public void createNodes2D(Vector nodes, boolean isCompound, GraphicalReaction currentReaction,boolean isSubstrate) {
      System.out.println("BeckerRojas: createNodes2D: nodes=" + nodes + "\n reaction=" + currentReaction);
      GraphicalNode node;
      Node copyNode;
      for (int j = nodes.size() - 1; j >= 0; j--) {
          node = (GraphicalNode) nodes.elementAt(j);
          System.out.println("BeckerRojas: origNode=" + node);
          if (nodeIds.contains(node.getID()) == false) {
              copyNode = makeNode(node, isCompound, currentReaction);

              origToCopyNode.put(node.getID(), copyNode);
              nodeIds.add(node.getID());
          } 
					else {
						//important for split
						//compounds which occur as substrates and products are treated differently
              if (isSubstrate) {
                  // The set holds the reactions already linked to this compound's copy.
                  HashSet reactionSet = (HashSet) copyNodeToReactions.get(origToCopyNode.get(node.getID()));
                  // The set already holds this reaction only if the same compound went in as one
                  // of its products, so the substrate side needs its own node.
                  if (reactionSet.contains(currentReaction)) {
     GraphicalNode pseudoNode;
              
                      help2 = currentReaction.getPseudoNodes();
                      helpNodes = currentReaction.getProducts();
                      pseudoNode = (GraphicalNode) help2.elementAt(0);

                      for (int i = helpNodes.size() - 1; i >= 0; i--) {
                          if (((GraphicalNode) helpNodes.elementAt(i)).getID() == node.getID()) {
                              copyNode = makeNode(node, isCompound, currentReaction);
                              // Only edges from this compound to pseudo node 0 are moved to the
                              // new node; its other edges in the reaction keep the original start.
                              HashSet edges = currentReaction.getEdgesWithStartPoint(node);
                              String id = node.getID();
                              GraphicalNode origSub = node;
                              countNew++;
                              System.out.println("old substrate=" + node);
                              // For example, if countNew was 2, the new substrate gets ID
                              // "Double3", keeps the compound's name and takes the new copy node's
                              // geometry.
                              node = createGraphicalNode(copyNode, countNew, node.getName());

                              System.out.println("new substrate=" + node);
                              origToCopyNode.put(node.getID(), copyNode);
                              nodeIds.add(node.getID());
                              // Records original compound to new node, for the rewiring pass at
                              // the end of createGraph2D.
                              sameCompoundInOneReaction.put(origSub, node);
                              Iterator it = edges.iterator();
                              while (it.hasNext()) {
                                  GraphicalEdge edge = (GraphicalEdge) it.next();
                                  System.out.println("edge for new StartNode=" + edge);
                                  if (edge.getEndNode() == pseudoNode) {
                                      edge.setStartNode(node);
                                  }
                              }
                              // Substrate entries matching the old ID are replaced, so later
                              // passes see the new node as this reaction's substrate.
                              help2 = currentReaction.getSubstrates();
                              for (int k = help2.size() - 1; k >= 0; k--) {
                                  if (((GraphicalNode) help2.elementAt(k)).getID() == id) {
                                      help2.set(k, node);
                                  }
                              }
                              currentReaction.setSubstrates(help2);
                          }
                      }
              }
                  else {
                      // First use of this compound as a substrate of this reaction; it is added to
                      // the set so a later product/substrate clash can be seen.
                      reactionSet.add(currentReaction);
                      copyNodeToReactions.put(origToCopyNode.get(node.getID()), reactionSet);
              }
          }
      }
  }
  }

  /**
   * Interpolates between the two node centres and returns the top-left corner of a box of the
   * given size centred there. Example: centres (5,5) and (35,5), position 0.5, width 4 and height
   * 4 give centre (20,5) and result (18,3).
   */
  protected Point2D.Double calculateCoordinates(GraphicalNode node1, GraphicalNode node2, double position, double width, double height) {
      System.out.println("node1: " + node1 + "\nnode2: " + node2 + "\nposition=" + position);
      double x1 = node1.getX() + node1.getWidth() / 2.0;
      double y1 = node1.getY() + node1.getHeight() / 2.0;
      double x2 = node2.getX() + node2.getWidth() / 2.0;
      double y2 = node2.getY() + node2.getHeight() / 2.0;
      System.out.println("centerX1=" + x1 + " centerY1=" + y1 + " centerX2=" + x2 + " centerY2=" + y2);
      double centerX = x1 + position * (x2 - x1);
      double centerY = y1 + position * (y2 - y1);
      return new Point2D.Double(centerX - width / 2, centerY - height / 2);
  }

  /**
   * Must run after doLayout, since it reads the copy graph, the layouter and endNodeMap; real
   * nodes are updated before pseudo nodes are placed relative to them.
   */
  public void updateReactions() {
      System.out.println("old Reactions: \n" + reactions);
      // Products and substrates may be replaced in their vectors by updateCoordinates, but their
      // counts stay the same, so the type computed below matches the one used to build the graph.
      for (int i = reactions.size() - 1; i >= 0; i--) {
          GraphicalReaction currentReaction = (GraphicalReaction) reactions.elementAt(i);
          pseudoNodes = currentReaction.getPseudoNodes();
          GraphicalNode node1 = (GraphicalNode) pseudoNodes.elementAt(0);
          GraphicalNode node2 = (GraphicalNode) pseudoNodes.elementAt(1);
          Point2D.Double point;
          products = currentReaction.getProducts();
          substrates = currentReaction.getSubstrates();
          System.out.println("products=" + products);
          System.out.println("subsrates=" + substrates);
          //products
          System.out.println("update products");
          updateCoordinates(currentReaction, products, false);
          System.out.println("update substrates");
          updateCoordinates(currentReaction, substrates, true);
          switch (getReactionType(products, substrates)) {
              case 1: //one substrate, one product

                  System.out.println("type 1 node1=" + node1 + " node2=" + node2);

                  // Since no pseudo copies exist for this type, the two pseudo nodes are placed at
                  // about one third and two thirds of the way from substrate to product.
                  point = calculateCoordinates((GraphicalNode) substrates.elementAt(0), (GraphicalNode) products.elementAt(0), 0.3333333432674408, node1.getWidth(), node1.getHeight());

                  node1.setX(point.getX());
                  node1.setY(point.getY());
                  // Old bend points on edges touching the moved pseudo nodes would no longer fit
                  // their new positions, so they are cleared.
                  deleteEdgeBasePoints(currentReaction.getEdgesWithStartPoint(node1));
                  deleteEdgeBasePoints((HashSet) endNodeMap.get(node1));
                  point = calculateCoordinates((GraphicalNode) substrates.elementAt(0), (GraphicalNode) products.elementAt(0), 0.6666666865348816, node2.getWidth(), node2.getHeight());
                  node2.setX(point.getX());
                  node2.setY(point.getY());
                  deleteEdgeBasePoints((HashSet) endNodeMap.get(node2));

                  break;

              case 2: //one substrate

                  System.out.println("type 2: node1=" + node1);

                  // node2 had a copy node, so it takes its laid-out position, and node1, aliased
                  // to it, is placed halfway between the substrate and node2.
                  help.clear();
                  help.add(node2);
                  updateCoordinates(currentReaction, help, false);
                  point = calculateCoordinates((GraphicalNode) substrates.elementAt(0), node2, 0.5, node1.getWidth(), node1.getHeight());

                  node1.setX(point.getX());
                  node1.setY(point.getY());
                  deleteEdgeBasePoints(currentReaction.getEdgesWithStartPoint(node1));
                  deleteEdgeBasePoints((HashSet) endNodeMap.get(node1));

                  break;

              case 3: //one product
                  System.out.println("type 3 node1=" + node1 + " node2=" + node2);

                  // Mirror of type 2: node1 takes its laid-out position and node2 goes halfway
                  // between the product and node1.
                  help.clear();
                  help.add(node1);
                  updateCoordinates(currentReaction, help, false);
                  point = calculateCoordinates((GraphicalNode) products.elementAt(0), node1, 0.5, node2.getWidth(), node2.getHeight());

                  node2.setX(point.getX());
                  node2.setY(point.getY());
                  deleteEdgeBasePoints((HashSet) endNodeMap.get(node2));

                  break;
              case 4: //substrates and products
                  // Both pseudo nodes had copies, so both take their laid-out positions, and the
                  // bend points of each copy edge are copied back onto its original edge.
                  help.clear();
                  help.add(node1);
                  help.add(node2);
                  System.out.println("type 4");
                  updateCoordinates(currentReaction, help, false);
                  GraphicalEdge origEdge;
                  Iterator it = currentReaction.getEdges().iterator();
                  while (it.hasNext()) {
									System.out.println("\nBeckerRojas: reactionType=" + getReactionType(currentReaction.getProducts(),currentReaction.getSubstrates()));
                      origEdge = (GraphicalEdge) it.next();
                      System.out.println("\nBeckerRojas: origEdge=" + origEdge);
                      if (origToCopyEdge.get(origEdge) != null) {
                          Edge edge = (Edge) origToCopyEdge.get(origEdge);
                          // If the layouter replaced this copy edge with one in its
                          // copyToDoubleEdge map, the bend points are read from that edge.
                          if (layout.copyToDoubleEdge.get(edge) != null) {
                              edge = (Edge) layout.copyToDoubleEdge.get(edge);
                          }
                          System.out.println("BeckerRojas: copyEdge=" + edge);
                          int count = 0;
                          // A first pass counts the points so the array can be sized before it is
                          // filled.
                          Iterator it2 = graph2D.getPoints(edge).iterator();
                          while (it2.hasNext()) {
                              System.out.println("BeckerRojas: basePoints copyEdge=" + it2.next());
                              count++;
                          }
                          System.out.println("\tcount base points = " + count);
                          if (count > 0) {
                              Point2D.Double[] basepoints = new Point2D.Double[count];
                              // An edge into node2 that does not come from node1 is the kind whose
                              // copy was built reversed when its start was a product, so its
                              // points are stored back to front to match the original direction.
                              if ((origEdge.getEndNode() == node2) && (origEdge.getStartNode() != node1)) {
                                  it2 = graph2D.getPoints(edge).iterator();
                                  while (it2.hasNext()) {
                                      YPoint p = (YPoint) it2.next();
                                      count--;
                                      basepoints[count] = new Point2D.Double(p.getX(), p.getY());
                                  }
                              } else {
                                  count = 0;
                                  it2 = graph2D.getPoints(edge).iterator();
                                  while (it2.hasNext()) {
                                      YPoint p = (YPoint) it2.next();
                                      basepoints[count] = new Point2D.Double(p.getX(), p.getY());
                                      count++;
                                  }
                              }
                              System.out.println("BeckerRojas: setBasePoints" + basepoints);
                              origEdge.setBasePoints(basepoints);
                          } else {
                              // A copy edge without bend points clears any old ones on the
                              // original edge.
                              origEdge.setBasePoints(null);
                          }
                          System.out.println("BeckerRojas: changed edge\n" + origEdge);
                      }
                  }
                  break;

          }
      }
      System.out.println("new Reactions: \n" + reactions);

  }

  /**
   * Returns the first original edge whose copy edge the layouter reports as new, or null. HashSet
   * order is unspecified, so with several such edges any one may be returned.
   */
  protected GraphicalEdge makeNewNode(HashSet origEdges) {
      Iterator it = origEdges.iterator();
      GraphicalEdge origEdge;
      while (it.hasNext()) {
          origEdge = (GraphicalEdge) it.next();
          if (layout.isNew((Edge) origToCopyEdge.get(origEdge))) {
              return origEdge;
          }
      }
      return null;
  }

  /**
   * Writes laid-out positions back into nodes. When the layouter split a compound copy and a new
   * edge belongs to it, a new GraphicalNode takes that node's slot in the vector and its edges to
   * the pseudo node instead.
   */
  protected void updateCoordinates(GraphicalReaction currentReaction, Vector nodes, boolean isSubstrate) {
      System.out.println("\nreaction=" + currentReaction + "\nupdateCoordinates for=" + nodes + "\n");
      for (int j = nodes.size() - 1; j >= 0; j--) {
          GraphicalNode origNode = (GraphicalNode) nodes.elementAt(j);
          System.out.println("\n\norigNode=" + origNode);
          Node copyNode = (Node) origToCopyNode.get(origNode.getID());
          GraphicalEdge origEdge = null;
          System.out.println("copyNode=" + copyNode);
          HashSet origEdges = currentReaction.getEdgesWithStartPoint(origNode);
          System.out.println("origEdges=" + origEdges + " ENDEDGES=" + endNodeMap.get(origNode));
					//copyNodes correspond to other reactions - need to check if the node is an block or not. Strategy: take edges with startNode and look, if position of copy nodes is new or not;
          if (compounds.contains(copyNode)) {
              // Falls back to matching start nodes by ID across all the reaction's edges when the
              // reaction has no set for this node object.
              if (origEdges == null) {
                  origEdges = new HashSet();
                  HashSet allEdges = currentReaction.getEdges();
                  Iterator it = allEdges.iterator();
                  while (it.hasNext()) {
                      GraphicalEdge currentEdge = (GraphicalEdge) it.next();
                      if (currentEdge.getStartNode().getID() == origNode.getID()) {
                          origEdges.add(currentEdge);
                      }
                  }
              }
              // Pseudo copies are not compounds, so origEdge stays null for them and they always
              // take the plain position update below.
              origEdge = makeNewNode(origEdges);

          }
          System.out.println("origEdge = " + origEdge);
          if (layout.isSplitted(copyNode) && (origEdge != null)) {
              System.out.println("create new");
              //label of the copy node without the part after '/'
              String name = graph2D.getLabelText(copyNode);
              // Keeps the text before the first '/', e.g. "ATP/2" becomes "ATP"; a label starting
              // with '/' is kept whole.
              if (name.indexOf("/") > 0) {
                  name = name.substring(0, name.indexOf("/"));
              }
              HashSet edges = currentReaction.getEdgesWithStartPoint(origNode);
              Edge copyEdge = (Edge) layout.copyToDoubleEdge.get(origToCopyEdge.get(origEdge));
              System.out.println("copyEdge = " + copyEdge);
              //split
              help2 = currentReaction.getPseudoNodes();
              GraphicalNode pseudoNode;
              // The end of the layouter's double edge labelled "!double!" is used as the position
              // of the new node; a target end pairs with pseudo node 1, otherwise the source end
              // pairs with pseudo node 0.
              if (graph2D.getLabelText(copyEdge.target()).indexOf("!double!") > -1) {
                  copyNode = copyEdge.target();
                  pseudoNode = (GraphicalNode) help2.elementAt(1);
              } else {
                  copyNode = copyEdge.source();
                  pseudoNode = (GraphicalNode) help2.elementAt(0);
              }
              origNode.getID();
              System.out.println("copyNode=" + copyNode + " x=" + graph2D.getX(copyNode) + " y=" + graph2D.getY(copyNode));
              countNew++;
              origNode = createGraphicalNode(copyNode, countNew, name);
              // Replaces the entry in the caller's vector, which is how new nodes reach the
              // reaction's product or substrate list.
              nodes.set(j, origNode);
              Iterator it = edges.iterator();
              while (it.hasNext()) {
                  origEdge = (GraphicalEdge) it.next();
                  System.out.println("edge for new StartNode=" + origEdge);
                  // Only edges toward the chosen pseudo node move to the new node.
                  if (origEdge.getEndNode() == pseudoNode) {
                      origEdge.setStartNode(origNode);
                  }
              }
          } else {
              System.out.println("x=" + graph2D.getX(copyNode) + " y=" + graph2D.getY(copyNode));
              // Only x and y are copied back; width and height of the original node stay
              // unchanged.
              origNode.setX(graph2D.getX(copyNode));
              origNode.setY(graph2D.getY(copyNode));
          }
          System.out.println("changed origNode=" + origNode);
      }
  }

  /**
   * Builds a GraphicalNode with the copy node's geometry and an ID of "Double" plus count; count 4
   * gives "Double4".
   */
  public GraphicalNode createGraphicalNode(Node copyNode, int count, String name) {
      System.out.println("BeckerRojas: map new node");
      double xNew = graph2D.getX(copyNode);
      double yNew = graph2D.getY(copyNode);
      double widthNew = graph2D.getWidth(copyNode);
      double heightNew = graph2D.getHeight(copyNode);
      GraphicalNode node = new GraphicalNode(xNew, yNew, widthNew, heightNew, "Double" + count, name);
      // Keyed by the node object, which the split pass in createGraph2D relies on.
      origToCopyNode.put(node, copyNode);
      System.out.println("new node=" + node);
      return node;
  }

  /**
   * Clears the bend points of each edge in the set.
   */
  public void deleteEdgeBasePoints(HashSet edges) {
      Iterator it = edges.iterator();
      while (it.hasNext()) {
          GraphicalEdge currentEdge = (GraphicalEdge) it.next();
          currentEdge.setBasePoints(null);
      }
  }
}
