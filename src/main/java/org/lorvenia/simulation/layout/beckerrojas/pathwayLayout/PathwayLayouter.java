/*
 * Lays out a pathway graph by finding a cycle of main compounds, drawing it as a circle and
 * arranging the remaining parts around it. doLayout clears all bends and calls doComplexLayout,
 * which recurses on each outer component: components without a cycle go to doHierarchicLayout,
 * pure cycles go to doCircularLayout, and mixed ones are split into the cycle, inner nodes placed
 * in its center, and outer components collapsed into super nodes by makeSuperNode.
 * doForceDirectedLayout places these around the cycle, replaceSuperNodes expands them again, split
 * compound nodes are rejoined where that adds no crossings, and addBends routes the edges that
 * meet the cycle. The tables doublenodes (split node to its copy node), doubleedges (new edge to
 * the hidden edge it replaces) and superMap (super node to subgraph) are shared by all these
 * steps; copyToDoubleNode and copyToDoubleEdge are rebuilt at the end of doLayout, so the lookup
 * getters belong after it.
 */
package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import static java.lang.Double.POSITIVE_INFINITY;
import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.min;
import static java.lang.Math.sqrt;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.lorvenia.simulation.GraphicalEdge;
import org.lorvenia.simulation.GraphicalNode;
import org.lorvenia.simulation.GraphicalReaction;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.Geometry;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.NodeCursorImplementation;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.base.NodeCursor;
import y.base.NodeMap;
import y.geom.YPoint;
import y.layout.CanonicMultiStageLayouter;
import y.layout.EdgeLayout;
import y.layout.LayoutGraph;
import y.layout.LayoutStage;
import y.layout.OrientationLayouter;
import y.layout.circular.SingleCycleLayouter;
import y.layout.hierarchic.HierarchicLayouter;
import y.view.Graph2D;

/**
 * Keeps all layout state in fields that the recursive doComplexLayout calls read and change, so
 * its methods depend on the order in which they run.
 */
public class PathwayLayouter extends CanonicMultiStageLayouter {

	/**
	 * Reused by every doCircularLayout call; that method resets the radius mode on each call,
	 * because settings stay on the instance.
	 */
	SingleCycleLayouter circLayouter;

	/**
	 * Reconfigured on each doHierarchicLayout call before it lays out a twin graph.
	 */
	HierarchicLayouter hierLayouter;

	/**
	 * Maps each super node made by makeSuperNode to the Subgraph it stands for; replaceSuperNodes
	 * removes the entry once the subgraph is put back.
	 */
	Hashtable superMap;

	private int style = 0;

	/**
	 * Key is an edge created for a split node, value is the copy edge it replaced and hid.
	 * invertNodeCursor may swap in a new table in doComplexLayout.
	 */
	private Hashtable doubleedges = null;

	/**
	 * Key is a split node, value is the copy node it was split from; several keys can share one
	 * value.
	 */
	private Hashtable doublenodes = null;

	/**
	 * Inverse of doubleedges (hidden copy edge to its new edge), rebuilt at the end of doLayout;
	 * null before then.
	 */
	public Hashtable copyToDoubleEdge = null;

	/**
	 * Copy node to the HashSet of its split nodes; built by setCopyToDoubleNode, null until the
	 * first build.
	 */
	public Hashtable copyToDoubleNode = null;

	/**
	 * Looked up with a GraphicalEdge and gives the GraphicalReaction that edge belongs to.
	 */
	private Hashtable reactionKey = null;

	/**
	 * Tested with graph nodes; a node in this set counts as a main compound in the cycle search
	 * and in the splitting step.
	 */
	private HashSet compoundKey = null;

	/**
	 * Passed to getSmallestCycle when a cycle is searched.
	 */
	private HashSet compoundKeyText = null;

	/**
	 * Maps a graph Edge to its GraphicalEdge; the result then keys reactionKey.
	 */
	private Hashtable copyToOrigEdge = null;

	/**
	 * Looked up with a GraphicalNode ID and gives the graph Node for that compound.
	 */
	private Hashtable origToCopyNode = null;

	/**
	 * Subgraphs that replaceSuperNodes restored at the current doComplexLayout level; cleared just
	 * before that call.
	 */
	private HashSet graphComponents = null;

	/**
	 * Node to the restored component holding it; filled by setNodeToGraphComponent and trimmed
	 * while components are joined to the cycle.
	 */
	private Hashtable nodeToGraphComponent = null;

	/**
	 * Subgraphs made from the connected components of a hierarchically laid-out outer component;
	 * only these may be flipped vertically after counting crossings.
	 */
	private HashSet hierarchComponents = null;

	private LayoutTools layoutTools = null;

	/**
	 * Tested with node label texts; a node whose label is listed here is left out of the
	 * main-compound cycle search.
	 */
	private ListOfSideCompounds sideCompounds = null;

	/**
	 * Construktor des PathwayLayouters.
	 * 
	 * @param _reactionKey
	 *            Verbindet jede im Graphen enthaltene Kante mit der
	 *            GraphicalReaction, die die Kante erzeugt hat
	 * @param _compoundKey
	 *            Hashset mit allen im Graph enthaltenen Hauptsubstraten
	 * @param _compoundKeyText
	 *            Hashset mit allen im Graph enthaltenen Hauptsubstraten
	 *            (Strings)
	 * @param edges
	 *            Hashtable, in der jede cycletree-Kante mit ihrem Original
	 *            verbunden ist
	 * @param orignodes
	 *            Hashtable, in der alle Knoten den OriginalSbmlElementen
	 *            zugeordnet sind
	 */
	public PathwayLayouter(Hashtable _reactionKey, HashSet _compoundKey,
			HashSet _compoundKeyText, Hashtable edges, Hashtable orignodes,
			ListOfSideCompounds sides) {
		// Only stores the tables; no layout runs here, and the double-node and double-edge tables
		// start empty.
		System.out.println("PathwayLayouter() started");
		circLayouter = new SingleCycleLayouter();
		hierLayouter = new HierarchicLayouter();
		superMap = new Hashtable();
		doublenodes = new Hashtable();
		doubleedges = new Hashtable();
		graphComponents = new HashSet();
		nodeToGraphComponent = new Hashtable();
		hierarchComponents = new HashSet();
		layoutTools = new LayoutTools();
		sideCompounds = sides;
		reactionKey = _reactionKey;
		compoundKey = _compoundKey;
		compoundKeyText = _compoundKeyText;
		copyToOrigEdge = edges;
		origToCopyNode = orignodes;
		System.out.println("PathwayLayouter() finished");
	}

	/**
	 * True when node is a split node, that is, a key of doublenodes.
	 */
	public boolean isNew(Node node) {
		return doublenodes.containsKey(node);
	}

	/**
	 * Hashtable.contains checks values, so this is true when copyEdge is one of the hidden edges
	 * that a double edge replaced.
	 */
	public boolean isNew(Edge copyEdge) {
		return doubleedges.contains(copyEdge);
	}

	/**
	 * Also checks values: true when at least one split node made from node is still recorded.
	 */
	public boolean isSplitted(Node node) {
		return doublenodes.contains(node);
	}

	/**
	 * Returns the double nodes for a node.
	 * 
	 * @param origNode
	 * @return Iterator over the double nodes
	 */
	public Iterator getDoubleNodes(Node origNode) {
		// origNode must have split nodes and copyToDoubleNode must already be built, because the
		// lookup result is used directly.
		return ((HashSet) copyToDoubleNode.get(origNode)).iterator();
	}

	public Edge getDoubleEdges(Edge copyEdge) {
		// Gives the new edge that replaced copyEdge, or null when the edge was never replaced;
		// only valid after doLayout.
		return (Edge) copyToDoubleEdge.get(copyEdge);
	}

	public boolean canLayout(Graph2D g) {
		return true;
	}

	/**
	 * Entfernt alle Knickpunkte, zeichnet den ganzen Graphen und legt danach
	 * die Zuordnung der Kopien zu ihren doppelten Kanten und Knoten an.
	 */

	public void doLayout(Graph2D graph2D) {
		// Runs the whole layout on graph2D and then builds the reverse lookups that the public
		// getters use.
		System.out.println("doLayout(LayoutGraph g) started");
		NodeMap componentinfo = graph2D.createNodeMap();

		NodeCursor nodes = graph2D.nodes();
		while (nodes.ok()) {
			componentinfo.setBool(nodes.node(), false);
			nodes.next();
		}
		// A Subgraph over the whole graph is the starting input of the recursion.
		Subgraph subgraph = new Subgraph(graph2D);
		EdgeCursor edges = subgraph.edges();

		// Old bend points are removed because addBends appends points to the edge layouts instead
		// of replacing them.
		edges.toFirst();
		// remove all existing bends
		while (edges.ok()) {
			EdgeLayout el = graph2D.getEdgeLayout(edges.edge());
			el.clearPoints();
			edges.next();
		}

		doComplexLayout(graph2D, subgraph);

		// for userfeedback
		System.out.println("last result:");
		NodeCursor nc = graph2D.nodes();
		while (nc.ok()) {
			Node node = nc.node();
			System.out.println("node: " + node + " coord: x="
					+ graph2D.getCenterX(node) + " y="
					+ graph2D.getCenterY(node));
			EdgeCursor ec = node.outEdges();
			while (ec.ok()) {
				EdgeLayout el = graph2D.getEdgeLayout(ec.edge());

				System.out.println("\tout: " + ec.edge().target());
				for (int i = 0; i < el.pointCount(); i++)
					System.out.println("x=" + el.getPoint(i).getX() + " y="
							+ el.getPoint(i).getY());
				ec.next();
			}
			nc.next();
		}

		// ende used for userfeedback
		copyToDoubleEdge = new Hashtable();
		Enumeration keys = doubleedges.keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			copyToDoubleEdge.put(doubleedges.get(key), key);
		}
		setCopyToDoubleNode();
		System.out.println("doLayout(LayoutGraph g) finished");

	}

	/**
	 * Groups doublenodes by value; for example {d1→c, d2→c, d3→e} becomes {c→{d1,d2}, e→{d3}}. The
	 * table is rebuilt from scratch on each call, so removed split nodes drop out.
	 */
	private void setCopyToDoubleNode() {
		copyToDoubleNode = new Hashtable();
		Enumeration keys = doublenodes.keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object copy = doublenodes.get(key);
			HashSet nodes;
			if (copyToDoubleNode.containsKey(copy)) {
				nodes = (HashSet) copyToDoubleNode.get(copy);
			} else {
				nodes = new HashSet();
			}
			nodes.add(key);
			copyToDoubleNode.put(copy, nodes);
		}
	}

	/**
	 * Places the outer super nodes and inner nodes around an already circular cycle, runs
	 * ForceDirectedLayout with the cycle held in place, and then mirrors super-node subgraphs to
	 * face the cycle.
	 */
	protected void doForceDirectedLayout(Graph2D g, Subgraph longestCycleSG,
			Vector innerRestV, Vector outerSuperV) {
		System.out.println("doForceDirectedLayout(..) started");
		System.out.println("entered ForceDirectedLayout, size outer="
				+ outerSuperV.size() + " inner=" + innerRestV.size());
		Geometry geom = longestCycleSG.getGeometry();

		/*
		 * Rotate the cycle depending on where the center of mass of the
		 * largest outer super node lies relative to the cycle.
		 */
		Vector centerOfMassV = new Vector();
		// The cycle is rotated only when there is at least one outer super node.
		if (outerSuperV.size() > 0) {
			// get the largest supernode
			Node largest = layoutTools.findLargestNode(g, outerSuperV);
			Point2D.Double point1 = layoutTools.getCenterOfMass(g,
					longestCycleSG, largest, superMap);
			double angle = layoutTools.calcAngle(g, longestCycleSG, geom, largest);

			// The center-of-mass offset is divided by the largest node's size; for example, point
			// (10,-60) on a 100 by 80 node gives relX 0.1 and relY -0.75, which picks the SOUTH
			// branch.
			double relX = point1.x / g.getWidth(largest);
			double relY = point1.y / g.getHeight(largest);
			double rotAngle = 0.0;
			System.out.println("relX, relY: " + relX + "," + relY);

			//Is largest supernode more SOUTH or NORTH than EAST of the cycle?
			if (abs(relY) > abs(relX) && abs(relY) > 0.5) {
				if (relY < 0.0) {
					System.out.println("SOUTH");
					// Each target direction subtracts the angle from calcAngle, so rotate turns
					// the cycle by the difference between the two.
					rotAngle = PI / 2.0 - angle;
				} else {
					System.out.println("NORTH");
					rotAngle = -PI / 2.0 - angle;
				}
			} else {
				if (relX <= 0.0) {
					System.out.println("EAST");
					rotAngle = -angle;
				} else {
					System.out.println("WEST");
					rotAngle = PI - angle;
				}
			}
			layoutTools.rotate(g, longestCycleSG, geom, rotAngle);
		}

		/** begin: determine positions for super nodes. */

		for (int i = 0; i < outerSuperV.size(); i++) {
			Node superNode = (Node) outerSuperV.get(i);
			double resultAngle = layoutTools.calcAngle(g, longestCycleSG, geom,
					superNode);
			Point2D.Double point = layoutTools
					.getCenterOfMass(g, longestCycleSG,
							(Node) outerSuperV.get(i), superMap);

			centerOfMassV.add(point);
			double distance = POSITIVE_INFINITY;
			// The start radius is half the cycle width plus the node's width and height plus 100;
			// with width 400 and a 120 by 80 node it is 500, so the first try is 480.
			double radius = geom.width / 2.0 + g.getWidth(superNode)
					+ g.getHeight(superNode)
					+ 100.0;

			// move the super node inwards until it is close enough to the cycle center
			while (distance > 300)
			{
				radius -= 20.0;
				double newX = geom.x + radius * Math.cos(resultAngle)
						- point.x;
				double newY = geom.y + radius * Math.sin(resultAngle)
						- point.y;
				g.setCenter(superNode, newX, newY);
				distance = layoutTools.distance(g, superNode, geom.x, geom.y);
				System.out.println("moved " + superNode + " to " + newX
						+ ", " + newY + ". Distance=" + distance + ". Radius="
						+ radius);

			}
		}

		/**
		 * move the inner rest nodes into the center of the cycle
		 */
		for (int i = 0; i < innerRestV.size(); i++) {
			Node innerNode = (Node) innerRestV.get(i);
			// All inner nodes start at the exact cycle center; the force step must pull them
			// apart.
			g.setCenter(innerNode, geom.x, geom.y);
			System.out.println("moved " + innerNode + " into center");
		}

		/**
		 * erstelle allnodes aus allen Knoten, die in longestCycleSG, innerrest
		 * und outerSuperV enthalten sind
		 */
		Vector allNodesV = new Vector();
		allNodesV.addAll(layoutTools.nodeCursor2Vector(longestCycleSG
				.nodes()));
		System.out.println("PathwayLayouter: longestCycle nodes="
				+ longestCycleSG.nodes());
		allNodesV.addAll(innerRestV);
		System.out.println("PathwayLayouter: innerRest=" + innerRestV);
		allNodesV.addAll(outerSuperV);
		System.out.println("PathwayLayouter: outerSuperV=" + outerSuperV);
		System.out.println("PathwayLayouter: allnodesV=" + allNodesV);

		// The force layout sees only the cycle, the inner nodes and the super nodes, so nodes
		// hidden inside super nodes are not moved here.
		Subgraph subgraph = new Subgraph(g, new NodeCursorImplementation(
				allNodesV));
		ForceDirectedLayout layouter = new ForceDirectedLayout(g, subgraph);
		EdgeCursor edges;
		System.out.println("outerrest: " + outerSuperV);
		// Each super node gets its center of mass, and each of its edges to a cycle node gets a
		// preferred length equal to the current distance from the shifted point (x, y1) to that
		// cycle node, so the force step keeps roughly the placement found above.
		for (int i = 0; i < outerSuperV.size(); i++) {
			Point2D.Double point = (Point2D.Double) centerOfMassV.get(i);

			Node node = (Node) outerSuperV.get(i);

			layouter.setCenterOfMass(node, point.x, point.y);
			System.out.println(node + ": CoM = " + point.x + "," + point.y);
			edges = node.edges();
			double x = g.getCenterX(node) + point.x;
			double y1 = g.getCenterY(node) + point.y;
			double dist = Math.sqrt((x - geom.x) * (x - geom.x) + (y1 - geom.y)
					* (y1 - geom.y));

			edges.toFirst();
			while (edges.ok()) {
				if (longestCycleSG.contains(edges.edge().opposite(node))) {
					Node circleNode = edges.edge().opposite(node);

					double cx = g.getCenterX(circleNode);
					double cy = g.getCenterY(circleNode);
					double edgeLength = Math.sqrt((x - cx) * (x - cx) + (y1 - cy)
							* (y1 - cy));
					layouter.setPreferredEdgeLength(edges.edge(), edgeLength);
					System.out.println("edge " + circleNode + "-" + node
							+ " set to " + edgeLength);
					// The cycle node's label becomes its name followed by edgeLength / dist * 60.
					g.setLabelText(circleNode, circleNode + "/"
							+ edgeLength / dist * 60.0);

				}

				edges.next();
			}
		}

		/*
		 * set cycle nodes fix; otherwise, cycle rotates
		 */
		NodeCursor cycleNodes = longestCycleSG.nodes();
		cycleNodes.toFirst();
		while (cycleNodes.ok()) {
			layouter.setInertia(cycleNodes.node(),
					Double.POSITIVE_INFINITY);
			cycleNodes.next();
		}

		System.out.println("innerrest: " + innerRestV);
		// Edges between an inner node and any node of the force subgraph get length 30, half the
		// default set below, so inner nodes stay close to their partners.
		for (int i = 0; i < innerRestV.size(); i++) {
			Node innerNode = (Node) innerRestV.get(i);
			edges = innerNode.outEdges();
			edges.toFirst();
			while (edges.ok()) {
				if (allNodesV.contains(edges.edge().target())) {
					layouter.setPreferredEdgeLength(edges.edge(), 30.0);
				}
				edges.next();
			}
			edges = innerNode.inEdges();
			edges.toFirst();
			while (edges.ok()) {
				if (allNodesV.contains(edges.edge().source())) {
					layouter.setPreferredEdgeLength(edges.edge(), 30.0);
				}
				edges.next();
			}
		}

		// Iteration count and default length are set before doLayout, after the per-edge lengths
		// above.
		layouter.setIterations(1500);
		layouter.setDefaultPreferredEdgeLength(60.0);
		layouter.doLayout(g);

		// Runs after the force step on the final positions; superMap still holds these subgraphs
		// because replaceSuperNodes is called only after this method returns.
		for (int i = 0; i < outerSuperV.size(); i++) {
			System.out.println("setting preferred orientation for "
					+ outerSuperV.get(i));

			Point2D.Double point = (Point2D.Double) centerOfMassV.get(i);

			double x = g.getCenterX((Node) outerSuperV.get(i));
			double y1 = g.getCenterY((Node) outerSuperV.get(i));

			// y is negated so positive angles point up on screen; a node at (geom.x+100,
			// geom.y-10) with a zero offset gives atan2(10,100) ≈ 0.1 rad, which is quadrant 1.
			double angle = Math.atan2(-(y1 + point.y - geom.y), x + point.x
					- geom.x);

			// quadrant 1
			if (-PI / 4.0 < angle && angle <= PI / 4.0) {
				System.out.println(outerSuperV.get(i) + " is in quadrant 1");
				if (point.x > 0) {
					Subgraph sg = (Subgraph) superMap
							.get(outerSuperV.get(i));
					layoutTools.mirror(g, sg, true, false);
				}
				// quadrant 2
			} else if (PI / 4.0 < angle && angle <= 3 * PI / 4.0) {
				System.out.println(outerSuperV.get(i) + " is in quadrant 2");
				if (point.y < 0) {
					Subgraph sg = (Subgraph) superMap
							.get(outerSuperV.get(i));
					layoutTools.mirror(g, sg, false, true);
				}
				// quadrant 3
			} else if ((3 * PI / 4.0 < angle) || (angle <= -3 * PI / 4.0)) {
				System.out.println(outerSuperV.get(i) + " is in quadrant 3");
				if (point.x < 0) {
					Subgraph sg = (Subgraph) superMap
							.get(outerSuperV.get(i));
					layoutTools.mirror(g, sg, true, false);
				}
				// quadrant 4
			} else {
				System.out.println(outerSuperV.get(i) + " is in quadrant 4");
				if (point.y > 0) {
					Subgraph sg = (Subgraph) superMap
							.get(outerSuperV.get(i));
					layoutTools.mirror(g, sg, false, true);
				}
			}
		}

		System.out.println("doForceDirectedLayout(..) finshed");
	}

	/**
	 * Ordnet den Subgraphen auf einem Kreis an. Ein positiver Radius wird fest
	 * vorgegeben, sonst wird er automatisch bestimmt; zurückgegeben wird der
	 * zuletzt verwendete Radius.
	 */

	protected double doCircularLayout(Graph2D g, Subgraph subgraph,
			double radius) {
		// Lays the subgraph out on a twin graph and copies the positions back; the twin keeps the
		// circular layouter from touching nodes outside the subgraph.
		System.out.println("doCircularLayout(..) started");
		System.out.println("entered CircLayout on " + subgraph);
		Graph2D subgraphtwin = subgraph.createTwin();

		// A positive radius is fixed; zero or a negative value lets the layouter pick one. Either
		// way nodes keep at least 100 apart.
		if (radius > 0) {
			circLayouter.setAutomaticRadius(false);
			circLayouter.setFixedRadius(radius);

		} else {
			circLayouter.setAutomaticRadius(true);
		}
		circLayouter.setMinimalNodeDistance(100);

		circLayouter.doLayout(subgraphtwin);
		subgraph.synchronizeWithTwin(subgraphtwin);
		System.out
				.println("doCircularLayout(..) finshed" + " radius = "
						+ circLayouter.getLastAppliedRadius());
		return circLayouter.getLastAppliedRadius();
	}

	/**
	 * Scratch lists for doHierarchicLayout, kept as fields and cleared on each call; nodes holds
	 * the node set the subgraph is reset to.
	 */
	private Vector nodes = new Vector();

	private Vector subgraphEdges = new Vector();

	private Vector nodesWithOutEdges = new Vector();

	/**
	 * Fügt zuvor geteilte Knoten wieder zusammen, teilt Main Compounds, die
	 * mehrere Reaktionen verbinden, und zeichnet den Subgraphen hierarchisch.
	 */
	protected void doHierarchicLayout(Graph2D g, Subgraph subgraph) {
		// First rejoins split nodes of this subgraph, then splits main compounds that several
		// reactions share, and finally runs the hierarchical layouter on a twin of the subgraph.
		System.out.println("doHierarchicLayout(..) started");
		System.out.println("Entered HierLayout on " + subgraph);
		nodes.clear();

		NodeCursor helpcursor = subgraph.nodes();
		helpcursor.toFirst();
		while (helpcursor.ok()) {
			nodes.addElement(helpcursor.node());
			helpcursor.next();
		}

		if (doublenodes.size() > 0) // entferne doppelte Knoten vor der
									// Schichtung, ...
		{
			// Walks backwards so that removing the current element does not shift entries still to
			// be visited; each split node is joined into its copy node and forgotten.
			for (int i = nodes.size() - 1; i >= 0; i--) {
				if (doublenodes.containsKey(nodes.elementAt(i))) {
					Node doublenode = (Node) nodes.elementAt(i);
					layoutTools.joinCopyDoubleNode(doublenode,
							(Node) doublenodes.get(doublenode), g,
							doubleedges);
					nodes.remove(doublenode);
					doublenodes.remove(doublenode);
				}
				// setze Subgraph auf restliche Knoten
				subgraph.setSubgraph(new NodeCursorImplementation(nodes));
			}

		}

		System.out.println("nach remove: " + subgraph);
		// A subgraph with one node or none gets no layout and no checkConnectivity flag.
		if (nodes.size() > 1) {
			//determine component connections
			subgraphEdges.clear();
			nodesWithOutEdges.clear();
			// Collects the compound-key nodes that are sources of outgoingEdges() or targets of
			// incomingEdges(), each only once.
			EdgeCursor edges = subgraph.outgoingEdges();
			edges.toFirst();
			while (edges.ok()) {
				if (!nodesWithOutEdges.contains(edges.edge().source())
						&& compoundKey.contains(edges.edge().source()))
					nodesWithOutEdges.add(edges.edge().source());
				edges.next();
			}
			edges = subgraph.incomingEdges();
			edges.toFirst();
			while (edges.ok()) {
				System.out.println("target=" + edges.edge().target());
				if ((!nodesWithOutEdges.contains(edges.edge().target()))
						&& compoundKey.contains(edges.edge().target()))
					nodesWithOutEdges.add(edges.edge().target());
				edges.next();
			}
			System.out.println("nodesWithOutEdges size="
					+ nodesWithOutEdges.size());

			/*
			 * Ermittle alle Kanten des Subgraphen, um für Main Compounds, die
			 * mehrere Reaktionen verbinden, neue Knoten anlegen zu können
			 */
			edges = subgraph.edges();
			edges.toFirst();
			while (edges.ok()) {
				subgraphEdges.add(edges.edge());

				edges.next();
			}

			GraphicalEdge currentEdge;
			GraphicalReaction currentReaction;
			Node currentOutNode, copyNode;
			GraphicalNode compoundNode;
			HashSet nodeEdges = new HashSet();
			HashSet visitedReactions = new HashSet();
			HashSet compounds;
			Edge doubleedge, reactionEdge[];
			int count = 0;
			// Splitting happens only when more than two such compound nodes were found.
			if (nodesWithOutEdges.size() > 2) {
				reactionEdge = new Edge[1];
				for (int i = nodesWithOutEdges.size() - 1; i >= 0; i--) {
					currentOutNode = (Node) nodesWithOutEdges.elementAt(i);
					System.out.println("PathwayLayouter: outNode="
							+ currentOutNode + " size="
							+ nodesWithOutEdges.size());
					// The node's edges are copied into a set first, because the loop below creates
					// and hides edges while it runs.
					edges = currentOutNode.edges();
					nodeEdges.clear();
					while (edges.ok()) {
						nodeEdges.add(edges.edge());
						edges.next();
					}
					Iterator it = nodeEdges.iterator();

					while (it.hasNext()) {
						Edge originaledge = (Edge) it.next();
						System.out.println("PathwayLayouter: current edge="
								+ originaledge);
						if (subgraphEdges.contains(originaledge)) {
							currentEdge = (GraphicalEdge) copyToOrigEdge
									.get(originaledge);
							currentReaction = (GraphicalReaction) reactionKey
									.get(currentEdge);
							System.out.println("PathwayLayouter: currentReaction="
									+ currentReaction + "\n");

							// Each reaction is processed once; edges with no known reaction are
							// skipped.
							if ((!visitedReactions.contains(currentReaction))
									&& (currentReaction != null)) {
								Object[] products = (currentReaction)
										.getProducts().toArray();
								Object[] substrates = (currentReaction)
										.getSubstrates().toArray();
								// Products and substrates are merged into one set, so a compound
								// on both sides is handled once.
								compounds = new HashSet();
								for (int x = products.length - 1; x >= 0; x--)
									compounds.add(products[x]);
								for (int y = substrates.length - 1; y >= 0; y--)
									compounds.add(substrates[y]);

								reactionEdge = new Edge[1];
								Iterator it2 = compounds.iterator();

								while (it2.hasNext()) {
									compoundNode = (GraphicalNode) it2.next();
									System.out.println("PathwayLayouter: compoundNode="
											+ compoundNode);
									copyNode = (Node) origToCopyNode
											.get(compoundNode.getID());

									edges = copyNode.edges();
									System.out.println("PathwayLayouter: no. of copy edges="
											+ edges.size());
									// count is the number of this compound's edges that lie in the
									// subgraph; reactionEdge[0] ends as the last of them that
									// belongs to the current reaction.
									count = 0;
									reactionEdge[0] = null;
									edges.toFirst();
									while (edges.ok()) {
										System.out.println("PathwayLayouter: edge="
												+ copyToOrigEdge.get(edges
														.edge())
												+ " copy="
												+ edges.edge());
										if (subgraphEdges.contains(edges.edge())) {
											count++;
											System.out
													.println(" subgraph contains edge");
											if (currentReaction == (GraphicalReaction) reactionKey
													.get((GraphicalEdge) copyToOrigEdge
															.get(edges.edge()))) {
												reactionEdge[0] = edges.edge();
											}
										}
										edges.next();
									}
									System.out.println("PathwayLayouter: count="
											+ count);
									// Example: a compound linked to reactions R1, R2 and R3 has
									// count 3 when R1 is visited and is split. Since g.hide takes
									// the R1 edge out, R2 sees count 2 and splits too, while R3
									// sees count 1 and keeps the original node.
									if (count > 1 && reactionEdge[0] != null)
									{
										Node doublenode = subgraph
												.splitNode(copyNode);
										doublenodes.put(doublenode, copyNode);
										System.out.println("PathwayLayouter: reactionEdge="
												+ reactionEdge[0]);
										Edge copyEdge = reactionEdge[0];

										// verknüpfe doublenode mit der Kante der aktuellen Reaktion
										if (copyEdge.source() == copyNode)
										{
											doubleedge = g.createEdge(
													doublenode, copyEdge
															.target());
										} else {
											doubleedge = g.createEdge(copyEdge
													.source(), doublenode);
										}
										System.out
												.println("PathwayLayouter: product copyedge="
														+ copyEdge);
										System.out
												.println("PathwayLayouter: doubledge="
														+ doubleedge);
										// The replaced edge is recorded and hidden, and the split
										// node joins the node list the subgraph is reset to below.
										doubleedges.put(doubleedge, copyEdge);
										g.hide(copyEdge);
										nodes.add(doublenode);

									}

								}
								visitedReactions.add(currentReaction);
							}
						}
						System.out.println("PathwayLayouter: edge finished\n");
					}
					System.out
							.println("PathwayLayouter: currentOutNode finished\n");
				}
			}
			subgraph.setSubgraph(new NodeCursorImplementation(nodes));
			System.out.println("subgraph=" + subgraph
					+ "\nprepareHierarchicalLayout"
					+ "(Graph2D g, Subgraph subgraph) finished");
			// The orientation layouter is installed as the core of the hierarchical layouter's
			// orientation stage, then spacing, bend reduction and a time limit are set before the
			// run.
			LayoutStage laystage = hierLayouter.getOrientationLayouter();
			OrientationLayouter orientlayouter = new OrientationLayouter();
			orientlayouter.setOrientation((byte) 0);
			laystage.setCoreLayouter(orientlayouter);

			hierLayouter.setLayoutStyle((byte) 0);
			hierLayouter.setMinimalLayerDistance(40);
			hierLayouter.setMinimalNodeDistance(40);

			hierLayouter.setBendReductionThreshold(2);
			hierLayouter.setMaximalDuration(10000);
			Graph2D subgraph2D = subgraph.createTwin();

			hierLayouter.doLayout(subgraph2D);

			subgraph.synchronizeWithTwin(subgraph2D);

			// the caller checks the connectivity of this subgraph
			subgraph.checkConnectivity = true;

		}
		System.out.println("doHierarchicLayout(..) finshed");
	}

	/**
	 * Hauptfunktion des Layouts. Sucht einen Zyklus im Subgraphen und ordnet
	 * ihn kreisförmig an; ohne Zyklus wird hierarchisch gezeichnet.
	 * 
	 * Die übrigen Komponenten werden rekursiv gezeichnet, als Superknoten um
	 * den Zyklus platziert und danach wieder eingesetzt. Anschließend werden
	 * geteilte Knoten, wo möglich, wieder zusammengeführt und Knickpunkte für
	 * die Kanten zum Zyklus eingefügt.
	 */
	protected void doComplexLayout(Graph2D g, Subgraph subgraph) {
		// Lays out a subgraph by cases and recurses on outer components. Positions and bends are
		// written into g, and the double-node tables may change along the way.
		System.out.println("\n\ndoComplexLayout started");
		System.out.println("Entered complex layout on " + subgraph);
		System.out.println("subgraph size=" + subgraph.size());

		// for feedback only
		NodeCursor nc = g.nodes();
		while (nc.ok()) {
			Node node = nc.node();
			System.out.println("node: " + node + " coord: x="
					+ g.getCenterX(node) + " y=" + g.getCenterY(node));
			EdgeCursor ec = node.outEdges();
			while (ec.ok()) {
				EdgeLayout el = g.getEdgeLayout(ec.edge());

				System.out.println("out: " + ec.edge().target());
				for (int i = 0; i < el.pointCount(); i++)
					System.out.println("x=" + el.getPoint(i).getX() + " y="
							+ el.getPoint(i).getY());
				ec.next();
			}
			nc.next();
		}
		NodeCursor longestCycleNC;

		Subgraph longestCycleSG;

		// Subgraphs with fewer than three nodes skip the cycle search; their own node set stands
		// in for the cycle, so they go to the hierarchical case.
		if (subgraph.nodes().size() >= 3) {
			/**
			 * prüfe, ob ein Zyklus existiert, der nur Main Compounds
			 * (Cofaktoren, Wasser, etc. sind ausgefiltert) enthält.
			 */
			NodeCursor nc1 = subgraph.nodes();
			HashSet mainNodes = new HashSet();

			int countMainCompounds = 0;
			for (nc1.toFirst(); nc1.ok(); nc1.next()) {
				// mainNodes keeps nodes whose label is not a side compound; only those that are
				// also in compoundKey are counted.
				if (!sideCompounds.contains(g.getLabelText(nc1.node())))
				{
					mainNodes.add(nc1.node());
					if (compoundKey.contains(nc1.node()))
						countMainCompounds++;
				}
			}
			// With more than two main compounds, the cycle is searched in a twin graph of the main
			// nodes alone and mapped back to the original nodes by getOrigCycle.
			if (countMainCompounds > 2) {
				System.out.println("only mains");
				Graph2D helpGraph = layoutTools.createTwinGraph2D(g,
						mainNodes);
				Subgraph helpSubgraph = new Subgraph(helpGraph);

				longestCycleNC = helpSubgraph
						.getSmallestCycle(compoundKeyText);
				longestCycleNC = layoutTools.getOrigCycle(longestCycleNC);
			} else {
				System.out.println("only sides");
				longestCycleNC = subgraph.getSmallestCycle(compoundKeyText);
			}
			longestCycleSG = new Subgraph(g, longestCycleNC);
		} else {
			longestCycleNC = subgraph.nodes();
			longestCycleSG = subgraph;
		}

		// Three cases: under three cycle nodes means hierarchical layout; a cycle that is the
		// whole subgraph means the circular base case; anything else is split into cycle and rest.
		if (longestCycleNC.size() < 3) {
			System.out.println("no cycle found.");
			doHierarchicLayout(g, subgraph);

		} else if (longestCycleNC.size() != subgraph.getSubgraph().size()) {
			// longestCycle is not the subgraph
			// get inner and outer component

			NodeCursor restNC = subgraph.invertNodeCursor(longestCycleNC,
					doublenodes, doubleedges, longestCycleSG
							.outgoingEdges(), longestCycleSG.incomingEdges(),
					compoundKey);

			// The field tables are replaced by the subgraph's own, so all later steps see what
			// invertNodeCursor recorded.
			doublenodes = subgraph.getDoublenodes();
			doubleedges = subgraph.getDoubleedges();
			Subgraph restSG = new Subgraph(g, restNC);

			System.out.println("restSG=" + restSG);
			NodeCursor[] restConCompNCs = restSG.getConnectedComponents();

			Subgraph component;

			Vector innerRestV = new Vector();
			Vector outerRestV = new Vector();
			NodeCursor innerNodesNC;
			int connections;
			int nonDummy;

			// A component with at least two edges to or from the cycle and at most one node that
			// isDummyNode rejects goes into the cycle center node by node; every other component
			// is laid out outside as a whole.
			for (int i = 0; i < restConCompNCs.length; i++) {
				component = new Subgraph(g, restConCompNCs[i]);
				System.out.println("Analysing component " + component);

				connections = component.incomingEdges(longestCycleSG).size()
						+ component.outgoingEdges(longestCycleSG).size();
				System.out.println("connections=" + connections);
				if (connections >= 2) {
					innerNodesNC = component.nodes();
					nonDummy = 0;
					for (innerNodesNC.toFirst(); innerNodesNC.ok(); innerNodesNC
							.next()) {
						if (!layoutTools.isDummyNode(g, innerNodesNC.node()))
							nonDummy++;
					}
					if (nonDummy <= 1) {
						System.out.println("inner component");

						for (innerNodesNC.toFirst(); innerNodesNC.ok(); innerNodesNC
								.next()) {
							System.out.println("PathwayLayouter: innernode="
									+ innerNodesNC.node());
							innerRestV.add(innerNodesNC.node());
						}
					} else {
						System.out.println("outer component");
						outerRestV.add(component);
					}
				} else {
					System.out.println("outer component");
					outerRestV.add(component);
				}
			}

			double radius = 0.0;
			// Cycles of at most five nodes get a fixed radius from the number of inner nodes, for
			// example 4 inner nodes give sqrt(4)*70 = 140. With no inner nodes this is 0, which
			// means an automatic radius, as for larger cycles.
			if (longestCycleSG.size() <= 5)
			{
				radius = sqrt(innerRestV.size()) * 70.0;
			}

			doCircularLayout(g, longestCycleSG, radius);
			Vector outerSuperV = new Vector();

			// now handle outer rest

			Subgraph currentSG;

			// now layout the outer components

			System.out
					.println("layout outer components size="
							+ outerRestV.size());
			// size is read once, so components appended inside the loop are not laid out again
			// here, yet the bend loop at the end still sees them.
			int size = outerRestV.size();

			for (int i = 0; i < size; i++) {
				NodeCursor nodes = ((Subgraph) outerRestV.get(i)).nodes();
				// Each outer component is laid out recursively before it is collapsed, so its
				// super node gets that layout's size and center.
				doComplexLayout(g, (Subgraph) outerRestV.get(i));

				// check connectivity on the subgraph (since super nodes are
				// created with unconnected graphs, e.g. only one edge out+ one
				// edge
				// in)
				currentSG = (Subgraph) outerRestV.get(i);
				/*
				 * Folgende Bedingung sichert hierarchisches Layout der
				 * einfachen Komponenten
				 */

				nodes = currentSG.nodes();

				// A flagged component gets one super node per connected component: the first
				// replaces entry i in outerRestV and the others are appended, all marked as
				// hierarchical. A single node is used as it is, and any other component becomes
				// one super node.
				if (currentSG.checkConnectivity && nodes.size() > 1) {
					NodeCursor[] components = currentSG
							.getConnectedComponents();

					for (int j = 0; j < components.length; j++) {
						nodes = components[j];
						Subgraph sg = new Subgraph(g, nodes);
						System.out
								.println("PathwayLayouter: component nodes="
										+ nodes);
						System.out.println("make super node out of outer component");
						Node oNode = makeSuperNode(g, sg);
						if (j == 0) {
							outerRestV.setElementAt(sg, i);
						} else {
							outerRestV.add(sg);
						}
						outerSuperV.add(oNode);
						hierarchComponents.add(sg);
					}

				} else if (nodes.size() == 1) {
					nodes.toFirst();
					outerSuperV.add(nodes.node());
				} else {
					System.out.println("make super node out of outer component");
					Node oNode = makeSuperNode(g, currentSG);
					outerSuperV.add(oNode);
				}

			}

			System.out.println("do force directed layout outerSuperV="
					+ outerSuperV);

			doForceDirectedLayout(g, longestCycleSG, innerRestV, outerSuperV);

			// graphComponents is refilled by replaceSuperNodes with the subgraphs it restores, and
			// their nodes are then mapped in nodeToGraphComponent.
			graphComponents.clear();
			replaceSuperNodes(g, outerSuperV);

			// The cycle geometry is read after force layout and expansion; addBends later uses
			// this same geometry even after components are moved.
			Geometry circGeom = longestCycleSG.getGeometry();
			layoutTools.setPorts(g, longestCycleSG, circGeom);
			setNodeToGraphComponent(graphComponents);

			ArrayList outerEdges = new ArrayList();

			// determine intersections with already calculated components
			EdgeCursor edges = longestCycleSG.outgoingEdges();
			while (edges.ok()) {
				outerEdges.add(edges.edge());
				edges.next();
			}

			System.out.println("\nIntersections:\ncycle=" + longestCycleSG);
			Iterator it = graphComponents.iterator();
			while (it.hasNext()) {
				Subgraph subGraph = (Subgraph) it.next();

				if (hierarchComponents.contains(subGraph)) {

					System.out.println("subgraph=" + subGraph);
					edges = subGraph.outgoingEdges();
					while (edges.ok()) {
						if (!outerEdges.contains(edges.edge()))
							outerEdges.add(edges.edge());
						edges.next();
					}

					int countIntersect = layoutTools.countIntersections(g,
							outerEdges);
					System.out.println("edges = " + outerEdges.size()
							+ " intersection = " + countIntersect);
					// Exactly one crossing among the gathered edges flips that component's y
					// coordinates.
					if (countIntersect == 1) {
						System.out.println("bottom to top=" + subGraph);
						layoutTools.switchYCoordinates(g, subGraph);
					}
				}
			}
			// Rebuilt here because invertNodeCursor and the recursive calls may have changed
			// doublenodes.
			setCopyToDoubleNode();
			// join doublenodes
			System.out
					.println("try to join these doublenodes=" + doublenodes);
			// For each cycle node with split nodes in restored components, the crossings among all
			// component and cycle edges are counted before and after a trial join. The join is
			// kept when the count does not rise, and undone otherwise.
			if (doublenodes.size() > 0) {
				HashSet subGraphNodes = new HashSet();
				for (Enumeration enumeration = nodeToGraphComponent.keys(); enumeration
						.hasMoreElements();)
					subGraphNodes.add(enumeration.nextElement());
				Node copyNode;
				System.out.println("subGraphNodes=" + subGraphNodes
						+ "\nlongestCycle=" + longestCycleSG.nodes());
				ArrayList allNodes = new ArrayList();
				HashSet cycleNodes = new HashSet();
				NodeCursor nc1 = longestCycleSG.nodes();
				for (nc1.toFirst(); nc1.ok(); nc1.next()) {
					cycleNodes.add(nc1.node());
				}
				for (nc1.toFirst(); nc1.ok(); nc1.next()) {
					copyNode = nc1.node();
					System.out.println("\njoin copyNode="
							+ copyNode
							+ " contains="
							+ ((doublenodes.contains(copyNode)) ? "true"
									: "false"));
					// production/educt nodes
					if (doublenodes.contains(copyNode)) {
						HashSet doubleSet = (HashSet) copyToDoubleNode
								.get(copyNode);
						Subgraph wholeGraph;
						int praeIntersect, postIntersect;
						ArrayList edges1;
						Iterator it1 = doubleSet.iterator();
						while (it1.hasNext()) {
							Edge copyEdge;
							Node doubleNode = (Node) it1.next();
							System.out
									.println("\tjoin doubleNode="
											+ doubleNode
											+ " subgraph.contains="
											+ ((subGraphNodes
													.contains(doubleNode)) ? "true"
													: "false"));
							// join doubleNode to copyNode only if the doublenode
							// crossings are not less

							if (subGraphNodes.contains(doubleNode)) {
								allNodes.clear();
								allNodes.addAll(subGraphNodes);
								allNodes.addAll(cycleNodes);
								wholeGraph = new Subgraph(g,
										new NodeCursorImplementation(allNodes));
								edges1 = wholeGraph.edgesList();

								praeIntersect = layoutTools
										.countIntersections(g, edges1);
								//								doublenode and edge are manipulated but will be
								// restored if not been joined
								layoutTools.joinCopyDoubleNode(doubleNode,
										copyNode, g, doubleedges);
								// The split node is hidden and left out of the second count, so
								// only the joined layout is measured.
								g.hide(doubleNode);

								allNodes.remove(doubleNode);
								wholeGraph = new Subgraph(g,
										new NodeCursorImplementation(allNodes));
								edges1 = wholeGraph.edgesList();

								postIntersect = layoutTools
										.countIntersections(g, edges1);

								System.out.println("post=" + postIntersect
										+ " praeintersect=" + praeIntersect);

								// Example: copyNode at x=200 and the split node at x=350 give
								// dx=-150, so the component shifts 150 left to meet copyNode. Its
								// nodes are then treated as cycle nodes for later trials.
								if (praeIntersect >= postIntersect) {
									// offset from doublenode to position of copyNode
									double dx = g.getX(copyNode)
											- g.getX(doubleNode);
									double dy = g.getY(copyNode)
											- g.getY(doubleNode);
									// remove doublenode together with component from connected graph
									Subgraph subOfDouble = (Subgraph) nodeToGraphComponent
											.get(doubleNode);
									
									
									subOfDouble.remove(doubleNode);
									nodeToGraphComponent.remove(doubleNode); // no
									// longer in the simplified cycle graph
									
									/*
									* move the component so that it is attached to the copyNode
									*/
									subOfDouble.moveSubgraph(dx, dy);
											
	
									// add subgraphnode to cycle
									NodeCursor nc2 = subOfDouble.nodes();
									for (nc2.toFirst(); nc2.ok(); nc2.next()) {
										cycleNodes.add(nc2.node());
										nodeToGraphComponent.remove(nc2
												.node());
									}
									graphComponents.remove(subOfDouble);
									

									
									g.removeNode(doubleNode);
									doublenodes.remove(doubleNode);
								} else {

									// The trial is undone: the split node comes back, and for each
									// copyNode edge that is a key in doubleedges, its mapped edge
									// is shown and the edge itself hidden.
									g.unhide(doubleNode);
									EdgeCursor copyEdges = copyNode.edges();
									copyEdges.toFirst();
									while (copyEdges.ok()) {
										copyEdge = copyEdges.edge();
										if (doubleedges
												.containsKey(copyEdge)) {
											g
													.unhide((Edge) doubleedges
															.get(copyEdge));
											g.hide(copyEdge);
										}
										copyEdges.next();
									}

								}
							}
						}
					}
				}
			}

			// Adds bends to every edge between each outer component, including those appended
			// above, and the cycle, in both directions.
			for (int i = 0; i < outerRestV.size(); i++) {
				Subgraph outerCom = (Subgraph) outerRestV.get(i);

				EdgeCursor outEdges = outerCom
						.outgoingEdges(longestCycleSG);
				EdgeCursor inEdges = outerCom
						.incomingEdges(longestCycleSG);
				Edge edge;
				Node circNode;
				Node node;

				outEdges.toFirst();
				while (outEdges.ok()) {
					edge = outEdges.edge();
					circNode = edge.target();
					node = edge.source();
					System.out.println("adding bends for edge " + node
							+ "-" + circNode);
					addBends(g, edge, node, circNode, circGeom);
					outEdges.next();
				}
				inEdges.toFirst();
				while (inEdges.ok()) {
					edge = inEdges.edge();
					circNode = edge.source();
					node = edge.target();
					System.out.println("adding bends for edge " + node
							+ "-" + circNode);
					addBends(g, edge, node, circNode, circGeom);
					inEdges.next();
				}

			}

		} else {
			System.out.println("cycle base case");

			// handle stuff in subgraph
			doCircularLayout(g, longestCycleSG, 0.0);
		}

		// userfeedback
		System.out.println("#graph coordinates:\n# node: \t  x \t y");
		NodeCursor nc1 = g.nodes();

		while (nc1.ok()) {
			Node node = nc1.node();
			System.out.println(node + "\t" + g.getCenterX(node) + "\t"
					+ g.getCenterY(node));
			nc1.next();
		}

		System.out.println("doComplexLayout finished");

	}

	/**
	 * Maps each node to its restored component; a node in two components keeps the one iterated
	 * last.
	 */
	private void setNodeToGraphComponent(HashSet graphComponents) {
		if (graphComponents.size() > 0) {
			Iterator it = graphComponents.iterator();
			while (it.hasNext()) {
				Subgraph subGraph = (Subgraph) it.next();
				NodeCursor nc = subGraph.nodes();
				for (nc.toFirst(); nc.ok(); nc.next()) {
					nodeToGraphComponent.put(nc.node(), subGraph);
				}
			}
		}
	}

	/**
	 * Gives an edge that meets the cycle a first bend just outside the cycle node, set by the
	 * quadrant of that node around the cycle center, and a second bend when the first overshoots
	 * the other node.
	 */
	void addBends(Graph2D g, Edge edge, Node node, Node circNode, Geometry geom) {
		System.out.println(" addBends(..) started");
		// Edges at dummy cycle nodes get no bends.
		if (layoutTools.isDummyNode(g, circNode))
			return;
		double nX = g.getCenterX(node);
		double nY = g.getCenterY(node);
		double cX = g.getCenterX(circNode);
		double cY = g.getCenterY(circNode);
		// y is negated so angles rise upward: with the center at (0,0), a cycle node at (0,-100)
		// gives atan2(100,0) = π/2, which is quadrant 2, so the bend goes further up.
		double angle = Math.atan2(-(cY - geom.y), cX - geom.x);

		EdgeLayout edgelayout = g.getEdgeLayout(edge);

		// The bend is anchored at the port on the cycle end, not at the node center.
		if (circNode == edge.source()) {
			cX += g.getSourcePointRel(edge).getX();
			cY += g.getSourcePointRel(edge).getY();
		} else {
			cX += g.getTargetPointRel(edge).getX();
			cY += g.getTargetPointRel(edge).getY();
		}
		double bX, bY;
		double length;
		// quadrant 1
		double PI4 = PI / 4.0;
		double LENGTH = 45.0;
		double MINLENGTH = 40.0;
		if (-PI4 < angle && angle <= PI4) {
			System.out.println(node + " is in quadrant 1");
			// The bend lies 40 to 45 units outward: a node 42 units to the right gives 42, while
			// one only 10 to the right, or one on the left, falls below 40 and gets 45.
			length = min(nX - cX, LENGTH);
			if (length < MINLENGTH)
				length = LENGTH;
			bX = cX + length;
			bY = cY;
			edgelayout.addPoint(bX, bY);
			System.out.println("bend inserted at " + bX + "," + bY);
			// When the bend passes the other node, a second point 45 units toward that node's side
			// is needed. If the cycle node is the source, points are appended in order; otherwise
			// the last point is moved and re-appended, so the bend nearest the cycle node stays
			// last in the source-to-target order.
			if (bX > nX) {
				if (edge.source() == circNode) {
					edgelayout.addPoint(bX, bY + layoutTools.sign(nY - cY)
							* LENGTH);
				} else {
					YPoint lastpoint = edgelayout.getPoint(edgelayout
							.pointCount() - 1);
					edgelayout.setPoint(edgelayout.pointCount() - 1, bX, bY
							+ layoutTools.sign(nY - cY) * LENGTH);
					edgelayout.addPoint(lastpoint.getX(), lastpoint.getY());
				}
			}
			// quadrant 2
		} else if (PI4 < angle && angle <= 3 * PI4) {
			System.out.println(node + " is in quadrant 2");
			// Quadrant 2 (above) bends upward by min(cY - nY, 45); quadrants 3 and 4 below use
			// leftward and downward bends the same way.
			length = min(cY - nY, LENGTH);
			if (length < MINLENGTH)
				length = LENGTH;
			bX = cX;
			bY = cY - length;
			edgelayout.addPoint(bX, bY);
			System.out.println("bend inserted at " + bX + "," + bY);
			if (bY < nY) {
				edgelayout.addPoint(bX + layoutTools.sign(nX - cX) * LENGTH,
						bY);
				if (edge.source() == circNode) {
					edgelayout.addPoint(bX + layoutTools.sign(nX - cX)
							* LENGTH, bY);
				} else {
					YPoint lastpoint = edgelayout.getPoint(edgelayout
							.pointCount() - 1);
					edgelayout.setPoint(edgelayout.pointCount() - 1, bX
							+ layoutTools.sign(nX - cX) * LENGTH, bY);
					edgelayout.addPoint(lastpoint.getX(), lastpoint.getY());
				}
			}

			// quadrant 3
		} else if ((3 * PI4 < angle) || (angle <= -3 * PI4)) {
			System.out.println(node + " is in quadrant 3");
			length = min(cX - nX, LENGTH);
			if (length < MINLENGTH)
				length = LENGTH;
			bX = cX - length;
			bY = cY;
			System.out.println("bend inserted at " + bX + "," + bY);
			edgelayout.addPoint(bX, bY);
			if (bX < nX) {
				if (edge.source() == circNode) {
					edgelayout.addPoint(bX, bY + layoutTools.sign(nY - cY)
							* LENGTH);
				} else {
					YPoint lastpoint = edgelayout.getPoint(edgelayout
							.pointCount() - 1);
					edgelayout.setPoint(edgelayout.pointCount() - 1, bX, bY
							+ layoutTools.sign(nY - cY) * LENGTH);
					edgelayout.addPoint(lastpoint.getX(), lastpoint.getY());
				}
			}
			// quadrant 4
		} else {
			System.out.println(node + " is in quadrant 4");
			length = min(nY - cY, LENGTH);
			if (length < MINLENGTH)
				length = LENGTH;
			bX = cX;
			bY = cY + length;
			edgelayout.addPoint(bX, bY);
			System.out.println("bend inserted at " + bX + "," + bY);
			if (bY > nY) {
				if (edge.source() == circNode) {
					edgelayout.addPoint(bX + layoutTools.sign(nX - cX) * LENGTH,
							bY);
				} else {
					YPoint lastpoint = edgelayout.getPoint(edgelayout
							.pointCount() - 1);
					edgelayout.setPoint(edgelayout.pointCount() - 1, bX
							+ layoutTools.sign(nX - cX) * LENGTH, bY);
					edgelayout.addPoint(lastpoint.getX(), lastpoint.getY());
				}
			}
		}
		System.out.println(" addBends(..) finshed");
	}

	/**
	 * Sets back supernodes to their subgraph graph.
	 */

	void replaceSuperNodes(Graph2D g, Vector superNodeV) {
		// Moves each super node's subgraph to the super node's center, expands nested super nodes
		// inside it, and deletes the super node. Nodes that are not super nodes are skipped.
		System.out.println("replaceSuperNodes(..) started");
		System.out.println("entered replaceSuperNodes for " + superNodeV);
		for (int i = 0; i < superNodeV.size(); i++) {
			Node node = (Node) superNodeV.get(i);

			if (superMap.containsKey(node)) {
				System.out.println(node + " is a supernode!");
				Subgraph superNodeSubgraph = (Subgraph) superMap.get(node);
				graphComponents.add(superNodeSubgraph);
				double x = g.getCenterX(node);
				double y1 = g.getCenterY(node);

				// The subgraph is moved before the recursion, so nested super nodes are shifted
				// with it before they are expanded in turn.
				superNodeSubgraph.moveTo(x, y1);

				System.out.println("replace it by " + superNodeSubgraph);
				replaceSuperNodes(g, layoutTools.nodeCursor2Vector(superNodeSubgraph
					.nodes()));

				superMap.remove(node);
				// The super node is removed together with the edges makeSuperNode gave it; the
				// subgraph's own nodes and edges take over.
				g.removeNode(node);
				System.out.println("supernode replaced");
			}

		}
		System.out.println("replaceSuperNodes(..) finshed");
	}

	/**
	 * Shared by all instances and only ever increased, so super node labels run s1, s2, and so on.
	 */
	static int s = 1;

	/**
	 * Subgraph des Graphen wird durch einen Superknoten ersetzt.
	 */
	public Node makeSuperNode(Graph2D g, Subgraph subgraph) {

		// Adds one node standing for the subgraph, with one edge for each edge the subgraph has to
		// the outside, so two edges to the same target give two parallel edges. The node copies
		// the subgraph's size and center and is registered in superMap; the subgraph's nodes are
		// left in the graph.
		System.out.println("makeSuperNode(..) started");
		System.out.println("entered makeSuperNode of " + subgraph);

		EdgeCursor outEdges = subgraph.outgoingEdges();
		EdgeCursor inEdges = subgraph.incomingEdges();
		Node source;
		Node target;
		Node superNode = g.createNode();

		outEdges.toFirst();
		while (outEdges.ok()) {
			target = outEdges.edge().target();
			g.createEdge(superNode, target);
			System.out.println("target " + target);
			outEdges.next();
		}

		inEdges.toFirst();
		while (inEdges.ok()) {
			source = inEdges.edge().source();
			g.createEdge(source, superNode);
			System.out.println("source " + source);
			inEdges.next();
		}
		Geometry geom = subgraph.getGeometry();
		System.out.println("subgraph w=" + geom.width + " h=" + geom.height
				+ " x=" + geom.x + " y=" + geom.y);
		g.setSize(superNode, geom.width, geom.height);
		g.setCenter(superNode, geom.x, geom.y);

		superMap.put(superNode, subgraph);
		g.setLabelText(superNode, "s" + s++);
		System.out.println(superNode + "-->" + subgraph);

		System.out.println("makeSuperNode(..) finshed");
		return superNode;
	}

	/**
	 * Returns false and doLayoutCore is empty, so all work happens in doLayout(Graph2D) and not in
	 * the multi-stage core.
	 */
	public boolean canLayoutCore(LayoutGraph graph) {
		return false;
	}

	public void doLayoutCore(LayoutGraph graph) {

	}

}
