/*
 * Registers only the sequence view, adding it before Viewable stores the data source.
 */
package fenlavio.ui;

import fenlavio.objview.Viewable;

public class ProteinPeptideSequenceViewable extends Viewable
{
  public void setDataSource( Object dataSource )
     {
      views.add( new ProteinPeptideSequenceView());
      super.setDataSource( dataSource );
     }//end of setDataSource
}//end of ProteinPeptideSequenceViewable
