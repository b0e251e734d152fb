/*
 * Adds a ProteinPeptideViewOrcl and a ProteinPeptideSequenceView to the inherited views list, then
 * hands the data source to Viewable.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class ProteinPeptideORCViewable extends Viewable
{
  public void setDataSource(Object dataSource)
  {
    views.add( new ProteinPeptideViewOrcl());
    views.add( new ProteinPeptideSequenceView());
    super.setDataSource(dataSource);
  }//end of setDataSource
}//end of ProteinPeptideORCViewable
