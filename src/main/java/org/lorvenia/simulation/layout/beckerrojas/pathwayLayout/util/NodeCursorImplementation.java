/*
 * Presents nodes as a NodeCursor over a Vector and an index: node() and current() read at the
 * index, ok() checks its range, and the cyclic moves wrap at both ends. The constructors build
 * that vector from a Vector, a HashSet or an ArrayList, and each gives a different order.
 */
package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import y.base.Node;
import y.base.NodeCursor;

public class NodeCursorImplementation implements NodeCursor
{
	Vector v;
	int pos;
	public NodeCursorImplementation(Vector v)
	{
		super();
		this.v = new Vector();
		// The caller's vector is kept as it is, not copied, so add() also changes it.
		this.v = v;
		pos = 0;
	}
	public NodeCursorImplementation(HashSet v)
	{
		super();
		this.v = new Vector();
		Iterator it = v.iterator();
		// The order is the HashSet's iteration order, which is unspecified.
		while (it.hasNext())
			this.v.addElement(it.next());

		pos = 0;
	}
	public NodeCursorImplementation(ArrayList v)
	{
		super();
		this.v = new Vector();
		// elements are taken in reverse list order
		for (int i=v.size()-1; i>=0; i--)
			this.v.addElement(v.get(i));
		pos = 0;
	}
	public Vector getVector()
	{
		return v;
	}
	public void add(Node n)
	{
		v.add(n);
	}
	public Node node() 
	{
		return (Node) v.get(pos);
	}
	public void cyclicNext() 
	{
		if (pos >= v.size()-1)
			pos = 0;
		else
			pos++;
	}
	/**
	 * On an empty vector this sets pos to -1, so ok() stays false.
	 */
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
		return node();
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
