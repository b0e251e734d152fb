/*
 * Shows organism/individual pairs in one list and, when a pair is double-clicked, fills a second
 * list with that pair's genome fragment names. Double-clicking a fragment name then opens that
 * fragment's detail view in a new internal frame on the shared desktop. The data source is read as
 * a GenomeFragmentList when the view is built. The field g is replaced with a fresh list on each
 * pair selection, and it is indexed by the position of the clicked name, so the name list and g
 * must keep the same order.
 */
package fenlavio.ui;

import fenlavio.data.AbstractFactory.GenomeFragmentFac;
import fenlavio.data.Interface.GenomeFragment;
import fenlavio.data.factory.GenomeFragmentFactory;
import fenlavio.data.factory.GenomeFragmentListFactory;
import fenlavio.data.list.GenomeFragmentList;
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
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GenomeFragmentListView extends View {
	/**
	 * typeListModel holds one "organism - individual organism" entry per organism; nameListModel
	 * holds the fragment names for the last pair that was double-clicked.
	 */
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
	 * A single listener instance is registered on both lists and chooses its action by comparing
	 * the event source.
	 */
	MouseListener mouseListener = new MouseListener();
	
	GenomeFragmentList g;
	public GenomeFragmentListView() {
	   setName("GenomeFragment info");
	}
  public void createView() {
	   setLayout(new BorderLayout(0,0));
	   setSize(561, 271);

	   typeListModel.clear();
	   g = (GenomeFragmentList)getDataSource();
	   typeListModel.removeAllElements();
	   GenomeFragmentFac gf = new GenomeFragmentFactory();
	   ArrayList list = (ArrayList) gf.getNameOFAllOrganism();
	   ArrayList list2 = (ArrayList) gf.getNameOFAllIndividuelleOrganism();
	   // Entry i joins element i of both factory lists, so list2 must hold at least as many
	   // entries as list; "Mouse" and "Strain1" become "Mouse - Strain1".
	   for (int i = 0; i < list.size(); i++)
	    typeListModel.addElement(list.get(i)+ " - "+ list2.get(i) );
	   list.clear();

	   typeLabel.setTitle("Type of organism");
	   type.setBorder(typeLabel);
	   type.setOpaque(true);
	   typeList.setModel(typeListModel);
	   typeList.setToolTipText("Double-click to see the name of genome fragment");
	   type.getViewport().add(typeList);

	   
	   nameLabel.setTitle("Name of genome fragment");
	   typeName.setBorder(nameLabel);
	   typeName.setOpaque(true);
	   nameList.setToolTipText("Double-click to see the details of genome fragment");
	   typeName.getViewport().add(nameList);

	   JPanel pane = new JPanel();
	   pane.setLayout(new BorderLayout());
	   pane.add("West", type);
	   pane.add("Center", typeName);
	   add(pane, BorderLayout.CENTER);

	   // The name list stays empty until a type entry is double-clicked.
	   nameList.addMouseListener(mouseListener);
	   typeList.addMouseListener(mouseListener);

  }
  class MouseListener extends MouseAdapter {
	   public void mouseClicked(MouseEvent event) {
	      Object object = event.getSource();
	    if (object == typeList)
	    	showGenomeFragmentName(event);
	    else         
	    if(object == nameList)
	    	showGenomeFragment(event);

	   }
	   /**
	    * The four true flags make the frame resizable, closable, maximizable and iconifiable; it
	    * is made visible before it is added to the desktop.
	    */
	   public JInternalFrame init(){
		      JInternalFrame iframe =
		        new JInternalFrame(" ", true, true, true, true);
		      iframe.setSize(445, 400);
		      iframe.setVisible(true);
		      return iframe;
		   }
	   
	   void showGenomeFragmentName(MouseEvent event) {
		      
		      if (event.getClickCount() == 2) {
		         JList source = (JList)event.getSource();
		         String nameItem = (String)source.getSelectedValue();
		         Vector v = new Vector();
		         // Splitting on "-" keeps the spaces beside the separator, so "Mouse - Strain1"
		         // yields "Mouse " and " Strain1", and both are passed to the factory unchanged;
		         // any further hyphens add tokens that are ignored.
		         StringTokenizer st = new StringTokenizer(nameItem, "-");
		          while (st.hasMoreTokens()) {
		          	v.add(st.nextToken());
		               }
		          String organismItem = v.elementAt(0).toString();
		          String individuelleOrganismItem = v.elementAt(1).toString();
		        
		        GenomeFragmentFactory gef = new GenomeFragmentFactory();
		        ArrayList clist = (ArrayList) gef.getNameOfGenomeFragement(organismItem, individuelleOrganismItem);
		        // Clearing first replaces the previous pair's names instead of appending to them.
		        nameListModel.clear();
		        for (Iterator it = clist.iterator(); it.hasNext();)
		            nameListModel.addElement(it.next());
		            nameList.setModel(nameListModel);
		            // This assigns the outer view's field, because the inner class declares no g;
		            // later double-clicks on a name read position i of this list.
		            g = (GenomeFragmentList) new GenomeFragmentListFactory().createGenomeFragment().clone();
		            // Removing before adding keeps exactly one registration on nameList, so a
		            // click is not handled twice.
		            nameList.removeMouseListener(mouseListener);
		            nameList.addMouseListener(mouseListener);
		            clist.clear();
		      }
		   }

		   void showGenomeFragment(MouseEvent event) {
		      
		      if (event.getClickCount() == 2) {
		         JList source = (JList)event.getSource();
		           // locationToIndex gives the nearest cell's index, or -1 when the list is empty,
		           // which the check below skips.
		           int index = source.locationToIndex(event.getPoint());
		           
		        // Double-clicked item
		         if (index >= 0) {
		        	// The local g shadows the outer field, so the field is reached through
		        	// GenomeFragmentListView.this.
		        	GenomeFragment g = GenomeFragmentListView.this.g.getGenomeFragment(index);
		                JInternalFrame frame = MouseListener.this.init();
		                frame.setTitle("GenomeFragment details");
		                frame.setLocation(70, 70);
		                FenlaVio.desktop.add(frame);

		                Viewable.openView(g, frame.getContentPane());

		                try {
		                   // A vetoable listener may refuse selection; in that case the exception
		                   // is shown in a dialog, and the frame stays on the desktop.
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
