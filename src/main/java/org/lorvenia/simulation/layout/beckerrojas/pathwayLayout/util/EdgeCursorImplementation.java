/*
 * Presents a Vector of edges as an EdgeCursor by keeping an index into it; edge() and current()
 * read at that index, and ok() tells whether the index is in range. The vector is kept by
 * reference, so add() and outside changes to it show through the cursor.
 */
package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util;

import java.util.Vector;

import y.base.Edge;
import y.base.EdgeCursor;

public class EdgeCursorImplementation implements EdgeCursor
{
	Vector v;
	int pos;
	public EdgeCursorImplementation(Vector v)
	{
		super();
		this.v = v;
		pos = 0;
	}
	public Vector getVector()
	{
		return v;
	}
	public void add (Edge n)
	{
		v.add(n);
	}
	public Edge edge() 
	{
		return (Edge)v.get(pos);
	}
	public void cyclicNext() 
	{
		if (pos >= v.size()-1)
			pos = 0;
		else
			pos++;
	}
	public void cyclicPrev() 
	{
		if (pos <= 0)
			pos = v.size()-1;
		else
			pos--;
	}
	public boolean ok() 
	{
		return ((0<=pos && pos<=v.size()-1));
	}
	/**
	 * Does not wrap, so once past the last edge ok() turns false.
	 */
	public void next() 
	{
		pos++;
	}
	public void prev() 
	{
		pos--;
	}
	public void toFirst() 
	{
		pos = 0;
	}
	public void toLast() 
	{
		pos = v.size()-1;
	}
	public Object current()
	{
		return edge();
	}
	public int size()
	{
		return v.size();
	}
	public String toString()
	{
		String s = "";
		for (int i=0; i<v.size(); i++)
			s = s+v.get(i).toString()+";";
		return s;
	}
}
