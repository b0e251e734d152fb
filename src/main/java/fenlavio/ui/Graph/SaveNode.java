/*
 * Keeps six values given at construction and hands them back through getters, with no setters, so
 * each instance stays fixed once built.
 */
package fenlavio.ui.Graph;

/**
 * Class <tt>SaveNode<tt> save classes of an yFile node for a later check
 * (representation of a node)
 */

public class SaveNode {

    private Object spalte1;
    private Object spalte2;
    private boolean spalte3;
    private boolean spalte4;
    private Object ecNumber;
    private String sequation;

/**
 * Stores every argument as passed, with no checks, so null object or string arguments are kept and
 * returned later by the getters.
 */
public SaveNode(Object spalte1,
                Object spalte2,
                boolean spalte3,
                boolean spalte4,
                Object ecNumber,
                String sequation  ) {


  this.spalte1 = spalte1;
  this.spalte2 = spalte2;
  this.spalte3 = spalte3;
  this.spalte4 = spalte4;
  this.ecNumber = ecNumber;
  this.sequation = sequation;
}

public Object getSpalte2(){ return spalte2;}
public Object getSpalte1(){ return spalte1;}
/**
 * The boolean getters use the get prefix rather than is.
 */
public boolean getSpalte3(){ return spalte3;}
public boolean getSpalte4(){ return spalte4;}
public Object getEcNumber(){ return ecNumber;}
public String getSequation(){ return sequation;}

}
