/*
 * Shows one enzyme taken from the view's data source: its name and EC number in read-only fields,
 * its classification and alternative names in lists, and the stoichiometric equation of each
 * reaction it takes part in. createView must run after a data source is set, because it casts that
 * source to Enzyme, keeps it in the en field, refills the three list models and then builds the
 * layout. The two inner listeners both read en. Double-clicking a reaction row opens that reaction
 * in a new internal frame on the application desktop, and the View menu's 'as Protein' item opens
 * the enzyme's first protein the same way.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Enzyme;
import fenlavio.data.Interface.ProteinPeptide;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.ProteinPeptideList;
import fenlavio.data.list.ReactionList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.awt.GridBagConstraintsD;
import com.symantec.itools.javax.swing.borders.EtchedBorder;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The widgets are created with the object but are filled and laid out only when createView runs.
 */
public class EnzymeView1 extends View {

  JPanel JPanel2 = new JPanel();
  JLabel nameLabel = new JLabel();
  JTextField name = new JTextField();
  JLabel ecNumberLabel = new JLabel();
  JTextField ecNumber = new JTextField();
  JLabel JLabel1 = new JLabel();
  JList Classification = new JList();
  JScrollPane JScrollPane1 = new JScrollPane();
  JList namesList = new JList();
  JScrollPane JScrollPane2 = new JScrollPane();
  JList reactionsList = new JList();
  TitledBorder titledBorder2 = new TitledBorder();
  TitledBorder titledBorder1 = new TitledBorder();
  BasicListModel altNamesModel = new BasicListModel();
  BasicListModel reactionsModel = new BasicListModel();
  BasicListModel classificationModel = new BasicListModel();
  EtchedBorder etchedBorder1 = new EtchedBorder();
  JMenuBar JMenuBar1 = new JMenuBar();
  JMenu JMenuView = new JMenu();
  JMenuItem enzAsProteinPeptide = new JMenuItem();
  /**
   * The enzyme on show, set by createView; both inner listeners read it, so neither can act before
   * createView has run.
   */
  Enzyme en;

  public EnzymeView1() {
    setName("enzymeView");
  }

  public void createView() {
    // The data source must be an Enzyme; any other object fails this cast with a
    // ClassCastException.
    en = (Enzyme) getDataSource();
    name.setEditable(false);
    name.setText(en.getEnzymeName());
    ecNumber.setEditable(false);
    ecNumber.setText(en.getECNumberText());
    // The models are emptied before refilling, so calling createView again does not stack old rows
    // under new ones.
    classificationModel.removeAllElements();
    altNamesModel.removeAllElements();
    altNamesModel.removeAllElements();
    reactionsModel.removeAllElements();
    // Classification entries are copied one by one in list order; a null alternative-names list is
    // skipped, leaving that list empty.
    List l = en.getClassificationList();
    for (int i = 0; i < l.size(); i++) {
      classificationModel.addElement(l.get(i));
    }
    l.clear();
    l = en.getAltNames();
    if (l != null) {
      for (int i = 0; i < l.size(); i++) {
        altNamesModel.addElement(l.get(i));
      }
      l.clear();
    }
    // Row i of the reactions list holds the equation of getReaction(i), and the double-click
    // handler depends on that order.
    ReactionList rl = en.getReactionsList();
    for (int i = 0; i < rl.size(); i++) {
      reactionsModel.addElement(rl.getReaction(i).
                                getStochiometricEquation());
    }
    if (l != null) {
      l.clear();
    }
    // Components go onto this view in this order: menu bar, the panel with name, EC number and
    // classification, the names scroll pane, then the reactions scroll pane.
    this.setLayout(new GridBagLayout());
    this.setSize(473, 317);
    JMenuBar1.setVisible(true);
    JMenuBar1.setBounds(5, 5, 10, 10);
    add(JMenuBar1,
        new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 11, 1,
                                new Insets(0, 0, 0, 0), 0, 0));
    JMenuView.setText("View");
    enzAsProteinPeptide.setText("as Protein");
    JMenuView.add(enzAsProteinPeptide);
    JMenuBar1.add(JMenuView);
    // One MouseAction instance serves the menu item; it tells events apart by comparing the source
    // with enzAsProteinPeptide, not by action command.
    MouseAction mouseAction = new MouseAction();
    enzAsProteinPeptide.addActionListener(mouseAction);
    JPanel2.setLayout(new GridBagLayout());
    add(JPanel2,
        new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 10, 1,
                                new Insets(0, 0, 0, 0), 0, 0));
    nameLabel.setText("Name");
    JPanel2.add(nameLabel,
                new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0,
                                        new Insets(0, 0, 0, 0), 5, 0));
    JPanel2.add(name,
                new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 10, 1,
                                        new Insets(0, 0, 0, 0), 0, 0));
    ecNumberLabel.setText("EC number");
    JPanel2.add(ecNumberLabel,
                new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0,
                                        new Insets(0, 0, 0, 0), 5, 0));
    JPanel2.add(ecNumber,
                new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 0.0, 17, 0,
                                        new Insets(0, 0, 0, 0), 100, 0));
    JLabel1.setText("Classification");
    JPanel2.add(JLabel1,
                new GridBagConstraintsD(-1, -1, 1, 1, 0.0, 0.0, 10, 0,
                                        new Insets(0, 5, 0, 5), 0, 0));
    // Classification sits directly in the panel with an etched border, not inside a scroll pane
    // like the other two lists.
    Classification.setModel(classificationModel);
    Classification.setBorder(etchedBorder1);
    Classification.setVisibleRowCount(4);
    JPanel2.add(Classification,
                new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 10, 1,
                                        new Insets(0, 0, 0, 0),
                                        0, 0));
    titledBorder1.setTitle("Other names/abbreviations");
    JScrollPane1.setBorder(titledBorder1);
    JScrollPane1.setOpaque(true);
    add(JScrollPane1,
        new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 10, 1,
                                new Insets(0, 0, 0, 0), 0, 0));
    namesList.setModel(altNamesModel);
    namesList.setVisibleRowCount(4);
    // Each list goes into its scroll pane's viewport, which sizes and positions it inside the
    // titled border.
    JScrollPane1.getViewport().add(namesList);
    namesList.setBounds(0, 0, 463, 94);
    titledBorder2.setTitle("In reactions");
    JScrollPane2.setBorder(titledBorder2);
    JScrollPane2.setOpaque(true);
    add(JScrollPane2,
        new GridBagConstraintsD(-1, -1, 0, 1, 1.0, 1.0, 10, 1,
                                new Insets(0, 0, 0, 2), 0, 0));
    reactionsList.setModel(reactionsModel);
    reactionsList.setVisibleRowCount(4);
    JScrollPane2.getViewport().add(reactionsList);
    reactionsList.setBounds(0, 0, 461, 94);
    // Only the reactions list gets a mouse listener; clicks on the names and classification lists
    // do nothing.
    MouseListener mouseListener = new MouseListener();
    reactionsList.addMouseListener(mouseListener);
  }

  /**
   * This inner class is named MouseListener but extends MouseAdapter; in this file the name means
   * this class, since the AWT interface of that name isn't imported.
   */
  class MouseListener
      extends MouseAdapter {

    /**
     * Makes a visible 531 by 322 internal frame with a blank title that can be resized, closed,
     * maximized and iconified; the caller adds it to the desktop.
     */
    public JInternalFrame init() {
      JInternalFrame iframe = new
          JInternalFrame(" ",
                         true, true, true, true);
      iframe.setSize(531, 322);
      iframe.setVisible(true);
      return iframe;
    }

    /**
     * Acts only on double clicks whose source is reactionsList.
     */
    public void mouseClicked(MouseEvent event) {
      if (event.getClickCount() == 2) {
        Object object = event.getSource();
        if (object == reactionsList)
          reactionsList_mouseClicked(event);
      }
    }

    void reactionsList_mouseClicked(MouseEvent event) {
      if (event.getClickCount() == 2) {
        JList source = (JList) event.getSource();
        // locationToIndex returns the row nearest the click point, or -1 when the list has no
        // rows, so a double click below the last row opens the last reaction.
        int index = source.locationToIndex(event.getPoint());
        if (index >= 0) {
          // The reaction is fetched again from the enzyme by the same index because the model
          // holds only equation strings.
          Reaction r = en.getReactionsList().getReaction(index);
          JInternalFrame iframe = init();
          // The frame is placed at 110,110 on the desktop, and openView then fills its content
          // pane with a view of the reaction.
          iframe.setLocation(110, 110);
          FenlaVio.desktop.add(iframe);
          Viewable.openView(r, iframe.getContentPane());
          // Selecting the frame brings it to the front; a listener can veto this with
          // PropertyVetoException, which is shown in an exception dialog while the frame stays
          // open.
          try {
          	iframe.setSelected(true);
          }catch(PropertyVetoException e) {
          	new ExceptionDialog(e).setVisible(true);
          }
        }
      }
    }

  }

  /**
   * Handles the View menu's 'as Protein' item.
   */
  class MouseAction
      implements ActionListener {

    /**
     * Sets up the frame the same way as MouseListener.init; it is also used as the parent of the
     * no-protein message.
     */
    public JInternalFrame init() {
      JInternalFrame iframe = new
          JInternalFrame(" ",
                         true, true, true, true);
      iframe.setSize(531, 322);
      iframe.setVisible(true);
      return iframe;
    }


    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == enzAsProteinPeptide) {
        // The enzyme is asked for its proteins with a null argument, and only the first one is
        // opened; with an empty list the user sees a message instead.
        ProteinPeptideList plist = en.getProteins(null);
        if (plist.size() > 0) {
          ProteinPeptide pp = plist.getProteinPeptide(0);
          JInternalFrame iframe = init();
          // No location is set here, so the frame appears at the desktop's default position.
          FenlaVio.desktop.add(iframe);
          Viewable.openView(pp, iframe.getContentPane());
          try {
          	iframe.setSelected(true);
          }catch(PropertyVetoException e) {
          	new ExceptionDialog(e).setVisible(true);
          }
        }
        else JOptionPane.showMessageDialog(init(),
                                           "There are no proteins associated with this enzyme");
      }

    }

  }

}
