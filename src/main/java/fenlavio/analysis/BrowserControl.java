package fenlavio.analysis;

import com.kb.elsa.ExceptionDialog;

import java.awt.Desktop;
import java.net.URI;

/**
 * Shows a URL in the browser of the system.
 */
public class BrowserControl {

    public static void displayURL(String url) {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            new ExceptionDialog(e).setVisible(true);
        }
    }
}
