/*
 * Stand-in for com.kb.elsa.AminoAcidDistributionTableModel (the ELSA library, which cannot be had):
 * a read-only table of the rows {amino acid, number, percent} that ProteinPeptideViewOrcl adds.
 */
package com.kb.elsa;

import javax.swing.table.DefaultTableModel;

public class AminoAcidDistributionTableModel extends DefaultTableModel {

  public AminoAcidDistributionTableModel() {
    super(new Object[] {"Amino acid", "Number", "%"}, 0);
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }
}
