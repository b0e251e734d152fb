package fenlavio.yFiles;

import java.util.HashSet;
import java.util.Hashtable;

import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.ForceDirectedLayout;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.ListOfSideCompounds;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.PathwayLayouter;
import org.lorvenia.simulation.layout.beckerrojas.pathwayLayout.Subgraph;

import y.base.Node;
import y.layout.hierarchic.HierarchicLayouter;
import y.view.Graph2D;

public class Layouter {

  /**
   * Lays out the graph, as chosen by the "Pathway/Organic/Hierarchic Layout"
   * radio buttons: 0 pathway layout, 1 organic layout, 2 hierarchic layout.
   * @param graph the graph whose nodes get their coordinates.
   * @param index the index of the layout.
   */
  public static void doLayout(Graph2D graph, int index) {
    Node[] nodes = graph.getNodeArray();
    switch (index) {
      case 0:
        // compounds are the nodes larger than the small reaction nodes
        String[] labels = new String[nodes.length];
        HashSet compoundsText = new HashSet();
        for (int i = 0; i < nodes.length; i++) {
          labels[i] = graph.getLabelText(nodes[i]);
          if (graph.getWidth(nodes[i]) > 10)
            compoundsText.add(labels[i]);
        }
        new PathwayLayouter(new Hashtable(), new HashSet(), compoundsText,
            new Hashtable(), new Hashtable(), new ListOfSideCompounds()).doLayout(graph);
        // the pathway layout writes edge lengths into the labels of cycle nodes
        for (int i = 0; i < nodes.length; i++)
          graph.setLabelText(nodes[i], labels[i]);
        break;
      case 1:
        new ForceDirectedLayout(graph, new Subgraph(graph)).doLayout(graph);
        break;
      default:
        HierarchicLayouter layouter = new HierarchicLayouter();
        layouter.setMinimalLayerDistance(60.0);
        layouter.setMinimalNodeDistance(20.0);
        layouter.doLayout(graph);
    }
    graph.updateViews();
  }
}
