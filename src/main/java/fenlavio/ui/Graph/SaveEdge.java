package fenlavio.ui.Graph;

/**
 * Class <tt>SaveEdge<tt> save classes of an yFile edge for a later check
 * (representation of an edge)
 */
public class SaveEdge {

    private Object edge;
    private Object ecNumber;
    private String sequation;

    /**
     * @param edge
     * @param ecNumber
     * @param sequation
     */
public SaveEdge(
  Object edge,
  Object ecNumber,
  String sequation) {
  this.edge = edge;
  this.ecNumber = ecNumber;
  this.sequation = sequation;

} // end constructor

public Object getEdge(){ return edge;}
public Object getEcNumber(){ return ecNumber;}
public String getSequation(){ return sequation;}
}
