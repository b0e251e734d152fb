/*
 * Shows one data object through several View tabs and chooses which Viewable subclass fits an
 * object. getViewable matches substrings of the object's runtime class name to a UI class name,
 * then loads and instantiates that class by reflection and hands it the object. The openView
 * overloads put the result in a desktop internal frame, a new JFrame or a given container.
 * setDataSource rebuilds the tabs from whatever View objects views holds at that moment, so views
 * must be filled before it is called.
 */
package fenlavio.objview;

import fenlavio.ui.general.FenlaVio;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A component which offers several viewpoints of a coherent data source.
 */

public class Viewable extends JPanel {

	protected Vector views; // a list of View objects.

	protected Object object;

	protected JTabbedPane pane; // Tabbed pane.

	public Viewable() {
		setLayout(new GridLayout());
		views = new Vector(); // empty list of views, filled by subclasses.
		pane = new JTabbedPane();
		add(pane);
	}

	/**
	 * Factory method. Returns an appropriate Viewable based on the provided
	 * data object.
	 */
	public static Viewable getViewable(Object o) {

		System.out.println("object: " + o);

		// dynamically load a viewable appropriate for the object, and eventually
		// return it.

		String className = o.getClass().getName();

		// The tests run top to bottom and the first match wins, so a longer name must come before
		// any shorter name it contains: "x.BiochemPathList" also contains "BiochemPath" and would
		// otherwise get the single-path viewer. Matching is case-sensitive and runs over the full
		// name, package included.
		if (className.indexOf("BiochemPathGraphList") != -1)
			className = "fenlavio.ui.BiochemPathGraphViewable";
		else if (className.indexOf("BiochemPathList") != -1)
			className = "fenlavio.ui.BiochemPathListViewable";
		else if (className.indexOf("BiochemPath") != -1)
			className = "fenlavio.ui.BiochemPathViewable";

		else if (className.indexOf("ReactionQuery") != -1)
			className = "fenlavio.ui.ReactionComponentViewable";
		else if (className.indexOf("ProteinPeptideSequenceView") != -1)
			className = "fenlavio.ui.ProteinPeptideSequenceViewable";
		else if (className.indexOf("CompoundAsCatalystList") != -1)
			className = "fenlavio.ui.CompoundAsCatalystListViewable";
		else if (className.indexOf("CompoundNameList") != -1)
			className = "fenlavio.ui.CompoundNameListViewable";
		else if (className.indexOf("CompoundAsReactantList") != -1)
			className = "fenlavio.ui.CompoundAsReactantListViewable";
		else if (className.indexOf("CompoundinAllReactiontList") != -1)
			className = "fenlavio.ui.CompoundinAllReactiontListViewable";
		else if (className.indexOf("CompoundAsProductList") != -1)
			className = "fenlavio.ui.CompoundAsProductListViewable";
		else if (className.indexOf("CompoundAsProductList") != -1)
			className = "fenlavio.ui.CompoundAsProductListViewable";
		else if (className.indexOf("CompoundAsActivatorList") != -1)
			className = "fenlavio.ui.CompoundAsActivatorViewable";

		else if (className.indexOf("CompoundAsInhibitorsList") != -1)
			className = "fenlavio.ui.CompoundAsInhibitorsViewable";
		else if (className.indexOf("Reaction") != -1)
			className = "fenlavio.ui.ReactionViewable";

		else if (className.indexOf("CompoundList") != -1)
			className = "fenlavio.ui.CompoundListViewable";
		else if (className.indexOf("Compound") != -1)
			className = "fenlavio.ui.CompoundViewable";
		else if (className.indexOf("Enzyme") != -1)
			className = "fenlavio.ui.EnzymeViewable";
		else if (className.indexOf("ProteinPeptideList") != -1)
			className = "fenlavio.ui.ProteinPeptideListORCViewable";
		else if (className.indexOf("ProteinPeptide") != -1)
			className = "fenlavio.ui.ProteinPeptideORCViewable";

		else if (className.indexOf("BiochemPathList") != -1)
			className = "fenlavio.ui.BiochemPathViewable";
		else if (className.indexOf("GenomeFragmentList") != -1)
			className = "fenlavio.ui.GenomeFragmentListViewable";
		else if (className.indexOf("GenomeFragment") != -1)
			className = "fenlavio.ui.GenomeFragmentViewable";
		else if (className.indexOf("GeneList") != -1)
			className = "fenlavio.ui.GeneListViewable";
		else if (className.indexOf("Gene") != -1)
			className = "fenlavio.ui.GeneViewable";

		else if (className.indexOf("GenomeList") != -1)
			className = "fenlavio.ui.GenomeListViewable";
		else if (className.indexOf("Genome") != -1)
			className = "fenlavio.ui.GenomeViewable";
		else if (className.indexOf("OrganismList") != -1)
			className = "fenlavio.ui.OrganismListViewable";
		else if (className.indexOf("Organism") != -1)
			className = "fenlavio.ui.OrganismViewable";
		else if (className.indexOf("Individorganism") != -1)
			className = "fenlavio.ui.sbml.OrganismViewable";

		else {
			// An object whose class name matches none of the tests stops the whole program here
			// with exit status 0, so no Viewable is returned.
			System.out.println("VIEWABLE.JAVA: Class naming error: " + o.getClass().toString());
			System.exit(0);
		}
 
		// Fall back to a plain Viewable if the class cannot be loaded.
		try {
			// The named class must extend Viewable and have a public no-argument constructor. A
			// missing class, a failed cast or an exception in setDataSource lands in the catch,
			// and the plain Viewable built there has no views, so it shows an empty tab pane.
			Class clazz = Class.forName(className);
			Viewable v = (Viewable) clazz.newInstance();
			v.setDataSource(o);
			return v;
		} catch (Exception e) {
			e.printStackTrace();
			Viewable v = new Viewable();
			v.setDataSource(o);
			return v;
		}

	}

	// open new view window -
	public static void openView(Object data) {

		// The frame is resizable, closable, maximizable and iconifiable, sized 450 by 470, and
		// goes on the shared desktop before the Viewable fills its content pane.
		JInternalFrame iframe = new JInternalFrame(" ", true, true, true, true);
		iframe.setSize(450, 470);
		iframe.setVisible(true);
		FenlaVio.desktop.add(iframe);
		openView(data, iframe.getContentPane());

	}

	// Open a simple view window with the given tab selected.
	public static void openView(Object data, int index) {
		// Unlike the internal-frame variant, this frame is sized and shown only after the Viewable
		// has been added.
		JFrame frame = new JFrame("Default frame");
		openView(data, frame.getContentPane(), index);
		frame.setSize(640, 480);
		frame.setVisible(true);
	}

	// Open a view within a container.
	public static void openView(Object data, Container dest) {
		Viewable v = getViewable(data);
		System.out.println(getViewable(data));
		dest.add(v);
	}

	public static void openView(Object data, Container dest, int index) {
		Viewable v = getViewable(data);
		// The index must name an existing tab of the chosen Viewable, or be -1 for no selection;
		// JTabbedPane rejects other values with an IndexOutOfBoundsException.
		v.pane.setSelectedIndex(index);
		dest.add(v);
	}

	public void setDataSource(Object dataSource) {

		this.object = dataSource;
		createView();
	}

	/**
	 * Uses the data source's class name as the component name, so it must not be called before
	 * setDataSource; a null object gives a NullPointerException.
	 */
	public String getName() {
		return this.getDataSource().getClass().getName();
	}

	public Object getDataSource() {
		return this.object;
	}

	// Run the layout code.
	public void createView() {
		// Clearing first lets repeated calls replace the tabs instead of adding duplicates. Every
		// View gets the same object and runs its own createView, and its tab title is the name the
		// View gave itself, e.g. "AtomicIon".
		pane.removeAll();
		Enumeration e = views.elements();
		while (e.hasMoreElements()) {
			View v = (View) e.nextElement();
			v.setDataSource(this.object);
			pane.addTab(v.getName(), v);
		}
	}
}
