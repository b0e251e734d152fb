/*
 * Represents a drawn connection from a start node to an end node, optionally routed through an
 * array of base points; a null array means the edge is a straight line, as toString reports.
 */
package org.lorvenia.simulation;

import java.awt.geom.Point2D;

public class GraphicalEdge {
    
    private GraphicalNode startNode;
    private GraphicalNode endNode;
    /**
     * Stored and returned as the same array reference, so changes made through getBasePoints or
     * the caller's array are shared with this edge.
     */
    private Point2D.Double basePoints[];
    
    public GraphicalEdge(GraphicalNode s,GraphicalNode e,Point2D.Double bp[]) {
        startNode = s;
        endNode = e;
        basePoints = bp;
    }
    public GraphicalEdge() {
    }
    
    public GraphicalNode getStartNode() {
        return startNode;
    }
    public void setStartNode(GraphicalNode n) {
        startNode = n;
    }
    
    public GraphicalNode getEndNode() {
        return endNode;
    }
    public void setEndNode(GraphicalNode n) {
        endNode = n;
    }
    
    public Point2D.Double[] getBasePoints() {
        return basePoints;
    }
    public void setBasePoints(Point2D.Double bp[]) {
        basePoints = bp;
    }
    
    /**
     * Replaces one base point in place and returns its index, or -1 when there is no array or i is
     * outside 0..length-1. For example, with three points, i=3 gives -1.
     */
    public int setBasePoint(int i,Point2D.Double p) {
        if (basePoints != null) {
            if (i >= 0 && i <= basePoints.length-1) {
                basePoints[i] = p;
                return i;
            } else
                return -1;
        } else
            return -1;
    }
    
    public String toString() {
        String s = startNode.toString() + "\n" +
        endNode.toString() + "\n";
        if (basePoints != null) {
            for (int i=0;i < basePoints.length;i++) {
                // Unset slots print as " null " so the array's positions stay readable.
                if (basePoints[i] != null)
                    s += basePoints[i].getX() + "  " + basePoints[i].getY() + "   ";
                else
                    s += " null ";
            }
        } else
            s += "straight line\n";
        return s;
    }
    
    
}
