/*
 * Supplies the context menus a yFiles view shows for nodes, edges, labels and selections. Node
 * menus get an action that opens compound details from the shared compound list, and edge menus
 * get one that opens reaction details from the reaction list. Label and selection menus come back
 * empty.
 */
package fenlavio.yFiles;

import fenlavio.data.list.CompoundList;
import fenlavio.data.list.ReactionList;

import javax.swing.JPopupMenu;

import y.base.Edge;
import y.base.Node;
import y.view.EdgeLabel;
import y.view.Graph2DView;
import y.view.NodeLabel;
import y.view.NodeRealizer;
import y.view.PopupMode;

public class MyPopupMode extends PopupMode
{
	CompoundList c;
	/**  Graph2D view containing the nodes and edges */
	Graph2DView view;
	ReactionList reactionList;
	
	public MyPopupMode(CompoundList c,Graph2DView view, ReactionList reactionList) {
		this.c = c;
		this.view = view;
		this.reactionList = reactionList;
		
	}
	/**
	 * Builds a fresh menu on each request, holding a single action bound to the clicked node, the
	 * view and the compound list.
	 */
	public JPopupMenu getNodePopup(Node v){
		JPopupMenu pm = new JPopupMenu();
		NodeRealizer r = view.getGraph2D().getRealizer(v);
	
		pm.add( new ShowNodeInfo(v,view, c));
		r.getLabel();
		return pm;
		
	}
	
	public JPopupMenu getNodeLabelPopup(NodeLabel nl){
		JPopupMenu pm = new JPopupMenu();
		
		return pm;
	}

	public JPopupMenu getEdgePopup(Edge e){
		JPopupMenu pm = new JPopupMenu();
		pm.setToolTipText("bla bla");
		pm.add(new ShowEdgeInfo(e,view, reactionList));
		return pm;
	}

	public JPopupMenu getEdgeLabelPopup(EdgeLabel el){
		JPopupMenu pm = new JPopupMenu();
		pm.setToolTipText("bla bla");
		
		return pm;
	}
	
	public JPopupMenu getSelectionPopup(double x, double y){
		JPopupMenu pm = new JPopupMenu();
	
		return pm;
	}
}
