/*
 * Shows every organism from a GenomeListFactory as one line in a list inside a titled scroll pane.
 * When a row is double-clicked, it opens that genome's own view in a new internal frame on the
 * desktop. createView must run first, because it stores the GenomeList data source in g and
 * installs the listener that later reads from it.
 */
package fenlavio.ui;

import fenlavio.data.AbstractFactory.GenomeListFac;
import fenlavio.data.Interface.Genome;
import fenlavio.data.factory.GenomeListFactory;
import fenlavio.data.list.GenomeList;
import fenlavio.objview.View;
import fenlavio.objview.Viewable;
import fenlavio.ui.general.FenlaVio;

import com.kb.elsa.BasicListModel;
import com.kb.elsa.ExceptionDialog;
import com.symantec.itools.javax.swing.borders.TitledBorder;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class GenomeListView extends View {
	/**
	 * Backs typeList and is refilled from the factory on each createView call.
	 */
	BasicListModel typeListModel = new BasicListModel();
	BasicListModel nameListModel = new BasicListModel();
	JScrollPane type = new JScrollPane();
	 JList typeList = new JList();
	TitledBorder typeLabel = new TitledBorder();
	TitledBorder nameLabel = new TitledBorder();
	TitledBorder typeCompound = new TitledBorder();
	TitledBorder nameCompound = new TitledBorder();
	MouseListener mouseListener = new MouseListener();
	/**
	 * GenomeList taken from the data source in createView; the double-click handler reads genomes
	 * from it by row index.
	 */
	GenomeList g;
	public GenomeListView() {
	   setName("Genome info");
	}
  public void createView() {
	   setLayout(new BorderLayout(0,0));
	   setSize(561, 271);

	   typeListModel.clear();
	   g = (GenomeList)getDataSource();
	   typeListModel.removeAllElements();
	   GenomeListFac gf = new GenomeListFactory();
	   // Names and individual names come from two factory calls and are joined by position, so
	   // list2 must hold at least as many entries as list or get throws; for example, names A, B
	   // and individuals x, y give rows "A  x" and "B  y".
	   ArrayList list = (ArrayList) gf.getNameOFallOrganism();
	   ArrayList list2 = (ArrayList) gf.getNameOFallIndividuelleOrganism();
	   for (int i = 0; i < list.size(); i++)
	    typeListModel.addElement(list.get(i)+ "  "+ list2.get(i) );
	   // Empties the factory's first list once its entries are copied into the model.
	   list.clear();

	   typeLabel.setTitle("Type of organism");
	   type.setBorder(typeLabel);
	   type.setOpaque(true);
	   typeList.setModel(typeListModel);
	   typeList.setToolTipText("Double-click to see the details of genome");
	   type.getViewport().add(typeList);
	   
	   add(type, BorderLayout.CENTER);

	   
	   typeList.addMouseListener(mouseListener);
	

 }
  /**
   * Inside this class its name shadows java.awt.event.MouseListener; it extends MouseAdapter and
   * overrides only mouseClicked.
   */
  class MouseListener extends MouseAdapter {
	   public void mouseClicked(MouseEvent event) {
	      Object object = event.getSource();
	                 
	    if (object == typeList)
	    	typeList_mouseClicked(event);

	      
	   }
	   /**
	    * Builds a visible 445 by 400 internal frame with a blank title that can be resized,
	    * closed, maximized and iconified.
	    */
	   public JInternalFrame init(){
		      JInternalFrame iframe =
		        new JInternalFrame(" ", true, true, true, true);
		      iframe.setSize(445, 400);
		      iframe.setVisible(true);
		      return iframe;
		   }
	   
	   

		   void typeList_mouseClicked(MouseEvent event) {
		      
		      // Single clicks are ignored; only a click count of 2 opens a view.
		      if (event.getClickCount() == 2) {
		         JList source = (JList)event.getSource();
		        // locationToIndex gives -1 for an empty list, and for a point below the last row
		        // it returns the nearest row, so such clicks open the last genome.
		        int index = source.locationToIndex(event.getPoint());
		        
		         // Double-clicked item
		         if (index >= 0) {
		        	 // The row index is used directly on the GenomeList, so rows are assumed to be
		        	 // in the same order as that list.
		        	 Genome c = GenomeListView.this.g.getGenome(index);
		             	JInternalFrame frame = MouseListener.this.init();
		                frame.setLocation(70, 70);
		                FenlaVio.desktop.add(frame);

		                // openView fills the frame's content pane with the view for the chosen
		                // genome.
		                Viewable.openView(c, frame.getContentPane());

		                try {
		                   // Selecting the frame gives it focus; a veto is shown in an exception
		                   // dialog instead of propagating.
		                   frame.setSelected(true);
		                }
		                catch(PropertyVetoException e) {
		                   new ExceptionDialog(e).setVisible(true);
		                }
		         }
		      }
		   }
   }
}
