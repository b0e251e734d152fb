/*
 * Holds the position, size, identifier and optional name of one node as plain mutable values, with
 * no checks. The two-coordinate constructor makes a 10 by 10 node with no name and an id from
 * Utils.createID turned into a string.
 */
package org.lorvenia.simulation;

public class GraphicalNode {
    
    //nodes without a given size are small pseudo nodes
    private static final double defaultSize = 10;
    
    /**
     * x and y are stored as given; nothing here says whether they mark a corner or the centre.
     */
    private double x;
    private double y;
    private double width;
    private double height;
    private String id;
    private String name;
    
    public GraphicalNode(double x,double y) {
        this(x,y,defaultSize,defaultSize,String.valueOf(Utils.createID()),null);
    }
    public GraphicalNode(double x,double y,double width,double height,String id,String name) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.id = id;
        this.name = name;
    }
    
    public String getID() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    
    public double getX() {
        return x;
    }
    public void setX(double x) {
        this.x = x;
    }
    
    public double getY() {
        return y;
    }
    public void setY(double y) {
        this.y = y;
    }
    
    public double getWidth() {
        return width;
    }
    public void setWidth(double width) {
        this.width = width;
    }
    
    public double getHeight() {
        return height;
    }
    public void setHeight(double height) {
        this.height = height;
    }
    
    /**
     * A missing name prints as "null", e.g. node 7 (null) x=0.0 y=0.0 width=10.0 height=10.0.
     */
    public String toString() {
        return "node " + id + " (" + name + ") x=" + x + " y=" + y +
        " width=" + width + " height=" + height;
    }
    
}
