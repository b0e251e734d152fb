package compound;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes and disposes the window; if exitSystem is true the program ends too.
 */
public class WindowClosingAdapter extends WindowAdapter {

    private boolean exitSystem;

    public WindowClosingAdapter(boolean exitSystem) {
        this.exitSystem = exitSystem;
    }

    public void windowClosing(WindowEvent event) {
        event.getWindow().setVisible(false);
        event.getWindow().dispose();
        if (exitSystem) {
            System.exit(0);
        }
    }
}
