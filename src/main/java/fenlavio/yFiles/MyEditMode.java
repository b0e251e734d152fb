package fenlavio.yFiles;

import java.util.Enumeration;
import java.util.Hashtable;

import y.base.Edge;
import y.base.Node;
import y.view.EditMode;
import y.view.Graph2DView;

/**
 * EditMode which displays tool tips in the browser window, when the mouse hovers over a component.
 */
public class MyEditMode extends EditMode
{
	String nodename = "";
	
	Graph2DView view;

	public MyEditMode() {
	}
	
	public MyEditMode(Graph2DView view)
	{
		this.view = view;
	}
	
	public void setNodename(String nodename)
	{
		this.nodename = nodename;
	}
	
	public String getNodename()
	{
		return nodename;
	}
	
	/* Looks up the equation stored for the edge and uses it as tool tip */
	protected String getEdgeTip(Edge e)
	{
		String edgename="";
		
		@SuppressWarnings("unchecked")
		Hashtable<Edge,String> table = AddEdgeLabel.getEctoeq();
		Enumeration enumeration =  table.keys();
		Object key = null;
		while(enumeration.hasMoreElements())
		{
			key = enumeration.nextElement();
			if(e.equals(key))
				edgename = table.get(key);
		}
		return edgename;
	}
	
	/* Tool tips are created for the different compounds */
	protected String getNodeTip(Node v)
	{
		 nodename = view.getGraph2D().getLabelText(v);
		 return nodename;
	}
}
