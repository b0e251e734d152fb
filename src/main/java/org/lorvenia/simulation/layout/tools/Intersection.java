package org.lorvenia.simulation.layout.tools;

import java.awt.geom.Point2D;

public class Intersection
{

	private Point2D.Double lowerLeftPoint1;
	private Point2D.Double upperRightPoint2;
	private Point2D.Double lowerLeftPoint3;
	private Point2D.Double upperRightPoint4;
	private Point2D.Double p1;
	private Point2D.Double p2;
	private Point2D.Double p3;
	private Point2D.Double p4;
	
	/**
	 * Leaves every point null, so setPoints must run before findIntersection() or
	 * getIntersectionPoint(), or they throw a NullPointerException.
	 */
	public Intersection()
	{
		this.lowerLeftPoint1 = null;
		this.upperRightPoint2 = null;
		this.lowerLeftPoint3 = null;
		this.upperRightPoint4 = null;
	}
	
	/**
	* creates the object and sets the end points of the two segments.
	* @param segment1 first LineSegment object.
	* @param segment2 second LineSegment object.
	*/ 
	public Intersection(LineSegment segment1, LineSegment segment2)
	{
		setPoints(segment1, segment2);
	}
	
	/**
	* sets the end points in this object. The segment whose lower end point
	* lies further left is set as (p1,p2), the other one as (p3,p4).
	* @param segment1 first LineSegment object.
	* @param segment2 second LineSegment object.
	*/ 
	public void setPoints(LineSegment segment1, LineSegment segment2)
	{
		//determine which segment lies on the left hand side
		//by comparing the x-component of their lower end points...
		if(segment1.getLowerEndPoint().getX() < segment2.getLowerEndPoint().getX())
		{
			this.p1 = segment1.getLowerEndPoint();
			this.p2 = segment1.getUpperEndPoint();
			this.p3 = segment2.getUpperEndPoint();
			this.p4 = segment2.getLowerEndPoint();
		}
		else
		{
			this.p1 = segment2.getLowerEndPoint();
			this.p2 = segment2.getUpperEndPoint();
			this.p3 = segment1.getUpperEndPoint();
			this.p4 = segment1.getLowerEndPoint();
		}
		
		//determines the lower left and upper right points of the first bounding 
		//rectangle for p1 and p2.
		double x = Math.min(p1.getX(), p2.getX());
		double y = Math.min(p1.getY(), p2.getY());
		this.lowerLeftPoint1 = new Point2D.Double(x, y);
		
		x = Math.max(p1.getX(), p2.getX());
		y = Math.max(p1.getY(), p2.getY());
		this.upperRightPoint2 = new Point2D.Double(x, y);
		
		//determines the lower left and upper right points of the second bounding
		//rectangle for p3 and p4.
		x = Math.min(p3.getX(), p4.getX());
		y = Math.min(p3.getY(), p4.getY());
		this.lowerLeftPoint3 = new Point2D.Double(x, y);
		
		x = Math.max(p3.getX(), p4.getX());
		y = Math.max(p3.getY(), p4.getY());
		this.upperRightPoint4 = new Point2D.Double(x, y);
	}
	
	/**
	* uses the private end points to determine whether the two line segements
	* represented by the four points intersect.
	* @return Boolean, which indicates whether the two line segments intersect.
	*/
	public boolean findIntersection()
	{
		System.out.println("quick rejection");
		//test the bounding rectangles to determine quick rejection
		if((this.upperRightPoint2.getX() >= this.lowerLeftPoint3.getX()) &
		   (this.upperRightPoint4.getX() >= this.lowerLeftPoint1.getX()) &
		   (this.upperRightPoint2.getY() >= this.lowerLeftPoint3.getY()) &
		   (this.upperRightPoint4.getY() >= this.lowerLeftPoint1.getY()))
		{
			System.out.println("straddle test");
			//If the rectangles do not reject, then the second segment is tested to
			//determine whether it straddles the line containing the first one.
			//cross products and zero are used to test for straddling
			Point2D.Double a = new Point2D.Double(
			p3.getX() - p1.getX(), p3.getY() - p1.getY());
			
			Point2D.Double b = new Point2D.Double(
			p2.getX() - p1.getX(), p2.getY() - p1.getY());
			
			double det1 = determinate(a, b);


			a = new Point2D.Double(
			p4.getX() - p1.getX(), p4.getY() - p1.getY());
			
			b = new Point2D.Double(
			p2.getX() - p1.getX(), p2.getY() - p1.getY());
			
			double det2 = determinate(a, b);

			//...and the first segment whether it straddles the line containing the second one.
			a = new Point2D.Double(p1.getX() - p3.getX(), p1.getY() - p3.getY());
			b = new Point2D.Double(p4.getX() - p3.getX(), p4.getY() - p3.getY());
			double det3 = determinate(a, b);
			a = new Point2D.Double(p2.getX() - p3.getX(), p2.getY() - p3.getY());
			double det4 = determinate(a, b);
			System.out.println("det1 = "+det1+" det2 = "+det2+" det3 = "+det3+" det4 = "+det4);
			//a segment straddles a line if its end points lie on both sides of it or on it
			if(Math.signum(det1) * Math.signum(det2) <= 0.0 &&
			   Math.signum(det3) * Math.signum(det4) <= 0.0)
			{
				return true;
			}
			else
			{
				System.out.println("straddle test failed");
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	/**
	* Using the two lines through the end points of the two segments,
	* this method determines the point of intersection and stores
	* the x and y components into a Point2D.Double object.
	* @return Point2D.Double object which contains the x and y values of the 
	* calculated point of intersection.
	*/
	public Point2D.Double getIntersectionPoint()
	{
		Point2D.Double d1 = new Point2D.Double(p2.getX() - p1.getX(), p2.getY() - p1.getY());
		Point2D.Double d2 = new Point2D.Double(p4.getX() - p3.getX(), p4.getY() - p3.getY());
		Point2D.Double d3 = new Point2D.Double(p3.getX() - p1.getX(), p3.getY() - p1.getY());
		
		//share of the first segment up to the point of intersection
		double t = determinate(d3, d2) / determinate(d1, d2);
		
		return new Point2D.Double(p1.getX() + t * d1.getX(), p1.getY() + t * d1.getY());
	}
	
	/**
	* sets the end points of the two LineSegment objects and 
	* determines whether the two lines intersect.
	* @param segment1 first LineSegment object.
	* @param segment2 second LineSegment object.
	* @return Boolean, which indicates whether the two line segments intersect.
	*/ 
	public boolean findIntersection(LineSegment segment1, LineSegment segment2)
	{
		setPoints(segment1, segment2);
		return findIntersection();
	}
	
	/*
	* performs a determinate calculation for two 2-dimensional vectors.
	* @param point1 - x and y components of one vector stored in a Point2D.Double object. 
	* @param point2 - x and y components of second vector stored in a Point2D.Double object.
	* @return double which represents that determinate of the two vectors.
	*/
	public double determinate(Point2D.Double point1, Point2D.Double point2)
	{
		return (point1.getX() * point2.getY()) - (point2.getX() * point1.getY());
	}
}
