package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util;

/**
 * Bounding box of a set of nodes; x and y are its centre.
 */
public class Geometry
{
	public double x;
	public double y;
	public double width;
	public double height;
	public Geometry(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
