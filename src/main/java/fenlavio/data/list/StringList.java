/*
 * Raw ArrayList of Strings; addString calls toString, so a null argument throws
 * NullPointerException.
 */
package fenlavio.data.list;

import java.util.ArrayList;

public class StringList extends ArrayList {
	
	public String getString(int i){
		return (String) super.get(i);
	}
	
	
	public void addString(String r){
		super.add(r.toString());
	}

}
