/*
 * Holds a segment between two points plus an attached data object. The ends are ordered so that
 * the upper end has the larger y, or the smaller x when both y values are equal. The order is set
 * only in the constructor, and the setters store points as given.
 */
package org.lorvenia.simulation.layout.tools;

import java.awt.geom.Point2D;

public class LineSegment
{
	private Point2D.Double upperEndPoint = null;
	private Point2D.Double lowerEndPoint = null;
	private Object	data	= null;
	
	public LineSegment(
		Point2D.Double point1, 
		Point2D.Double point2, 
		Object data)
	{
		// For example, (0,5) and (3,2) give upper (0,5) and lower (3,2).
		if(point1.getY() > point2.getY())
		{
			this.upperEndPoint = point1;
			this.lowerEndPoint = point2;
		}
		else if(point1.getY() == point2.getY())
		{
			// on equal height the point further left counts as the upper one
			if(point1.getX() < point2.getX())
			{
				this.upperEndPoint = point1;
				this.lowerEndPoint = point2;
			}
			else
			{
				this.upperEndPoint = point2;
				this.lowerEndPoint = point1;
			}
		}
		else
		{
			this.upperEndPoint = point2;
			this.lowerEndPoint = point1;
		}
		this.data = data;
	}
	
	public Point2D.Double getUpperEndPoint()
	{
		return upperEndPoint;
	}
	
	public void setUpperEndPoint(Point2D.Double point)
	{
		this.upperEndPoint = point;
	}
	
	public Point2D.Double getLowerEndPoint()
	{
		return lowerEndPoint;
	}
	
	public void setLowerEndPoint(Point2D.Double point)
	{
		this.lowerEndPoint = point;
	}
	
	public Object getData()
	{
		return data;
	}
	
	public void setData(Object data)
	{
		this.data = data;
	}
	
	public String toString()
	{
		// Both end points must be non-null here, or this throws.
		StringBuffer text = new StringBuffer();
		text.append("LineSegment:\n upper end:  x=");
		text.append(upperEndPoint.getX());
		text.append("  y=");
		text.append(upperEndPoint.getY());
		text.append("\n lower end: x=");
		text.append(lowerEndPoint.getX());
		text.append("  y=");
		text.append(lowerEndPoint.getY());
		text.append("\n data=");
		text.append(data);
		text.append("\n");
		return text.toString();
	}
}
