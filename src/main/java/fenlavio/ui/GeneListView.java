/*
 * Builds a two-pane Swing view in which the left list shows organism entries and the right list
 * shows gene names. A double-click on an organism fills the right list from a GeneListFactory and
 * replaces the shared GeneList g with a clone of the factory's gene list. A double-click on a gene
 * name takes the gene at the same position in g and opens it in a new internal frame on the
 * FenlaVio desktop. createView must run first, and the gene-name list gets its listener only after
 * the first organism double-click.
 */
package fenlavio.ui;

import fenlavio.data.AbstractFactory.GeneListFac;
import fenlavio.data.Interface.Gene;
import fenlavio.data.factory.GeneListFactory;
import fenlavio.data.list.GeneList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GeneListView extends View {

  BasicListModel typeListModel = new BasicListModel();
  BasicListModel nameListModel = new BasicListModel();
  JScrollPane type = new JScrollPane();
  JScrollPane typeName = new JScrollPane();
  JList typeList = new JList();
  JList nameList = new JList();
  TitledBorder typeLabel = new TitledBorder();
  TitledBorder nameLabel = new TitledBorder();
  TitledBorder typeCompound = new TitledBorder();
  TitledBorder nameCompound = new TitledBorder();

  /**
   * Both listeners are the same inner class, which dispatches on the event source; the second
   * instance belongs to nameList so that the membership check in showGeneName can find it.
   */
  MouseListener mouseListener = new MouseListener();
  MouseListener mouseListener2 = new MouseListener();
  public static Object str;
  GeneList g;

  public GeneListView() {
    setName("Gene info");
  }

  public void createView() {
    this.setLayout(new BorderLayout(0, 0));
    this.setSize(561, 271);
    typeListModel.clear();
    // This is only the starting value; each organism double-click replaces g.
    g = (GeneList) getDataSource();
    typeListModel.removeAllElements();
    GeneListFac gef = new GeneListFactory();

    ArrayList alist = (ArrayList) gef.getNameOfAllOrganism();
    ArrayList llist = (ArrayList) gef.getNameIndividuelleOrganism();

    // The two factory lists are paired by index, so llist needs at least as many entries as alist;
    // for example "A" and "x" become the row "A - x".
    for (int i = 0; i < alist.size(); i++) {
      typeListModel.addElement(new StringBuffer().append(alist.get(i)).append(
          " - ").append(llist.get(i)).toString());
    }
    alist.clear();
    typeLabel.setTitle("Type of organism");
    type.setBorder(typeLabel);
    type.setOpaque(true);
    typeList.setModel(typeListModel);
    typeList.setToolTipText("Double-click to see the name of gene");
    type.getViewport().add(typeList);

    nameLabel.setTitle("Name of gene");
    typeName.setBorder(nameLabel);
    typeName.setOpaque(true);
    nameList.setToolTipText("Double-click to see the details of gene");
    typeName.getViewport().add(nameList);

    JPanel pane = new JPanel();
    pane.setLayout(new GridLayout(1, 2));
    pane.add(type);
    pane.add(typeName);
    add(pane, "Center");

    typeList.addMouseListener(mouseListener);
  }

  class MouseListener
      extends MouseAdapter {

    public void mouseClicked(MouseEvent event) {
      Object object = event.getSource();
      if (object == typeList)
        showGeneName(event);

      else if (object == nameList)
        showGene(event);
    }

    /**
     * The four true flags make the frame resizable, closable, maximizable and iconifiable;
     * showGene later resizes it to 450 by 485.
     */
    public JInternalFrame init() {
      JInternalFrame iframe = new
          JInternalFrame(" ",
                         true, true, true, true);
      iframe.setSize(445, 400);
      iframe.setVisible(true);
      return iframe;
    }

    void typeList_mouseClicked(MouseEvent event) {
      showGeneName(event);
    }

    void nameList_mouseClicked(MouseEvent event) {
      showGene(event);
    }

    void showGeneName(MouseEvent event) {

      // Single clicks are ignored, so the right list changes only on a double-click.
      if (event.getClickCount() == 2) {
        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        typeList.setCursor(waitCursor);
        JList source = (JList) event.getSource();
        // The combined "organism - individual" row text is the key passed to getNameOfallGene.
        String item = source.getSelectedValue().toString();
        GeneListFac geef = new GeneListFactory();

        ArrayList clist = (ArrayList) geef.getNameOfallGene(item);
        Iterator it = clist.iterator();
        nameListModel.clear();
        while (it.hasNext()) {
          nameListModel.addElement(it.next());
        }
        g = (GeneList) geef.createGene().clone();
        nameList.setModel(nameListModel);

        // register the gene list listener only once
        if (!Arrays.asList(nameList.getMouseListeners()).contains(mouseListener2)) {
          // This runs on every organism double-click, so without the check each one would add a
          // listener and one gene double-click would open several frames.
          nameList.addMouseListener(mouseListener2);
        }
        Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        typeList.setCursor(defaultCursor);
        clist.clear();
      }
      else return;

    }

    void showGene(MouseEvent event) {

      if (event.getClickCount() == 2) {

        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        nameList.setCursor(waitCursor);

        JList source = (JList) event.getSource();
        // Gives the row under the pointer, which is also the position used in g, so row 0 opens
        // g.getGene(0).
        int index = source.locationToIndex(event.getPoint());
        // Stored in a public static field so other code can read the last chosen name without a
        // reference to this view.
        str = source.getSelectedValue();
        if (index >= 0) {

          Gene gene = g.getGene(index);
          JInternalFrame iframe = init();
          iframe.setLocation(70, 70);
          FenlaVio.desktop.add(iframe);
          Viewable.openView(gene, iframe.getContentPane());
          try {
            // If a vetoable listener refuses selection, the resize is skipped and the exception is
            // shown in a dialog.
            iframe.setSelected(true);
            iframe.setSize(450, 485);
          }
          catch (PropertyVetoException e) {
            new ExceptionDialog(e).setVisible(true);
          }
          Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
          nameList.setCursor(defaultCursor);
        }
      }
      }

    }



}
