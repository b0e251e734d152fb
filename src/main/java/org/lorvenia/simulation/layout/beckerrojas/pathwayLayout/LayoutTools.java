/*
 * Geometry and graph helpers for a pathway layout. They work on a Graph2D and its Subgraph parts:
 * they find a rotation angle and an offset for a subgraph relative to a super node, rotate or
 * mirror a subgraph's nodes and bend points, spread edge ports along the sides of cycle nodes,
 * swap y coordinates inside a circle, count crossings between straight edges, and build a twin
 * copy of a node set. Most methods change only the graph they are given. The twin-graph methods
 * share three tables: createTwinGraph2D fills them and getOrigCycle reads them, so it must run
 * first. Each new twin graph replaces the tables.
 */
package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.Geometry;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util.NodeCursorImplementation;
import org.lorvenia.simulation.layout.tools.Intersection;
import org.lorvenia.simulation.layout.tools.LineSegment;

import y.base.Edge;
import y.base.EdgeCursor;
import y.base.Node;
import y.base.NodeCursor;
import y.geom.YPoint;
import y.layout.EdgeLayout;
import y.view.Graph2D;

class LayoutTools {
	
    /**
     * For a NodeCursorImplementation the vector it holds is returned as is. Any other cursor is
     * rewound and walked to its end, so it is left past its last node, and the vector follows the
     * cursor's order.
     */
    Vector nodeCursor2Vector(NodeCursor nc) {
	System.out.println("nodeCursor2Vector(NodeCursor nc) started");
	if (nc instanceof NodeCursorImplementation) {
	    return ((NodeCursorImplementation) nc).getVector();
	} else {
	    Vector v = new Vector();
	    nc.toFirst();
	    while(nc.ok()) {
		v.add(nc.node());
		nc.next();
	    }
	    System.out.println("nodeCursor2Vector(NodeCursor nc) finshed");
	    return v;
	}
    }                    
    /**
       calcAngle(Graph2D g, Subgraph circle, Geometry circleGeom, Node superNode): Calculate the angle of 
       node to rotate the circle through circleGeom.center
    **/
    double calcAngle(Graph2D g, Subgraph circle, Geometry circleGeom, Node superNode) {
	System.out.println("calcAngle(..) started");
	Geometry geom=circleGeom;
	EdgeCursor edges=superNode.edges();
	System.out.println("superNode="+superNode+" edges size="+edges.size());
	// Only edges whose far end lies in circle count. Each gives an atan2 angle from the geometry
	// centre to that node, in (-pi, pi]. Angles of zero or more, pi included, go to north.
	int north=0;  // edges in first and second quadrants
	int south=0;  // edges in third and fourth quadrants
	// summ of angles to circleGeom
	double northAngles=0;
	double southAngles=0;
	        
	edges.toFirst();
	while(edges.ok()) {
	    // opposite() gives the far end whether superNode is the source or the target.
	    Node circleNode=edges.edge().opposite(superNode);
	    if (circle.contains(circleNode)) {
		// vector from node to circle node
		double angle=Math.atan2(g.getCenterY(circleNode)-geom.y,
					g.getCenterX(circleNode)-geom.x);
	        if (angle>=0) {
		    north+=1;
		    northAngles+=angle;
		} else {
		    south+=1;
		    southAngles+=angle;
		} 
	    }
	    edges.next();
	}

	// average angle in first and second quadrant is opening angle northAngle
	// average angle in third and fourth quadrant is opening angle southAngle

	double northAngle=0;
	double southAngle=0;
	double resultAngle=0;	
	// northAngle is the mean of the non-negative angles. southAngle is the mean size of the
	// negative ones, so it is positive too.
	if (north>0) {
	    northAngle=northAngles/north;	    
	}

	if (south>0) {
	    southAngle=(-southAngles)/south;	    
	}

	// Example for the first case: north angle 0.5 and south angle -0.3 sum to 0.8, which is at
	// most pi, so the result is the plain signed mean, (0.5-0.3)/2 = 0.1.
	if (north>0 && south>0) {
	    // upper half plain or lower half plain
	    if ((northAngle+southAngle)<=Math.PI) {
System.out.println("less than pi");

		resultAngle=(northAngles+southAngles)/(north+south);
		    
	    } else {
System.out.println("greater than pi");		
		// When the two means are more than pi apart, the average is taken across the -pi/pi seam
		// instead. 2*pi-southAngle-northAngle is the counter-clockwise span from the north mean to
		// the south mean, and it is weighted by the south share. Example: angles 3.0 and -3.0 give
		// (1*(2*pi-6))/2+3 ≈ pi. Results above pi are moved back into range.
		resultAngle=
		    (south*(-southAngle-northAngle+2*Math.PI))/(north+south)+northAngle;
	        if (resultAngle>Math.PI) {
		    resultAngle=resultAngle-2*Math.PI;
		}
	    }
	} else if (north>0) {
	    resultAngle=northAngle;
	} else {
	    // This branch also covers a super node with no edges into circle: southAngle stays 0, so
	    // the result is 0.
	    resultAngle=-southAngle;
	}
	System.out.println("SUPERNODE ANGLE="+resultAngle);
	System.out.println("calcAngle(..) finished");
	return resultAngle;
    }    

    /**
     *  getCenterOfMass(subgraph): get center of mass
     */
    Point2D.Double getCenterOfMass(Graph2D g, Subgraph subgraph, Node superNode, Hashtable superMap)
    {
	System.out.println("getCenterOfMass(..) started "+subgraph);
	System.out.println("super node = "+superNode+" bool="+superMap.contains(superNode));
	// A super node with no subgraph entry gets a zero offset.
	if (!superMap.containsKey(superNode)) {
	    System.out.println("getCenterOfMass(..) finished 0,0");
	    return new Point2D.Double(0,0);
	}

	Subgraph superNodeGraph=(Subgraph)superMap.get(superNode);

	Geometry geom=superNodeGraph.getGeometry();

	// Each edge between superNodeGraph and subgraph adds the centre of its superNodeGraph-side
	// endpoint: the source for outgoing edges, the target for incoming ones.
	EdgeCursor outEdges=superNodeGraph.outgoingEdges(subgraph);
	
	double dx=0;
	double dy=0;

	outEdges.toFirst();
	while(outEdges.ok()) {

	    Node node=outEdges.edge().source();
	    
	    dx+=g.getCenterX(node);
	    dy+=g.getCenterY(node);
	    
	    outEdges.next();    
	}
	
	EdgeCursor inEdges=superNodeGraph.incomingEdges(subgraph);
	
	inEdges.toFirst();
	while(inEdges.ok()) {

	    Node node=inEdges.edge().target();
	    
	    dx+=g.getCenterX(node);
	    dy+=g.getCenterY(node);
	    
	    inEdges.next();    
	}
	// The sizes are read after the loops and divide the summed centres. Example: endpoint centres
	// (10,0) and (30,20) average to (20,10).
	if (outEdges.size()>0 || inEdges.size()>0) {
	    dx=dx/(outEdges.size()+inEdges.size());
	    dy=dy/(outEdges.size()+inEdges.size());
	} else {
	    // without edges to the subgraph the centre is the centre of mass
	    dx=geom.x;
	    dy=geom.y;
	}

	// The result is an offset from the super node's geometry centre, not an absolute position.
	dx=dx-geom.x;
	dy=dy-geom.y;

	System.out.println("getCenterOfMass(..) finished dx="+dx+" dy="+dy);

	return new Point2D.Double(dx,dy);
    }

    /**
     * findLargestNode(Vector nodes):
     * find the node with the largest area
     */

    Node findLargestNode(Graph2D g, Vector nodes)
    {
	System.out.println("findLargestNode(..) started");

	// Empty input gives null, and a single node is returned without computing an area.
	if (nodes.size()==0) return null;
	else if (nodes.size()==1) return (Node)nodes.elementAt(0);

	// find largest superNode
	Node largest=(Node)nodes.get(0);
	double area=g.getWidth(largest)*g.getHeight(largest);
	for (int i=1;i<nodes.size();i++) {
	    Node node=(Node)nodes.get(i);
	    double newArea=g.getWidth(node)*g.getHeight(node);
	    // Strict comparison, so when areas tie the earliest node in the vector wins.
	    if (newArea>area) {
		largest=node;
		area=newArea;
	    }
	}
	System.out.println("largest super node: "+largest);

	System.out.println("findLargestNode(..) finished");
	return largest;
    }

    /**
       rotate : rotates subgraph by angle (radians) about geom.x,geom.y
    **/
    
    void rotate(Graph2D g, Subgraph subgraph, Geometry geom, double angle)
    {
	System.out.println("rotate(..) started");
	System.out.println("rotating "+subgraph+" by "+Math.toDegrees(angle));
	AffineTransform transform = new AffineTransform();
	// The rotation pivots on the geometry centre. In screen coordinates with y pointing down, a
	// positive angle turns the +x axis toward +y.
	transform.rotate(angle, geom.x, geom.y);
	
	NodeCursor nodes=subgraph.nodes();
	nodes.toFirst();
	while (nodes.ok()) {
	    Node currentnode=nodes.node();
	    Point2D.Double point=new Point2D.Double(g.getCenterX(currentnode),g.getCenterY(currentnode));
	    transform.transform(point,point);
	    g.setCenter(currentnode, point.x, point.y);
	    nodes.next();
	}
	
	// transform edge points
	EdgeCursor edges=subgraph.edges();
	Point2D.Double point;
	edges.toFirst();
	while (edges.ok()) {
	    EdgeLayout el=g.getEdgeLayout(edges.edge());
	    for (int i=0;i<el.pointCount();i++) {
		point=new Point2D.Double(el.getPoint(i).getX(),el.getPoint(i).getY());
		transform.transform(point,point);
		el.setPoint(i,point.x,point.y);
	    }
	    edges.next();
	}
	System.out.println("rotate(..) finshed");
    }  

    /**
       mirror : mirrors subgraph about the x and/or y axis
    **/
    
    void mirror(Graph2D g, Subgraph subgraph, boolean x, boolean y)
    {
	System.out.println("mirror(..) started");
	System.out.println("mirroring "+subgraph+" about "+(x?"x":"")+(y?"y":""));
	AffineTransform transform = new AffineTransform();
	int mirrorX=x?-1:1;
	int mirrorY=y?-1:1;
	// The 2x2 array is read as m00, m10, m01, m11, giving a diagonal scale of plus or minus 1. The
	// reflection runs through the graph origin (0,0), not the subgraph centre: x=true maps (5,3)
	// to (-5,3), and both flags together make a half-turn about the origin.
	double[] mirrorArray = {mirrorX, 0, 0 , mirrorY};
	transform.concatenate(new AffineTransform(mirrorArray));  
	NodeCursor nodes=subgraph.nodes();
	Point2D.Double point;
	nodes.toFirst();
	while (nodes.ok()) {
	    point=new Point2D.Double(g.getCenterX(nodes.node()),g.getCenterY(nodes.node()));
	    transform.transform(point,point);
	    g.setCenter(nodes.node(), point.x, point.y);
	    nodes.next();
	}

	// transform edge points
	EdgeCursor edges=subgraph.edges();
	edges.toFirst();
	while (edges.ok()) {
	    EdgeLayout el=g.getEdgeLayout(edges.edge());
	    for (int i=0;i<el.pointCount();i++) {
		point=new Point2D.Double(el.getPoint(i).getX(),el.getPoint(i).getY());
		transform.transform(point,point);
		el.setPoint(i,point.x,point.y);
	    }
	    edges.next();
	}
	System.out.println("mirror(..) finshed");
    }  

    /**
       isBidirectional(Edge edge) : check if edge is bidirectional
     **/

    boolean isBidirectional(Edge edge)
    {
	System.out.println("isBidirectional(Edge edge) started");
	Node s=edge.source();
	Node t=edge.target();
	System.out.println("isBidirectional(Edge edge) fished");
	// An edge counts as bidirectional when an edge exists running from its target back to its
	// source.
	if (t.getEdgeTo(s)!=null) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * setPorts(Graph2D g, Subgraph cycle, Geometry geom)
     * Set ports for cycle in graph. Geom specify the center of the cycle.
     */	
    
    void setPorts(Graph2D g, Subgraph cycle, Geometry geom)
    {
	System.out.println("setPorts(..) started");
	System.out.println("setting ports for "+cycle);
	// Both tables are keyed by the cycle node at the inner end of each crossing edge. edges holds
	// that node's outgoing and incoming edges, and bidirNo counts bidirectional edges on the
	// outgoing side only.
	Hashtable edges=new Hashtable();
	Hashtable bidirNo=new Hashtable();

	EdgeCursor out=cycle.outgoingEdges();
	out.toFirst();
	while(out.ok()) {
	    if (!edges.containsKey(out.edge().source())) {
		edges.put(out.edge().source(),new Vector());
	    }
	    if (!bidirNo.containsKey(out.edge().source())) {
		bidirNo.put(out.edge().source(),new Integer(0));
	    }
	    ((Vector) edges.get(out.edge().source())).add(out.edge());
	    // Only the outgoing half of a bidirectional pair is counted, so each pair adds one to
	    // bidirNo.
	    if (isBidirectional(out.edge())) {
		bidirNo.put(out.edge().source(),new Integer(((Integer)bidirNo.get(out.edge().source())).intValue()+1));
	    }
	    out.next();
	}

	EdgeCursor in=cycle.incomingEdges();    
	in.toFirst();
	while(in.ok()) {
	    if (!edges.containsKey(in.edge().target())) {
		edges.put(in.edge().target(),new Vector());
	    }
	    ((Vector) edges.get(in.edge().target())).add(in.edge());
	    // Incoming edges still need a zero entry, because the later lookup unboxes bidirNo for
	    // every node that has edges.
	    if (!bidirNo.containsKey(in.edge().target())) {
		bidirNo.put(in.edge().target(),new Integer(0));
	    }
	    in.next();
	}

	NodeCursor nodes=cycle.nodes();
	EdgeComparator xComparator = new EdgeComparator(g,cycle,true);
	EdgeComparator yComparator = new EdgeComparator(g,cycle,false);
	nodes.toFirst();
	while(nodes.ok()) {
	    // Nodes with width 10 or less are skipped, and so are nodes with no crossing edges.
	    if (!isDummyNode(g,nodes.node())) {
		Vector edgeV=(Vector)edges.get(nodes.node());
		if (edgeV!=null) {

		    double cX=g.getCenterX(nodes.node());
		    double cY=g.getCenterY(nodes.node());

		    double PI4=Math.PI/4;
		    // rotate points by -90 degrees and get angle to x axis
		    double angle=Math.atan2(-(cX-geom.x),cY-geom.y);
		    System.out.println("x angle:"+angle);

		    // y is negated so that the angle grows counter-clockwise on a screen where y points
		    // down.
		    angle=Math.atan2(-(cY-geom.y),cX-geom.x);
		    System.out.println("y angle:"+angle);

		    int n=edgeV.size();
		    // minus edges that have a double
		    int bidir=((Integer)bidirNo.get(nodes.node())).intValue();
		    // A bidirectional pair shares one port, so the number of port slots is the edge count
		    // minus the pairs.
		    int portNo=n-bidir;
		    System.out.println("No of ports: "+portNo);
		    double forward;
		    // Angles within pi/4 of 0 or of pi mean the node lies left or right of the centre. Its
		    // ports are then spread along its vertical side and ordered by the y of the outside
		    // nodes. Any other angle uses the horizontal side and x order.
		    if ((-PI4<angle && angle<=PI4) ||
			3*PI4<angle  || 
			angle<=-3*PI4) { // left or right side
			Collections.sort(edgeV,yComparator);
			System.out.println("sorted: "+edgeV+", 1st or 3rd quadrant");
			forward=0;
			boolean insertingBidir=false;
			for (int i=0; i<n; i++) {
			    Edge edge=(Edge)edgeV.get(i);
			    EdgeLayout el=g.getEdgeLayout(edge);
			    // a bidirectional pair shares one port position
			    if (isBidirectional(edge)) {
				// The first edge of a bidirectional pair moves to a new slot and the second reuses
				// it. This relies on the two edges sitting next to each other after sorting.
				if (insertingBidir) {
				    insertingBidir=false;
				} else {
				    insertingBidir=true;
				    forward+=1;
				}
			    } else {
				forward+=1;
			    }
			    Node currentnode=nodes.node();       
			    // check if first or last point of edge belongs to node
			    if (currentnode==edge.source()) {
				// set port of edge to proper location
				YPoint oldPort=g.getSourcePointRel(edge);
				// The y offset is relative to the node centre. Example: with 3 ports, forward 1, 2
				// and 3 give -0.25, 0 and 0.25 times the node height. The old x offset is kept.
				YPoint port=new YPoint(oldPort.getX(),(forward/(portNo+1.0)-0.5)*g.getHeight(edge.source()));
				g.setSourcePointRel(edge,port);
				System.out.println("1/3 source: set port for "+edge+" to "+port.getX()+","+port.getY());
			    } else {
				YPoint oldPort=g.getTargetPointRel(edge);
				YPoint port=new YPoint(oldPort.getX(),(forward/(portNo+1.0)-0.5)*g.getHeight(edge.target()));
				g.setTargetPointRel(edge,port);
				System.out.println("1/3 target set port for "+edge+" to "+port.getX()+","+port.getY()+" forward="+forward+" no="+portNo);
			    }
			}
		    } else {
			Collections.sort(edgeV,xComparator);
			System.out.println("sorted: "+edgeV+", 2nd or 4th quadrant");
			forward=0;
			boolean insertingBidir=false;
			for (int i=0; i<n; i++) {
			    Edge edge=(Edge)edgeV.get(i);
			    EdgeLayout el=g.getEdgeLayout(edge);
			    // a bidirectional pair shares one port position
			    if (isBidirectional(edge)) {
				if (insertingBidir) {
				    insertingBidir=false;
				} else {
				    insertingBidir=true;
				    forward+=1;
				}
			    } else {
				forward+=1;
			    }
			    Node currentnode=nodes.node();       
			    // check if first or last point of edge belongs to node
			    if (nodes.node()==edge.source()) {
				// set port of edge to proper location
				YPoint oldPort=g.getSourcePointRel(edge);
				// Same spacing as the vertical case, but applied to the x offset using node width.
				// The old y offset is kept.
				YPoint port=new YPoint((forward/(portNo+1.0)-0.5)*g.getWidth(edge.source()),oldPort.getY());
				g.setSourcePointRel(edge,port);
				System.out.println("set port for "+edge+" to "+port.getX()+","+port.getY());
			    } else {
				YPoint oldPort=g.getTargetPointRel(edge);
				YPoint port=new YPoint((forward/(portNo+1.0)-0.5)*g.getWidth(edge.target()),oldPort.getY());
				g.setTargetPointRel(edge,port);
				System.out.println("set port for "+edge+" to "+port.getX()+","+port.getY());
			    }

			}
		    }

		}
	    }
	    nodes.next();
	}
	System.out.println("setPorts(..) finished");
    }
    
    /**
     * Orders edges by the centre x (x=true) or centre y of their endpoint outside sg. If the
     * source is inside sg, the target is used, including when both ends are inside.
     */
    class EdgeComparator implements Comparator {
	boolean x;
	Subgraph sg;
	Graph2D g;
	EdgeComparator(Graph2D g, Subgraph sg, boolean x){
	    this.g=g;
	    this.x=x;
	    this.sg=sg;
	}

	public int compare(Object o1, Object o2)
	{
	    Edge e1=(Edge)o1;
	    Edge e2=(Edge)o2;
	    Node nonCycleNode1;
	    Node nonCycleNode2;
	    if (!sg.contains(e1.source())) {
		nonCycleNode1=e1.source();
	    } else {
		nonCycleNode1=e1.target();
	    }
	    if (!sg.contains(e2.source())) {
		nonCycleNode2=e2.source();
	    } else {
		nonCycleNode2=e2.target();
	    }

	    if (x) {
		return Double.compare(g.getCenterX(nonCycleNode1),g.getCenterX(nonCycleNode2));
	    } else {
		return Double.compare(g.getCenterY(nonCycleNode1),g.getCenterY(nonCycleNode2));
	    }
	}

    }

    int sign(double x)
    {
	// Zero counts as negative: sign(0) is -1.
	return x>0?1:-1;
    }

    boolean isDummyNode(Graph2D g, Node node)
    {
	// Width alone decides; any node 10 units wide or less is treated as a dummy.
	return (g.getWidth(node)<=10);
    }
    
    double deltaX(double x0, double x1, double x2, double x3)
    {
	// Gap between intervals [x0,x1] and [x2,x3] along one axis. Overlapping intervals give 0.
	// Example: (0,10,15,20) gives 5 and (15,20,0,10) also gives 5.
	if (x2>x1) {
	    return x2-x1;
	} else if (x0>x3) {
	    return x0-x3;
	} else {
	    return 0;
	}
    }

    double deltaY(double y0, double y1, double y2, double y3)
    {
	if (y2>y1) {
	    return y2-y1;
	} else if (y0>y3) {
	    return y0-y3;
	} else {
	    return 0;
	}
    }


    double distance(Graph2D g, Node node1, double x2, double y2)
    {
	System.out.println("distance(..) started");
	double x1=g.getCenterX(node1);
	double y1=g.getCenterY(node1);
	double width1=g.getWidth(node1);
	double height1=g.getHeight(node1);

	// Passing x2 as both ends turns the second interval into a point, so the result is the
	// distance from (x2,y2) to the node's bounding rectangle, and 0 inside it. Example: centre
	// (0,0), 10 by 4, point (8,5) gives dX 3, dY 3, about 4.24.
	double deltaX=deltaX(x1-width1/2,x1+width1/2,x2,x2);
	double deltaY=deltaY(y1-height1/2,y1+height1/2,y2,y2);

	System.out.println("distance:"+
			   "x/y/w/h/dX/dY/x2/y2: "+
			   x1+", "+
			   y1+", "+
			   width1+", "+
			   height1+", "+
			   deltaX+", "+
			   deltaY+", "+
			   x2+", "+
			   y2);
	System.out.println("distance(..) finished");
	// there is a distance to rectangle
	return Math.sqrt(deltaX*deltaX+deltaY*deltaY);
    }
    
    /**
       switchYCoordinates
       Einsachnachteil der Kreisanordnung: 
       Zyklen mit gerader Kantenanzahl, 
       deren erster und letzter Knoten mit drallen Kanten verbunden sind, 
       werden nicht richtig auf dem Kreis angeordnet. 
       Fuer diesen Fall soll nun eine einfache Maximierung von Kantenlaenge implementiert werden. 
       Dazu werden die y-Koordinaten jeder Kante des Kreises umgekehrt.
       Edits the layout of the subgraph nodes to maximise edges.
    */

    protected void switchYCoordinates(Graph2D graph, Subgraph subgraph)
    {
		
    	System.out.println("switch y coordinates of subgraph="+subgraph.nodes());
    	// Nodes are grouped by exact top-left y (getY), so y values that differ even slightly form
    	// separate groups. The TreeMap keeps only the distinct y values in sorted order; its
    	// values are unused.
    	Hashtable yCoordToNodes=new Hashtable();
    	TreeMap yCoord=new TreeMap();

		// find nodes with same y-value
		NodeCursor nc=subgraph.nodes(); 
		nc.toFirst();
		while(nc.ok()) {
	    	// currentNode
	    	Node currentNode=nc.node();    
	    	// get old hashtable or create new one
	    	Double ycoord=new Double(graph.getY(currentNode));
		    HashSet yNodes;
		    if (yCoordToNodes.containsKey(ycoord)) {
		    	yNodes=(HashSet)yCoordToNodes.get(ycoord);   
		    } else {
		    	yNodes=new HashSet();
		    	yCoord.put(ycoord,null);
		    }

		    // add node to hashtable
		    yNodes.add(currentNode);
		    // Re-putting under a fresh Double is harmless, since Double keys compare by value.
		    yCoordToNodes.put(new Double(graph.getY(nc.node())),yNodes);
		    nc.next();
		}

		// switch y coordinates
		while(yCoord.size()>1) {
		
	    	double firstY=((Double)yCoord.firstKey()).doubleValue();
	    	double lastY=((Double)yCoord.lastKey()).doubleValue();

	    	HashSet firstNodes=(HashSet)yCoordToNodes.get(yCoord.firstKey());
	    	HashSet lastNodes=(HashSet)yCoordToNodes.get(yCoord.lastKey());

	    	// set y coord for firstNodes to lastY
	    	Iterator firstIt=firstNodes.iterator();
	    	while(firstIt.hasNext()) {
				Node currentNode=(Node)firstIt.next();
				graph.setLocation(currentNode,graph.getX(currentNode),lastY);
	    	}
	    	// set y coord for lastNodes to firstY
	    	Iterator lastIt=lastNodes.iterator();
	    	while(lastIt.hasNext()) {
				Node currentNode=(Node)lastIt.next();
				graph.setLocation(currentNode,graph.getX(currentNode),firstY);
	    	}
	    	// delete firstY and delete lastY
	    	yCoord.remove(new Double(firstY));
	    	yCoord.remove(new Double(lastY));
    	}

    	// get bend points of edges and remove them
    	EdgeCursor edges=subgraph.edges();
    	edges.toFirst();
    	while (edges.ok()) {
	    	EdgeLayout el=graph.getEdgeLayout(edges.edge());
			// After the swap, old bends no longer fit. Edges with more than one stored point lose
			// all of them; edges with one point keep it.
			if (el.pointCount()>1) {
		    	el.clearPoints();
			}
			edges.next();
    	}
    }
    
    /**
     count Intersections
     */
    protected int countIntersections(Graph2D g, ArrayList outerEdges) {
    		
		Intersection intersect=new Intersection();
		int countIntersect=0;
		// Every unordered pair i<j is tested once, so n edges need n(n-1)/2 tests. Fewer than two
		// edges give 0.
		for (int i=0;i<outerEdges.size()-1;i++) {
		    
			Edge edge=(Edge)outerEdges.get(i);
			System.out.println("edge1 = "+edge);
			Node target=edge.target();
			Node source=edge.source();
			// Segments run straight between endpoint centres, ignoring bend points.
			LineSegment seg1=new LineSegment(new Point2D.Double(g.getCenterX(target),g.getCenterY(target)),
								 new Point2D.Double(g.getCenterX(source),g.getCenterY(source)),
								 null);
			for (int j=i+1;j<outerEdges.size();j++) {
				edge=(Edge)outerEdges.get(j);
				target=edge.target();
				source=edge.source();
				LineSegment seg2=new LineSegment(new Point2D.Double(g.getCenterX(target),g.getCenterY(target)),
						 new Point2D.Double(g.getCenterX(source),g.getCenterY(source)),
								 null);
				if (intersect.findIntersection(seg1,seg2)) countIntersect++;
			}
		}
	
		return countIntersect;
    }	


	/**
      this method is to join two double nodes back together
    */
	
    protected void joinCopyDoubleNode(Node doublenode, 
									  Node copyNode, 
	        						  Graph2D g, 
	        						  Hashtable doubleedges) {
    	System.out.println("join double node: "+doublenode);
    	EdgeCursor edges=doublenode.edges();
    	edges.toFirst();
    	while (edges.ok()) {
	    	System.out.println("edge: "+edges.edge());
	    	// Edges whose source is not copyNode have a hidden original looked up in doubleedges
	    	// and shown again. Edges from copyNode are just removed. Each visited edge is then
	    	// deleted from the graph and from the table before the node itself is removed.
	    	if (edges.edge()!=null &&
				edges.edge().source()!=copyNode) {
		    	Edge oldedge=(Edge)doubleedges.get(edges.edge());
		    	System.out.println("double edge: "+oldedge);
		    	g.unhide(oldedge);
	    	}
	    	g.removeEdge(edges.edge());
	    	doubleedges.remove(edges.edge());
	    	edges.next();
    	}
    	g.removeNode(doublenode);
    }

    /**
       Twin graph: a copy of the graph induced by a node set, with tables mapping
       between original and copied nodes and edges.
    */
    
    private Hashtable twinNodeTable = null;
    private Hashtable twinNodeToOrigNode = null;
    private Hashtable twinEdgeTable = null;
    
    public Graph2D createTwinGraph2D(Graph2D g, HashSet nodeSet)
    {
		System.out.println("createTwinGraph2D() start");
		// Each call starts new tables, so lookups for an earlier twin graph are lost.
		twinNodeTable = new Hashtable();
		twinNodeToOrigNode = new Hashtable();
		twinEdgeTable = new Hashtable();
		
		Graph2D newGraph = new Graph2D();
		NodeCursor nodes = new NodeCursorImplementation(nodeSet);
		
		// Only the label text is copied to the twin nodes; position and size are not.
		for (nodes.toFirst();nodes.ok();nodes.next()) {
		    Node n = nodes.node();
		    String label = g.getLabelText(n);
		    Node twinNode = newGraph.createNode();
		    newGraph.setLabelText(twinNode,label);
		    
		    twinNodeTable.put(n,twinNode);
		    twinNodeToOrigNode.put(twinNode,n);
		}
		
		for (nodes.toFirst();nodes.ok();nodes.next()) {
		    EdgeCursor edges = nodes.node().inEdges();
		    Node target = (Node)twinNodeTable.get(nodes.node());
		    // Each edge is copied once, from its target's in-edges, and only when its source is
		    // also in nodeSet. The twin graph therefore holds exactly the edges induced by the
		    // set, with their direction kept.
		    for (edges.toFirst();edges.ok();edges.next()) {
		    	Node source = (Node)twinNodeTable.get(edges.edge().source());
		    	if (source != null) {
		    		Edge twinedge = newGraph.createEdge(source,target);
		    		twinEdgeTable.put(edges.edge(), twinedge);
		    	}
		    }
		}
		
		System.out.println("createTwinGraph2D() end");		
		return newGraph;
    }
    
    public NodeCursor getOrigCycle(NodeCursor cycle) {
    	System.out.println("getOrigCycle(NodeCursor cycle) start");
    	// Returns null when no twin graph has been built yet.
    	if (twinNodeToOrigNode==null){
    		return null;
    	}
    	HashSet newCycle = new HashSet();
    	for (cycle.toFirst();cycle.ok();cycle.next()) {
    		Node node = cycle.node();
    		// A node that is not a twin maps to null, and that null is added to the set.
    		// Duplicates collapse, and the HashSet does not keep the cycle's node order.
    		Node origNode = (Node)twinNodeToOrigNode.get(node);
    		newCycle.add(origNode);
    	}
    	System.out.println("getOrigCycle(NodeCursor cycle) end");
    	return new NodeCursorImplementation(newCycle);
    }
    
}
