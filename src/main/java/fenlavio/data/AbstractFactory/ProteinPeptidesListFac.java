/*
 * Creates a ProteinPeptideList and gives untyped name lists for organisms, individual organisms,
 * and the protein or peptide types of one organism name.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.ProteinPeptideList;

import java.util.List;

public interface ProteinPeptidesListFac
{
    ProteinPeptideList createProteinPeptideList();
    List createNameOfAllOrganism();
    List createNameOfIndividuelleOrganism();
    List createNameOfallProteinPeptideType(String organismName);

}
