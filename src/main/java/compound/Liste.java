/*
 * Builds a selection window where a user picks a name from a list loaded once by MyListModel, sets
 * up and down levels in two editable combo boxes, and asks a DrawGraph to draw around that name. A
 * double click on a list entry and the "Draw Graph" button both pass the selected name and both
 * levels to the DrawGraph given to setDrawGraph, so that call must come first. "Draw New Graph"
 * instead opens a separate ViewAction on the shared desktop and draws there.
 */
package compound;

import fenlavio.ui.general.FenlaVio;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

 /**
  * The frame is its own listener for the buttons, the search field and clicks on the list.
  */
 public class Liste extends JFrame
                       implements ActionListener,
                                  MouseListener {

    public JList jList;
    /**
     * Drawing target for double clicks and the "Draw Graph" button; it stays null until
     * setDrawGraph is called.
     */
    public DrawGraph graphList ;
    public JTextField textf;
    public JComboBox upCombo;
    public JComboBox downCombo;
    public String value;
    public ListModel lm;

    public Liste() {
        super("Selection");

        //make the sub panel with the first selection
        JPanel namePanel = new JPanel();
        JLabel label = new JLabel("Search");
        namePanel.add(label);
        textf= new JTextField("", 30);
        textf.setToolTipText("Compound Name");
        textf.addActionListener(this);
        namePanel.add(textf);
        namePanel.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add("North", namePanel);

        //make the sub panel with the second part- for the up level
        JPanel upPanel = new JPanel();
        JLabel upLabel = new JLabel("Level Up");
        // Both combos offer 1 to 3 but are editable, so any typed text reaches getUpValue and
        // getDownValue and is parsed there.
        upCombo = new JComboBox(Numbers);
        upCombo.setEditable(true);
        upCombo.setToolTipText("Choose Number");
        upPanel.setLayout(new BorderLayout());
        upPanel.add("North", upLabel);
        upPanel.add("South", upCombo);

        //make the sub panel with the second part- for the down level
        JPanel downPanel = new JPanel();
        JLabel downLabel = new JLabel("Level Down");
        downCombo = new JComboBox(Numbers);
        downCombo.setEditable(true);
        downCombo.setToolTipText("Choose Number");
        downPanel.setLayout(new BorderLayout());
        downPanel.add("North", downLabel);
        downPanel.add("South", downCombo);

        JPanel orderPanel = new JPanel();
        orderPanel.setLayout(new BorderLayout());
        orderPanel.add("North", upPanel);
        orderPanel.add("South", downPanel);
        orderPanel.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add("East", orderPanel);

        // make the sub panel with the list
        //MyListModel ist das Model und Hauptteil der Liste
        MyListModel myListModel = new MyListModel(null);
        // The entries are fetched from the database only here, when the window is built.
        jList = new JList( myListModel.getVecGeneral());
        System.out.println("jlist" + jList);
        jList.setSelectionMode(
                  ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // Preselects the second entry; with fewer than two entries Swing ignores the index and
        // nothing is selected.
        jList.setSelectedIndex(1);
        jList.addMouseListener(this);
        getContentPane().add("Center", new JScrollPane(jList));

        //make the sub panel with the button
        JPanel buttonPanel = new JPanel();
        JButton drawButton =  new JButton("Draw Graph");
        drawButton.addActionListener(this);
        buttonPanel.add(drawButton);
        JButton drawnewButton =  new JButton("Draw New Graph");
        drawnewButton.addActionListener(this);
        buttonPanel.add(drawnewButton);
        JButton closeButton =  new JButton("Close");
        closeButton.addActionListener(this);
        buttonPanel.add(closeButton);
        buttonPanel.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add("South", buttonPanel);

        addWindowListener(new WindowClosingAdapter(false));

        setLocation(400 , 400);
        pack();
    }

        private final static String[]  Numbers =  {
           "1", "2", "3", };

    public void mouseClicked(MouseEvent mouseEvent){
        // Only a double click draws; a single click just changes the selection that value() reads.
        if (mouseEvent.getClickCount() == 2){
          graphList.getDrawGraph(value(), getUpValue(), getDownValue());
          System.out.println("getDrawGraph");
        }
    }

      public void mousePressed(MouseEvent e){
      }

      public void mouseReleased(MouseEvent e){
      }

      public void mouseEntered(MouseEvent e){
      }

      public void mouseExited(MouseEvent e){
      }


    /**
     * Buttons are told apart by their action command, which defaults to the label text, so a
     * renamed button needs its string changed here too. Enter in the search field also arrives
     * here with the field's text as command, and that matches no branch unless the text equals a
     * label.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        if( cmd.equals("Draw Graph") ) {
            graphList.getDrawGraph(value(), getUpValue(), getDownValue());
        } else if( cmd.equals("Draw New Graph")) {
                   // The new window draws through its own graphAction, not graphList, so this
                   // branch works even before setDrawGraph.
                   ViewAction rq= new ViewAction(null, 0, 0);
                   FenlaVio.desktop.add(rq);
                   rq.graphAction.getDrawGraph(value(), getUpValue(), getDownValue());
                   rq.setTitle( "Compound Classification: " + value());
                   rq.setVisible(true);
                   rq.pack();
        } else if( cmd.equals("Close")) {
            setVisible(false);
            dispose();
        }
    }

    public String value(){
      // Reads the name at the selected index from the list's model, stores it in value and also
      // returns it.
      lm = jList.getModel();
      int selected = jList.getSelectedIndex();
      value = (String)lm.getElementAt(selected);
      System.out.println(value);
      return value;
    }

    public int getUpValue(){
      int up = 1; // a level that is no number draws one level
      try {
        // An editable combo returns the typed String. Null or text such as "two" throws
        // NumberFormatException and leaves up at 1, while "5" gives 5 even though it is not
        // offered.
        up = Integer.parseInt((String)upCombo.getSelectedItem());
      } catch (NumberFormatException e) {
      }
      System.out.println(up);
      return up;
    }

    public int getDownValue(){
      int down = 1; // a level that is no number draws one level
      try {
        // Same parsing rule as in getUpValue, applied to the down combo.
        down = Integer.parseInt((String)downCombo.getSelectedItem());
      } catch (NumberFormatException e) {
      }
      System.out.println(down);
      return down;
    }

    public void setDrawGraph(DrawGraph graphList){
        this.graphList = graphList;
        System.out.println("setDrawGraph");
    }
}
