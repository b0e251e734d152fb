/*
 * Raw ArrayList carrying a static Name that setName and getName share across every instance rather
 * than per list.
 */
package fenlavio.data.list;

import java.util.ArrayList;

public class ProteinPeptideSequence extends ArrayList {
	
	private static String Name="";
	
	
	public static void setName(String s){
		
		ProteinPeptideSequence.Name=s;
		
	}
	
	public static String getName(){
		
		return ProteinPeptideSequence.Name;
		
	}

}
