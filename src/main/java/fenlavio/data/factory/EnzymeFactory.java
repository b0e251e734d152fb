package fenlavio.data.factory;

import fenlavio.data.AbstractFactory.EnzymeFactoryFac;
import fenlavio.data.Interface.Reaction;

import java.util.List;

public class EnzymeFactory implements EnzymeFactoryFac {
	
	
	
	/**
	 * create the enzymes in Reaction
	 * @param r whitch reaction
	 * @return List enzymes in reaction
	 */
	public List createEnzymeInReaction(Reaction r){
		
		return r.getEnzymeList();
	
	}

}
