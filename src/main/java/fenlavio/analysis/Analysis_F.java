/*
 * Builds an internal frame whose Analysis menu lists numbered entries. Choosing an entry passes
 * its action command, as an image name, to viewImagePanel and then viewDataPanel, which fill the
 * top and bottom of a vertical split pane. Names beginning with "gel" (any case) get a
 * ProteinPanel below the image and leave the invert entry disabled. Other names get a MyDataPanel
 * and enable it. The invert entry reloads the current image with the "invert" command, so it
 * relies on imagePanel having been set by an earlier selection. Two further entries create a
 * QueryData object or a ProteinKlassen_F frame.
 */
package fenlavio.analysis;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

public class Analysis_F extends JInternalFrame {
    static String tifFileName = "";
    String title;
    /**
     * Set to true only while a gel image is being created and loaded; viewImagePanel resets it
     * afterwards, so between selections it reads false.
     */
    boolean isGel = false;

    /**
     * ItemActionListener loads a selection only while this is false.
     */
    boolean nextFrame = false;

    JMenuBar menuBar1 = new JMenuBar();
    JMenu menuFile = new JMenu();
    JMenuItem menuFileExit = new JMenuItem();
    JLabel statusBar = new JLabel();
    JToolBar toolBar = new JToolBar();
    JButton buttonOpen = new JButton();
    JButton buttonClose = new JButton();
    JButton buttonHelp = new JButton();
    JSplitPane jSplitPane1 = new JSplitPane();

    /**
     * Top half of the split pane; a viewport holds a single view, so each image added replaces the
     * one before.
     */
    JScrollPane imagePanelContainer = new JScrollPane();
    /**
     * Bottom half of the split pane, replaced in the same way by each new data panel.
     */
    JScrollPane dataPanelContainer = new JScrollPane();
    /**
     * Null until the first Analysis selection; EditingActionListener dereferences it, and the
     * invert entry stays disabled until then.
     */
    ImagePanel imagePanel;

    /**
     * lis serves every numbered entry and the 2D gel entry, lis2 the invert entry, lis3 the
     * functions and classes entry.
     */
    ItemActionListener lis = new ItemActionListener();
    EditingActionListener lis2 = new EditingActionListener();
    GelClassActionListener lis3 = new GelClassActionListener();

    JMenu menuImage = new JMenu();
    JMenuItem item3201 = new JMenuItem();
    JMenuItem item3202 = new JMenuItem();
    JMenuItem item3203 = new JMenuItem();
    JMenuItem item3204 = new JMenuItem();
    JMenuItem item3205 = new JMenuItem();
    JMenuItem item3206 = new JMenuItem();
    JMenuItem item3701 = new JMenuItem();
    JMenuItem item3702 = new JMenuItem();
    JMenuItem item3703 = new JMenuItem();
    JMenuItem item3704 = new JMenuItem();
    JMenuItem item4301 = new JMenuItem();
    JMenuItem item4302 = new JMenuItem();
    JMenuItem item4303 = new JMenuItem();
    JMenuItem item4304 = new JMenuItem();
    JMenuItem item4305 = new JMenuItem();
    BorderLayout borderLayout1 = new BorderLayout();
    JMenu menuQueryData = new JMenu();
    JMenuItem menuItemQueryData = new JMenuItem();
    JMenu menuEditing = new JMenu();
    JMenuItem menuItemEditing = new JMenuItem();

    public Analysis_F(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
       // Created with an empty title, which jbInit replaces, and with all four window options
       // switched on.
       super("", true, true, true, true);

       try {
          // A failure while building menus and layout is only printed, so the frame may be left
          // partly built.
          jbInit();
       }
       catch (Exception e) {
          e.printStackTrace();
       }
     }


    void viewImagePanel(String tifFileName) {
        // The first three characters choose the kind: "3201" gives "320" and is shown as a plain
        // image, while "gel381" gives "gel" and is shown as a gel. A name shorter than three
        // characters makes substring throw.
        if (!tifFileName.substring(0,3).equalsIgnoreCase("gel")) {
            isGel = false;
            // Invert is offered for plain images only.
            menuItemEditing.setEnabled(true);
            imagePanel = new ImagePanel(this, tifFileName, isGel);
            imagePanel.loadImage(tifFileName, isGel);
        } else {
            menuItemEditing.setEnabled(false);
            isGel = true;
            imagePanel = new ImagePanel(this, tifFileName, isGel);
            imagePanel.loadImage(tifFileName, isGel);
            // Reset after loading so the field does not keep the gel flag into the next selection.
            isGel = false;
        }
        // The container's preferred size then follows the loaded panel's size.
        imagePanelContainer.getViewport().add(imagePanel);
        imagePanelContainer.setPreferredSize(imagePanel.getSize());
    }


    void viewDataPanel(String tifFileName) {
      // Uses the same prefix test as viewImagePanel, so the image and the data panel are always of
      // matching kinds.
      if (!tifFileName.substring(0,3).equalsIgnoreCase("gel")) {
		MyDataPanel myDataPanel = new MyDataPanel(this, tifFileName);
		dataPanelContainer.getViewport().add(myDataPanel);
        } else {
            ProteinPanel proteinPanel = new ProteinPanel(this);
            dataPanelContainer.getViewport().add(proteinPanel);
        }
    }


    void fileExit_ActionPerformed(ActionEvent e) {
        dispose();
    }


    void menuItemQueryData_actionPerformed(ActionEvent e) {
        // The new QueryData instance is not stored in this frame.
        new QueryData();
    }


   private void jbInit() throws Exception  {
        title = "Mycoplasma pneumonia M129: expression analysis and 2D gel electrophoresis ";
        this.setTitle(title);
        this.getContentPane().setLayout(borderLayout1);
        this.setSize(new Dimension(447, 399));
        menuFile.setText("File");
        menuFileExit.setText("Exit");
        menuFileExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {  fileExit_ActionPerformed(e); }
        });

        statusBar.setText("");
        imagePanelContainer.setMinimumSize(new Dimension(300, 250));
        // In a vertical split, the right component is the bottom one, so the data panel sits below
        // the image.
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setRightComponent(dataPanelContainer);
        jSplitPane1.setTopComponent(imagePanelContainer);

        menuImage.setText("Analysis");

        menuEditing.setText("Image Editing");

        // Each numbered entry uses its label as action command, and ItemActionListener passes that
        // command on as the image name.
        item3201.setText("3201");
        item3201.setActionCommand("3201");
        item3201.addActionListener(lis);

        item3202.setText("3202");
        item3202.setActionCommand("3202");
        item3202.addActionListener(lis);

        item3203.setText("3203");
        item3203.setActionCommand("3203");
        item3203.addActionListener(lis);

        item3204.setText("3204");
        item3204.setActionCommand("3204");
        item3204.addActionListener(lis);

        item3205.setText("3205");
        item3205.setActionCommand("3205");
        item3205.addActionListener(lis);

        item3206.setText("3206");
        item3206.setActionCommand("3206");
        item3206.addActionListener(lis);

        item3701.setText("3701");
        item3701.setActionCommand("3701");
        item3701.addActionListener(lis);

        item3702.setText("3702");
        item3702.setActionCommand("3702");
        item3702.addActionListener(lis);

        item3703.setText("3703");
        item3703.setActionCommand("3703");
        item3703.addActionListener(lis);

        item3704.setText("3704");
        item3704.setActionCommand("3704");
        item3704.addActionListener(lis);

        item4301.setText("4301");
        item4301.setActionCommand("4301");
        item4301.addActionListener(lis);

        item4302.setText("4302");
        item4302.setActionCommand("4302");
        item4302.addActionListener(lis);

        item4303.setText("4303");
        item4303.setActionCommand("4303");
        item4303.addActionListener(lis);

        item4304.setText("4304");
        item4304.setActionCommand("4304");
        item4304.addActionListener(lis);

        item4305.setText("4305");
        item4305.setActionCommand("4305");
        item4305.addActionListener(lis);

        // This command string is handed unchanged to imagePanel.loadImage.
        menuItemEditing.setText("invert");
        menuItemEditing.setActionCommand("invert");
        menuItemEditing.addActionListener(lis2);
        menuEditing.add(menuItemEditing);

        menuItemQueryData.setText("Go");
        menuItemQueryData.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuItemQueryData_actionPerformed(e);
            }
        });

        // Kept disabled until a plain image is loaded, so invert cannot run while imagePanel is
        // still null.
        menuItemEditing.setEnabled(false);

        menuFile.add(menuFileExit);
        menuBar1.add(menuFile);
        menuBar1.add(menuImage);
        menuBar1.add(menuEditing);
        menuQueryData.setText("Query Data");
        menuQueryData.add(menuItemQueryData);
        menuBar1.add(menuQueryData);
        this.setJMenuBar(menuBar1);

        this.getContentPane().add(toolBar, BorderLayout.NORTH);
        toolBar.add(buttonOpen);
        toolBar.add(buttonClose);
        toolBar.add(buttonHelp);

        this.getContentPane().add(jSplitPane1, BorderLayout.CENTER);
        // The status bar goes in the east region, beside the split pane.
        this.getContentPane().add(statusBar, BorderLayout.EAST);

        menuImage.add(item3201);
        menuImage.add(item3202);
        menuImage.add(item3203);
        menuImage.add(item3204);
        menuImage.add(item3205);
        menuImage.add(item3206);

        menuImage.add(item3701);
        menuImage.add(item3702);
        menuImage.add(item3703);
        menuImage.add(item3704);

        menuImage.add(item4301);
        menuImage.add(item4302);
        menuImage.add(item4303);
        menuImage.add(item4304);
        menuImage.add(item4305);

        menuImage.addSeparator();
        // The 2D gel submenu follows the numbered entries after a separator.
        menuImage.add(createToolsSubMenu());
    }

    // Submenu for 2D gel electrophoresis
    private JMenu createToolsSubMenu() {
        // "gel381" goes through the same listener as the numbered entries and, because it starts
        // with "gel", produces the gel view; "func" goes to GelClassActionListener instead.
        JMenu ret = new JMenu("2D gel electr.");
        ret.setMnemonic('2');

        JMenuItem item381 = new JMenuItem();
        item381.setText("2Dgel");
        item381.setActionCommand("gel381");
        item381.addActionListener(lis);
        ret.add(item381);

        JMenuItem itemlist = new JMenuItem();
        itemlist.setText("Funktionen und Klassen neu");
        itemlist.setActionCommand("func");
        itemlist.addActionListener(lis3);
        ret.add(itemlist);

        return ret;
    }

    /**
     * Creates a new ProteinKlassen_F frame on each click, with this frame showing the wait cursor
     * meanwhile.
     */
    private class GelClassActionListener implements ActionListener {
        String gelclass;

        public GelClassActionListener() { }

        public void actionPerformed(ActionEvent e) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            gelclass = e.getActionCommand();

            new ProteinKlassen_F("Funktionen und Klassen neu");

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Reloads the current image with the action command, which for its only registered item is
     * "invert".
     */
    private class EditingActionListener implements ActionListener {
        String editing;

        public EditingActionListener() { }

        public void actionPerformed(ActionEvent e) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            editing = e.getActionCommand();
            // Needs imagePanel to be non-null, which the enabling of the invert entry in
            // viewImagePanel ensures.
            imagePanel.loadImage(editing);

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }


    /**
     * Turns an entry's action command into an image name and refreshes both halves of the split
     * pane, image first, then data panel.
     */
    private class ItemActionListener implements ActionListener {
        String tifFileName;

        public ItemActionListener() { }

        public void actionPerformed(ActionEvent e) {
            // The wait cursor is set on the enclosing frame and restored once both panels are
            // built.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            if (!nextFrame) {
                tifFileName = e.getActionCommand();
                viewImagePanel(tifFileName);
                viewDataPanel(tifFileName);
            }

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
