package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.CompoundListFac;
import fenlavio.data.list.CompoundList;
import fenlavio.data.oracle.CompoundOrcl;

import java.util.List;

/**
 * @see CompoundList
 * 
 * factory for create a compound and to give the compund-list
 * the methods name are self-explanatory
 * 
 */
public class CompoundListFactory implements CompoundListFac {
	
	public CompoundList createCompoundType(){
		
		return CompoundOrcl.getCompoundList();
		
	}
	
	public List getCompoundtype(){

		
		return CompoundOrcl.getCompoundType();
	}


	
	public List getCompoundName(String type){
		
		return CompoundOrcl.getnameOfAllComound(type);
		
	}

}
