package fenlavio.yFiles;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import y.layout.hierarchic.HierarchicLayouter;
import y.view.Graph2D;

public class HierarchicLayoutModule {
  /**
   * The minimal distances the layout keeps between layers, nodes and edges.
   */
  double minimalLayerDistance = 60.0;
  double minimalNodeDistance = 20.0;
  double minimalEdgeDistance = 20.0;

  /**
   * The editor of the options.
   */
  OptionHandler optionHandler = new OptionHandler();

  /**
   * Lays out the graph hierarchically with the current options and
   * updates its views.
   * @param graph the graph to lay out.
   */
  public void start(Graph2D graph) {
    HierarchicLayouter hl = new HierarchicLayouter();
    hl.setMinimalLayerDistance(minimalLayerDistance);
    hl.setMinimalNodeDistance(minimalNodeDistance);
    hl.setMinimalEdgeDistance(minimalEdgeDistance);
    hl.doLayout(graph);
    graph.fitGraph2DView();
    graph.updateViews();
  }

  /**
   * @return the editor of the layout options.
   */
  public OptionHandler getOptionHandler() {
    return optionHandler;
  }

  /**
   * Editor of the layout options: a dialog with the minimal distances,
   * taken over by "Ok".
   */
  public class OptionHandler {

    public void showEditor() {
      final JDialog dialog = new JDialog();
      dialog.setTitle("Hierarchic Layout Options");
      final JSpinner layer = new JSpinner(new SpinnerNumberModel(minimalLayerDistance, 0.0, 500.0, 5.0));
      final JSpinner node = new JSpinner(new SpinnerNumberModel(minimalNodeDistance, 0.0, 500.0, 5.0));
      final JSpinner edge = new JSpinner(new SpinnerNumberModel(minimalEdgeDistance, 0.0, 500.0, 5.0));
      JPanel options = new JPanel(new GridLayout(3, 2, 5, 5));
      options.add(new JLabel("Minimal Layer Distance"));
      options.add(layer);
      options.add(new JLabel("Minimal Node Distance"));
      options.add(node);
      options.add(new JLabel("Minimal Edge Distance"));
      options.add(edge);
      JButton ok = new JButton("Ok");
      ok.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          minimalLayerDistance = ((Number) layer.getValue()).doubleValue();
          minimalNodeDistance = ((Number) node.getValue()).doubleValue();
          minimalEdgeDistance = ((Number) edge.getValue()).doubleValue();
          dialog.dispose();
        }
      });
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          dialog.dispose();
        }
      });
      JPanel buttons = new JPanel();
      buttons.add(ok);
      buttons.add(cancel);
      dialog.getContentPane().setLayout(new BorderLayout());
      dialog.getContentPane().add(options, BorderLayout.CENTER);
      dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
      dialog.pack();
      dialog.setVisible(true);
    }
  }

}
