/*
 * A raw ArrayList with typed access: getBiochemPath casts each stored element to BiochemPath.
 */
package fenlavio.data.list;

import fenlavio.data.Interface.BiochemPath;

import java.util.ArrayList;

public class BiochemPathList extends ArrayList {

	public BiochemPath getBiochemPath(int i){
		return (BiochemPath)super.get(i);
	}


	public void addBiochemPath(BiochemPath r){
		super.add(r);
	}

}
