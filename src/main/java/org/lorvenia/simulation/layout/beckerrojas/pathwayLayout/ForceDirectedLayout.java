package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Hashtable;

import y.base.Edge;
import y.base.Node;
import y.base.NodeCursor;
import y.view.Graph2D;

/**
 * Federmodell für die Knoten eines Subgraphen: die Kanten zwischen ihnen
 * sind Federn mit einer bevorzugten Länge, alle Knoten stoßen sich ab (nach
 * dem Abstand ihrer Ränder). Ein Knoten bewegt sich um so weniger, je größer
 * seine Trägheit ist; mit unendlicher Trägheit bleibt er fest. Die Federn
 * greifen am Schwerpunkt eines Knotens an (relativ zu seinem Mittelpunkt).
 */
public class ForceDirectedLayout {

	// largest move of a node in the first iteration, decreasing to 0
	private static final double MAXMOVE = 30.0;

	private Subgraph subgraph;

	private Hashtable centerOfMass = new Hashtable();

	private Hashtable preferredEdgeLength = new Hashtable();

	private Hashtable inertia = new Hashtable();

	private double defaultPreferredEdgeLength = 60.0;

	private int iterations = 1000;

	public ForceDirectedLayout(Graph2D g, Subgraph sg) {
		subgraph = sg;
	}

	public void setCenterOfMass(Node n, double dx, double dy) {
		centerOfMass.put(n, new Point2D.Double(dx, dy));
	}

	public void setPreferredEdgeLength(Edge e, double length) {
		preferredEdgeLength.put(e, new Double(length));
	}

	public void setDefaultPreferredEdgeLength(double length) {
		defaultPreferredEdgeLength = length;
	}

	public void setInertia(Node n, double value) {
		inertia.put(n, new Double(value));
	}

	public void setIterations(int iterations) {
		this.iterations = iterations;
	}

	public void doLayout(Graph2D g) {
		System.out.println("ForceDirectedLayout.doLayout(..) started");
		NodeCursor nc = subgraph.nodes();
		nc.toFirst();
		int n = nc.size();
		Node[] nodes = new Node[n];
		Hashtable index = new Hashtable();
		double[] radius = new double[n];
		double[] mass = new double[n];
		for (int i = 0; i < n; i++, nc.next()) {
			nodes[i] = nc.node();
			index.put(nodes[i], new Integer(i));
			radius[i] = Math.sqrt(g.getWidth(nodes[i]) * g.getWidth(nodes[i])
					+ g.getHeight(nodes[i]) * g.getHeight(nodes[i])) / 2.0;
			Double m = (Double) inertia.get(nodes[i]);
			mass[i] = (m == null) ? 1.0 : m.doubleValue();
		}
		ArrayList edges = subgraph.edgesList();
		double k2 = defaultPreferredEdgeLength * defaultPreferredEdgeLength;

		for (int iteration = 0; iteration < iterations; iteration++) {
			double[] fx = new double[n];
			double[] fy = new double[n];
			// repulsion between all nodes
			for (int i = 0; i < n; i++) {
				for (int j = i + 1; j < n; j++) {
					double dx = g.getCenterX(nodes[i]) - g.getCenterX(nodes[j]);
					double dy = g.getCenterY(nodes[i]) - g.getCenterY(nodes[j]);
					double d = Math.sqrt(dx * dx + dy * dy);
					if (d == 0) {
						// nodes on the same place go apart in some direction
						dx = Math.cos(i * n + j);
						dy = Math.sin(i * n + j);
						d = 1;
					}
					double gap = Math.max(d - radius[i] - radius[j], 1.0);
					// far nodes do not repel
					if (gap > 3.0 * defaultPreferredEdgeLength)
						continue;
					double f = k2 / gap;
					fx[i] += f * dx / d;
					fy[i] += f * dy / d;
					fx[j] -= f * dx / d;
					fy[j] -= f * dy / d;
				}
			}
			// springs
			for (int e = 0; e < edges.size(); e++) {
				Edge edge = (Edge) edges.get(e);
				int i = ((Integer) index.get(edge.source())).intValue();
				int j = ((Integer) index.get(edge.target())).intValue();
				if (i == j)
					continue;
				Point2D.Double pi = attachment(g, nodes[i]);
				Point2D.Double pj = attachment(g, nodes[j]);
				double dx = pj.x - pi.x;
				double dy = pj.y - pi.y;
				double d = Math.sqrt(dx * dx + dy * dy);
				if (d == 0)
					continue;
				Double length = (Double) preferredEdgeLength.get(edge);
				double f = d
						- ((length == null) ? defaultPreferredEdgeLength : length
								.doubleValue());
				fx[i] += f * dx / d;
				fy[i] += f * dy / d;
				fx[j] -= f * dx / d;
				fy[j] -= f * dy / d;
			}
			// move, the more the less inertia
			double maxMove = MAXMOVE * (iterations - iteration) / iterations;
			for (int i = 0; i < n; i++) {
				double mx = fx[i] / mass[i];
				double my = fy[i] / mass[i];
				double move = Math.sqrt(mx * mx + my * my);
				if (move == 0)
					continue;
				if (move > maxMove) {
					mx = mx * maxMove / move;
					my = my * maxMove / move;
				}
				g.setCenter(nodes[i], g.getCenterX(nodes[i]) + mx, g
						.getCenterY(nodes[i])
						+ my);
			}
		}
		System.out.println("ForceDirectedLayout.doLayout(..) finished");
	}

	/** where the springs of the node pull: its center plus its center of mass */
	private Point2D.Double attachment(Graph2D g, Node node) {
		Point2D.Double com = (Point2D.Double) centerOfMass.get(node);
		if (com == null)
			return new Point2D.Double(g.getCenterX(node), g.getCenterY(node));
		return new Point2D.Double(g.getCenterX(node) + com.x, g
				.getCenterY(node)
				+ com.y);
	}
}
