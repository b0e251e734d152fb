package fenlavio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import fenlavio.ui.general.FenlaVio;

/** Drives the started program in tests as a user does: menus, buttons, clicks on lists. */
public final class Gui {

  /** The equations of the sample reactions R1 to R3, as the program shows them. */
  public static final String R1 = " D-Glucose +  ATP =>  D-Glucose 6-phosphate +  ADP";
  public static final String R2 = " D-Glucose 6-phosphate =>  D-Fructose 6-phosphate";
  public static final String R3 = " D-Fructose 6-phosphate +  ATP =>  D-Fructose 1,6-bisphosphate +  ADP";

  /** Texts of the modal dialogs that were closed by {@link #closeModalDialogs()}. */
  public static final List<String> dialogs = new ArrayList<String>();

  private static FenlaVio frame;

  private Gui() {
  }

  /** Starts FenlaVio once, as its main does, and returns the main window. */
  public static synchronized FenlaVio start() {
    // Starts again if never started, if the window was disposed, or if its content pane is no
    // longer FenlaVio.desktop, which front() reads.
    if (frame == null || !frame.isDisplayable() || frame.getContentPane() != FenlaVio.desktop) {
      FenlaVio.main(new String[0]);
      // The cast needs JOptionPane's root frame to be the FenlaVio window once main has run.
      frame = (FenlaVio) JOptionPane.getRootFrame();
    }
    return frame;
  }

  /** Closes every modal dialog as soon as it opens and keeps its texts in {@link #dialogs}. */
  static {
    // Registered once in the static initializer, so it holds for every test in the JVM, before any
    // window opens.
    Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
      public void eventDispatched(java.awt.AWTEvent event) {
        // The cast holds because only WINDOW_EVENT_MASK is subscribed.
        Window w = ((WindowEvent) event).getWindow();
        if (event.getID() == WindowEvent.WINDOW_OPENED && w instanceof Dialog && ((Dialog) w).isModal()) {
          StringBuilder text = new StringBuilder();
          for (Component c : all(w, Component.class)) {
            if (c instanceof JLabel) text.append(((JLabel) c).getText()).append('\n');
            if (c instanceof JTextComponent) text.append(((JTextComponent) c).getText()).append('\n');
          }
          dialogs.add(text.toString());
          // Queued, so the dialog finishes opening first; disposal then ends its modal loop and
          // setVisible returns to the caller.
          SwingUtilities.invokeLater(w::dispose);
        }
      }
    }, java.awt.AWTEvent.WINDOW_EVENT_MASK);
  }

  /**
   * Runs a user's action on the event thread, as Swing does; a modal dialog it opens then runs
   * its loop there, where it is closed.
   */
  public static void onEventThread(Runnable action) {
    try {
      // invokeAndWait throws when called on the event thread, hence the direct run.
      if (SwingUtilities.isEventDispatchThread()) action.run();
      else SwingUtilities.invokeAndWait(action);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // Unwrapped, so assertion errors and exceptions thrown by the action reach the test as they
      // are.
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      if (e.getCause() instanceof Error) throw (Error) e.getCause();
      throw new RuntimeException(e.getCause());
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /** Waits until the event queue has run what is queued so far. */
  public static void idle() {
    try {
      // Three rounds, because a run event may queue another, like the invokeLater of a header
      // button; longer chains are not waited for.
      for (int i = 0; i < 3; i++) SwingUtilities.invokeAndWait(() -> { });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** The internal frame in front on the desktop. */
  public static JInternalFrame front() {
    idle();
    JInternalFrame[] frames = FenlaVio.desktop.getAllFrames();
    // null when no internal frame is open.
    return frames.length == 0 ? null : frames[0];
  }

  /** Every component of the given type below the root, in depth-first order. */
  public static <T extends Component> List<T> all(Component root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    collect(root, type, found);
    return found;
  }

  private static <T extends Component> void collect(Component c, Class<T> type, List<T> found) {
    if (type.isInstance(c)) found.add(type.cast(c));
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) collect(child, type, found);
    }
    // A JMenu keeps its items in its popup, not among its components; walking them lets press
    // reach menu items from the menu bar.
    if (c instanceof javax.swing.JMenu) {
      for (Component child : ((javax.swing.JMenu) c).getMenuComponents()) collect(child, type, found);
    }
  }

  /** The first component of the given type below the root that the test accepts. */
  public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
    for (T c : all(root, type)) {
      if (test.test(c)) return c;
    }
    throw new AssertionError("no " + type.getSimpleName() + " found");
  }

  /** Clicks the button or menu item with the given text below the root. */
  public static void press(Component root, String text) {
    AbstractButton button = find(root, AbstractButton.class, b -> text.equals(b.getText()));
    onEventThread(button::doClick);
    idle();
  }

  /** Selects the row of a list and double-clicks it, as a user does. */
  public static void doubleClick(JList list, int index) {
    onEventThread(() -> list.setSelectedIndex(index));
    Rectangle r = list.getCellBounds(index, index);
    // A row without bounds is clicked at (1, 1).
    click(list, r == null ? 1 : r.x + 1, r == null ? 1 : r.y + 1, 2, MouseEvent.BUTTON1);
  }

  /** Sends a press, release and click with the given count and button to the component. */
  public static void click(Component c, int x, int y, int count, int button) {
    // Only BUTTON3 gets its own mask; any other button is sent with the BUTTON1 mask.
    int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
    long now = System.currentTimeMillis();
    onEventThread(() -> {
      // Only a right-button press is flagged as popup trigger.
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, mask, x, y, count, button == MouseEvent.BUTTON3, button));
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, mask, x, y, count, false, button));
      c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, mask, x, y, count, false, button));
    });
    idle();
  }

  /**
   * Runs the action and returns the last window of the given type that opened meanwhile. A modal
   * one is closed by then, but its lists and buttons can still be driven.
   */
  public static <T extends Window> T opened(Class<T> type, Runnable action) {
    List<T> found = new ArrayList<T>();
    AWTEventListener listener = event -> {
      if (event.getID() == WindowEvent.WINDOW_OPENED && type.isInstance(event.getSource())) {
        found.add(type.cast(event.getSource()));
      }
    };
    Toolkit.getDefaultToolkit().addAWTEventListener(listener, java.awt.AWTEvent.WINDOW_EVENT_MASK);
    try {
      onEventThread(action);
      // Waits up to 100 rounds of 50 ms, about 5 s, for a window of the type to open.
      for (int i = 0; i < 100 && found.isEmpty(); i++) {
        idle();
        Thread.sleep(50);
      }
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    } finally {
      // Removed in finally, so a failing action leaves no listener behind.
      Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
    }
    if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " opened");
    idle();
    return found.get(found.size() - 1);
  }

  /** Types the text into the component as a user does; without keyboard focus its key listeners get the keys. */
  public static void type(Component c, String text) {
    onEventThread(() -> {
      for (char ch : text.toCharArray()) {
        java.awt.event.KeyEvent key = new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_TYPED,
            System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_UNDEFINED, ch);
        // The listeners are called directly, so no focus is needed; only keyTyped is sent, with no
        // press or release.
        for (java.awt.event.KeyListener listener : c.getKeyListeners()) listener.keyTyped(key);
      }
    });
    idle();
  }

  /** Double-clicks the row of a list that shows the given value. */
  public static void doubleClick(JList list, Object value) {
    // indexOf uses equals; the first matching row is clicked.
    int index = items(list).indexOf(value);
    if (index < 0) throw new AssertionError(value + " not in " + items(list));
    doubleClick(list, index);
  }

  /** The values a list shows. */
  public static List<Object> items(JList list) {
    List<Object> items = new ArrayList<Object>();
    for (int i = 0; i < list.getModel().getSize(); i++) items.add(list.getModel().getElementAt(i));
    return items;
  }

  /** The texts of every text field and text area below the root. */
  public static List<String> texts(Component root) {
    List<String> texts = new ArrayList<String>();
    for (JTextComponent t : all(root, JTextComponent.class)) texts.add(t.getText());
    return texts;
  }
}
