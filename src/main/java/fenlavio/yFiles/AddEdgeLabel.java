package fenlavio.yFiles;

import java.util.Hashtable;
import java.util.Vector;

import fenlavio.data.list.StringList;
import fenlavio.ui.Graph.SaveEdge;

import y.base.Edge;
import y.view.Graph2D;
import y.view.Graph2DView;

public class AddEdgeLabel {
  /**
   * The equations of the reactions, by the edges drawn for them
   * (EC edge to equation); MyEditMode shows them as edge tool tips.
   */
  static Hashtable ectoeq = new Hashtable();

  /**
   * This labels the edge from the reaction node "r" to the product
   * node "p" of every reaction with its EC numbers (one a line) and
   * stores the equation of every edge for its tool tip. Edges that are
   * no longer in the graph are skipped.
   * @param view the view whose graph holds the edges.
   * @param allEdge the SaveEdges of the edges.
   */
  public AddEdgeLabel(Graph2DView view, Vector allEdge) {
    Graph2D graph = view.getGraph2D();
    for (int i = 0; i < allEdge.size(); i++) {
      SaveEdge sedge = (SaveEdge) allEdge.elementAt(i);
      Edge e = (Edge) sedge.getEdge();
      if (!graph.contains(e)) {
        continue;
      }
      if (sedge.getSequation() != null) {
        ectoeq.put(e, sedge.getSequation());
      }
      if (graph.getLabelText(e.source()).equals("r")
          && graph.getLabelText(e.target()).equals("p")) {
        String label = "";
        if (sedge.getEcNumber() instanceof StringList) {
          StringList ecList = (StringList) sedge.getEcNumber();
          for (int j = 0; j < ecList.size(); j++) {
            label = label + (j > 0 ? "\n" : "") + ecList.getString(j);
          }
        } else {
          label = (String) sedge.getEcNumber();
        }
        if (label.length() > 0) {
          graph.getRealizer(e).setLabelText(label);
        }
      }
    }
  }

  /**
   * @return the equations of the reactions by their edges.
   */
  public static Hashtable getEctoeq() {
    return ectoeq;
  }

}
