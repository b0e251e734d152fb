package fenlavio.yFiles;

import fenlavio.data.oracle.CompoundOrcl;
import fenlavio.data.oracle.ReactionOrcl;

import java.util.Hashtable;

import javax.swing.JPopupMenu;

import y.base.Edge;
import y.base.Node;
import y.view.EdgeLabel;
import y.view.Graph2DView;
import y.view.NodeLabel;
import y.view.PopupMode;

/**
 * This class provides for the pop up window for the 
 * ShortesPathGraphDrawer class.
 * 
 */
public class PathPopupMode extends PopupMode
{
	/** Hashtable which stores the edges of the path (keys). The elements are the reactions. */
	
	Hashtable edges;
	/** Hashtable which stores the nodes of the path(keys). The elements are the compounds */
	Hashtable nodes;
	/** view which contains the graph */
	Graph2DView view;
	
	public PathPopupMode(Hashtable edges, Hashtable nodes, Graph2DView view)
	{
		this.edges = edges;
		this.nodes = nodes;
		this.view = view;
	}
	
	/**
	 * returns the popupmenu for the nodes
	 */
	public JPopupMenu getNodePopup(Node v)
	{
		JPopupMenu pm = new JPopupMenu();
		CompoundOrcl c =(CompoundOrcl) nodes.get(v);
		pm.add( new ShowPathNodeInfo(c));
		return pm;
	}
	
	/**
	 * returns the popupmenu for the edges
	 */
	public JPopupMenu getEdgePopup(Edge e)
	{
		JPopupMenu pm = new JPopupMenu();
		ReactionOrcl r = (ReactionOrcl) edges.get(e);
		System.out.println(r.getStochiometricEquation());
		pm.add(new ShowPathEdgeInfo(r));
		return pm;
	}
	
	public JPopupMenu getNodeLabelPopup(NodeLabel nl)
	{
		JPopupMenu pm = new JPopupMenu();
		return pm;
	}

	public JPopupMenu getEdgeLabelPopup(EdgeLabel el)
	{
		JPopupMenu pm = new JPopupMenu();
		pm.setToolTipText("bla bla");
		return pm;
	}
	
	public JPopupMenu getSelectionPopup(double x, double y)
	{
		JPopupMenu pm = new JPopupMenu();
		return pm;
	}
}
