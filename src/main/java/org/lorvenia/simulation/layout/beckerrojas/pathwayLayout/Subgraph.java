package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.EdgeCursorImplementation;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.Geometry;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.NodeCursorImplementation;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.base.NodeCursor;
import y.layout.EdgeLayout;
import y.view.Graph2D;

/**
 * Ein Subgraph ist eine Knotenmenge eines Graph2D; seine Kanten sind die
 * Kanten zwischen diesen Knoten.
 */
public class Subgraph {

	private Graph2D graph;

	private Vector nodes;

	// set by doHierarchicLayout: the caller checks the connectivity
	public boolean checkConnectivity = false;

	private Hashtable doublenodes = null;

	private Hashtable doubleedges = null;

	// original node/edge -> its copy in the twin graph
	private Hashtable twinNodeTable = null;

	private Hashtable twinEdgeTable = null;

	public Subgraph(Graph2D g) {
		this(g, g.nodes());
	}

	public Subgraph(Graph2D g, NodeCursor nc) {
		graph = g;
		setSubgraph(nc);
	}

	public NodeCursor getSubgraph() {
		return nodes();
	}

	public void setSubgraph(NodeCursor nc) {
		nodes = new Vector();
		for (nc.toFirst(); nc.ok(); nc.next())
			nodes.add(nc.node());
	}

	public NodeCursor nodes() {
		return new NodeCursorImplementation(new Vector(nodes));
	}

	public int size() {
		return nodes.size();
	}

	public boolean contains(Node node) {
		return nodes.contains(node);
	}

	public void remove(Node node) {
		nodes.remove(node);
	}

	public EdgeCursor edges() {
		return new EdgeCursorImplementation(new Vector(edgesList()));
	}

	public ArrayList edgesList() {
		ArrayList edges = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			EdgeCursor ec = ((Node) nodes.get(i)).outEdges();
			for (ec.toFirst(); ec.ok(); ec.next()) {
				if (nodes.contains(ec.edge().target()))
					edges.add(ec.edge());
			}
		}
		return edges;
	}

	/** edges from this subgraph to nodes outside */
	public EdgeCursor outgoingEdges() {
		return crossingEdges(true, null);
	}

	/** edges from nodes outside into this subgraph */
	public EdgeCursor incomingEdges() {
		return crossingEdges(false, null);
	}

	/** edges from this subgraph into other */
	public EdgeCursor outgoingEdges(Subgraph other) {
		return crossingEdges(true, other);
	}

	/** edges from other into this subgraph */
	public EdgeCursor incomingEdges(Subgraph other) {
		return crossingEdges(false, other);
	}

	private EdgeCursor crossingEdges(boolean outgoing, Subgraph other) {
		Vector edges = new Vector();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			EdgeCursor ec = outgoing ? node.outEdges() : node.inEdges();
			for (ec.toFirst(); ec.ok(); ec.next()) {
				Node opposite = ec.edge().opposite(node);
				if (other == null ? !contains(opposite) : other.contains(opposite))
					edges.add(ec.edge());
			}
		}
		return new EdgeCursorImplementation(edges);
	}

	/** bounding box of the nodes, x and y are its center */
	public Geometry getGeometry() {
		if (nodes.size() == 0)
			return new Geometry(0, 0, 0, 0);
		double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			minX = Math.min(minX, graph.getX(node));
			minY = Math.min(minY, graph.getY(node));
			maxX = Math.max(maxX, graph.getX(node) + graph.getWidth(node));
			maxY = Math.max(maxY, graph.getY(node) + graph.getHeight(node));
		}
		return new Geometry((minX + maxX) / 2.0, (minY + maxY) / 2.0, maxX
				- minX, maxY - minY);
	}

	/** moves the nodes and the bends of the edges by dx, dy */
	public void moveSubgraph(double dx, double dy) {
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			graph.setLocation(node, graph.getX(node) + dx, graph.getY(node)
					+ dy);
		}
		ArrayList edges = edgesList();
		for (int i = 0; i < edges.size(); i++) {
			EdgeLayout el = graph.getEdgeLayout((Edge) edges.get(i));
			for (int j = 0; j < el.pointCount(); j++)
				el.setPoint(j, el.getPoint(j).getX() + dx, el.getPoint(j)
						.getY()
						+ dy);
		}
	}

	/** moves the subgraph so that the center of its geometry is x, y */
	public void moveTo(double x, double y) {
		Geometry geom = getGeometry();
		moveSubgraph(x - geom.x, y - geom.y);
	}

	/**
	 * Twin graph: a new Graph2D with copies of the nodes (size, position,
	 * label) and edges of this subgraph, to be laid out by a yFiles layouter.
	 */
	public Graph2D createTwin() {
		Graph2D twin = new Graph2D();
		twinNodeTable = new Hashtable();
		twinEdgeTable = new Hashtable();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			Node twinNode = twin.createNode();
			twin.setSize(twinNode, graph.getWidth(node), graph.getHeight(node));
			twin.setCenter(twinNode, graph.getCenterX(node), graph
					.getCenterY(node));
			twin.setLabelText(twinNode, graph.getLabelText(node));
			twinNodeTable.put(node, twinNode);
		}
		ArrayList edges = edgesList();
		for (int i = 0; i < edges.size(); i++) {
			Edge edge = (Edge) edges.get(i);
			twinEdgeTable.put(edge, twin.createEdge((Node) twinNodeTable
					.get(edge.source()), (Node) twinNodeTable.get(edge
					.target())));
		}
		return twin;
	}

	/** copies node positions and edge bends of the twin to this subgraph */
	public void synchronizeWithTwin(Graph2D twin) {
		Enumeration keys = twinNodeTable.keys();
		while (keys.hasMoreElements()) {
			Node node = (Node) keys.nextElement();
			Node twinNode = (Node) twinNodeTable.get(node);
			graph.setCenter(node, twin.getCenterX(twinNode), twin
					.getCenterY(twinNode));
		}
		keys = twinEdgeTable.keys();
		while (keys.hasMoreElements()) {
			Edge edge = (Edge) keys.nextElement();
			EdgeLayout twinLayout = twin.getEdgeLayout((Edge) twinEdgeTable
					.get(edge));
			EdgeLayout el = graph.getEdgeLayout(edge);
			el.clearPoints();
			for (int i = 0; i < twinLayout.pointCount(); i++)
				el.addPoint(twinLayout.getPoint(i).getX(), twinLayout
						.getPoint(i).getY());
		}
	}

	/** the neighbours of every node inside this subgraph, edge direction ignored */
	private Hashtable neighbours() {
		Hashtable neighbours = new Hashtable();
		for (int i = 0; i < nodes.size(); i++)
			neighbours.put(nodes.get(i), new Vector());
		ArrayList edges = edgesList();
		for (int i = 0; i < edges.size(); i++) {
			Edge edge = (Edge) edges.get(i);
			Vector sourceV = (Vector) neighbours.get(edge.source());
			Vector targetV = (Vector) neighbours.get(edge.target());
			if (edge.source() != edge.target()
					&& !sourceV.contains(edge.target())) {
				sourceV.add(edge.target());
				targetV.add(edge.source());
			}
		}
		return neighbours;
	}

	/**
	 * Sucht den kleinsten Zyklus (Kantenrichtung egal), der mindestens drei
	 * Main Compounds enthält, also Knoten, deren Label in compoundLabels
	 * steht. Ohne solchen Zyklus ist der NodeCursor leer.
	 */
	public NodeCursor getSmallestCycle(HashSet compoundLabels) {
		Hashtable neighbours = neighbours();
		Vector smallest = new Vector();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			Vector adjacent = (Vector) neighbours.get(node);
			for (int j = 0; j < adjacent.size(); j++) {
				// shortest way back to node without the edge node - adjacent
				Vector cycle = shortestPath(neighbours, (Node) adjacent.get(j),
						node);
				if (cycle == null)
					continue;
				int compounds = 0;
				for (int k = 0; k < cycle.size(); k++) {
					if (compoundLabels.contains(graph.getLabelText((Node) cycle
							.get(k))))
						compounds++;
				}
				if (compounds >= 3
						&& (smallest.size() == 0 || cycle.size() < smallest
								.size()))
					smallest = cycle;
			}
		}
		return new NodeCursorImplementation(smallest);
	}

	/** breadth first search, without the direct step from start to end */
	private Vector shortestPath(Hashtable neighbours, Node start, Node end) {
		Hashtable previous = new Hashtable();
		Vector queue = new Vector();
		previous.put(start, start);
		queue.add(start);
		while (queue.size() > 0) {
			Node node = (Node) queue.remove(0);
			Vector adjacent = (Vector) neighbours.get(node);
			for (int i = 0; i < adjacent.size(); i++) {
				Node next = (Node) adjacent.get(i);
				if (previous.containsKey(next) || (node == start && next == end))
					continue;
				previous.put(next, node);
				if (next == end) {
					Vector path = new Vector();
					for (Node n = end; n != start; n = (Node) previous.get(n))
						path.add(n);
					path.add(start);
					return path;
				}
				queue.add(next);
			}
		}
		return null;
	}

	/** the weakly connected components of this subgraph */
	public NodeCursor[] getConnectedComponents() {
		Hashtable neighbours = neighbours();
		Vector components = new Vector();
		HashSet reached = new HashSet();
		for (int i = 0; i < nodes.size(); i++) {
			if (reached.contains(nodes.get(i)))
				continue;
			Vector component = new Vector();
			component.add(nodes.get(i));
			reached.add(nodes.get(i));
			for (int j = 0; j < component.size(); j++) {
				Vector adjacent = (Vector) neighbours.get(component.get(j));
				for (int k = 0; k < adjacent.size(); k++) {
					if (reached.add(adjacent.get(k)))
						component.add(adjacent.get(k));
				}
			}
			components.add(new NodeCursorImplementation(component));
		}
		return (NodeCursor[]) components.toArray(new NodeCursor[components
				.size()]);
	}

	/**
	 * Legt im Graphen einen doppelten Knoten zu node an (gleiche Größe und
	 * Position, Label mit "!double!"); die Kanten legt der Aufrufer an.
	 */
	public Node splitNode(Node node) {
		Node doublenode = graph.createNode();
		graph.setSize(doublenode, graph.getWidth(node), graph.getHeight(node));
		graph.setCenter(doublenode, graph.getCenterX(node), graph
				.getCenterY(node));
		graph.setLabelText(doublenode, graph.getLabelText(node) + "!double!");
		return doublenode;
	}

	/**
	 * Gibt die Knoten des Subgraphen zurück, die nicht im Zyklus liegen. Ein
	 * Main Compound des Zyklus mit Kanten in diesen Rest wird geteilt: sein
	 * doppelter Knoten gehört zum Rest, übernimmt diese Kanten (die
	 * Originale werden versteckt) und ist durch eine Kante mit ihm verbunden.
	 * doublenodes: doppelter Knoten -> Original, doubleedges: doppelte Kante
	 * -> Original.
	 */
	public NodeCursor invertNodeCursor(NodeCursor cycle, Hashtable doublenodes,
			Hashtable doubleedges, EdgeCursor cycleOut, EdgeCursor cycleIn,
			HashSet compoundKey) {
		this.doublenodes = doublenodes;
		this.doubleedges = doubleedges;
		Vector cycleNodes = new Vector();
		for (cycle.toFirst(); cycle.ok(); cycle.next())
			cycleNodes.add(cycle.node());
		Vector rest = new Vector();
		for (int i = 0; i < nodes.size(); i++) {
			if (!cycleNodes.contains(nodes.get(i)))
				rest.add(nodes.get(i));
		}
		Vector edges = new Vector();
		for (cycleOut.toFirst(); cycleOut.ok(); cycleOut.next())
			edges.add(cycleOut.edge());
		for (cycleIn.toFirst(); cycleIn.ok(); cycleIn.next())
			edges.add(cycleIn.edge());
		Hashtable doubleOf = new Hashtable();
		for (int i = 0; i < edges.size(); i++) {
			Edge edge = (Edge) edges.get(i);
			Node cycleNode = cycleNodes.contains(edge.source()) ? edge.source()
					: edge.target();
			Node restNode = edge.opposite(cycleNode);
			if (compoundKey.contains(cycleNode) && rest.contains(restNode)) {
				Node doublenode = (Node) doubleOf.get(cycleNode);
				if (doublenode == null) {
					doublenode = splitNode(cycleNode);
					graph.createEdge(cycleNode, doublenode);
					doubleOf.put(cycleNode, doublenode);
					doublenodes.put(doublenode, cycleNode);
					rest.add(doublenode);
				}
				Edge doubleedge;
				if (edge.source() == cycleNode)
					doubleedge = graph.createEdge(doublenode, restNode);
				else
					doubleedge = graph.createEdge(restNode, doublenode);
				doubleedges.put(doubleedge, edge);
				graph.hide(edge);
			}
		}
		return new NodeCursorImplementation(rest);
	}

	public Hashtable getDoublenodes() {
		return doublenodes;
	}

	public Hashtable getDoubleedges() {
		return doubleedges;
	}

	public String toString() {
		return "Subgraph: " + nodes;
	}
}
