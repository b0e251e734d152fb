package compound;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JInternalFrame;

/**
 * Internal frame of the compound classification. It shows the graph that
 * graphAction draws for a compound and its levels up and down. Started
 * without a compound it opens the selection (Liste), which draws into it.
 */
public class ViewAction extends JInternalFrame {

    public DrawGraph graphAction;

    public ViewAction(String compoundName, int up, int down) {
        super("Compound Classification", true, true, true, true);

        graphAction = new DrawGraph();
        graphAction.graph2DView.setPreferredSize(new Dimension(445, 400));
        getContentPane().add(graphAction.graph2DView, BorderLayout.CENTER);

        if (compoundName != null) {
            graphAction.getDrawGraph(compoundName, up, down);
        } else {
            Liste liste = new Liste();
            liste.setDrawGraph(graphAction);
            liste.setVisible(true);
        }
    }
}
