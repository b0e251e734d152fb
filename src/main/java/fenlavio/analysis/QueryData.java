/*
 * Opens a 500 by 400 frame at 100,100 with a DataPanel as soon as it is constructed; closing the
 * frame hides and disposes it without ending the program.
 */
package fenlavio.analysis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Window that shows the expression data (DataPanel).
 */
public class QueryData {

    JFrame f;

    public QueryData() {
        f = new JFrame();
        f.setTitle("Query Data");
        f.setLocation(100, 100);
        f.setSize(500, 400);

        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                e.getWindow().setVisible(false);
                e.getWindow().dispose();
            }
        });

        f.getContentPane().add(new DataPanel());
        f.setVisible(true);
    }
}
