package org.lorvenia.simulation.layout.beckerrojas.pathwayLayout;

import java.util.HashSet;

/**
 * Names of the side compounds (cofactors, water etc.) that are filtered out
 * when a cycle of main compounds is searched.
 */
public class ListOfSideCompounds {

	private HashSet names = new HashSet();

	public ListOfSideCompounds() {
		String[] defaults = { "ATP", "ADP", "AMP", "GTP", "GDP", "UTP", "UDP",
				"NAD+", "NADH", "NADP+", "NADPH", "FAD", "FADH2", "CoA",
				"H2O", "H+", "CO2", "O2", "NH3", "Orthophosphate",
				"Pyrophosphate" };
		for (int i = 0; i < defaults.length; i++)
			names.add(defaults[i]);
	}

	public boolean contains(String compoundLabel) {
		return names.contains(compoundLabel);
	}
}
