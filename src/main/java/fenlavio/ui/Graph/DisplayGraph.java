/*
 * Builds a reaction-network drawing from a list of biochemical reactions and shows it in an
 * internal frame on the application desktop. The constructor only stores settings; createview does
 * the work, turning each reaction into a GraphicalReaction. Each one gets enzyme nodes as
 * modifiers and two pseudo nodes joined by an edge, with substrates wired into the first and
 * products leaving the second. Main compounds with the same recommended name share one node across
 * reactions. paint then wraps the result in MyFrame, which lays it out, installs it in the view
 * and adds a toolbar, a popup mode and an edit mode that cannot create nodes or edges.
 */
package fenlavio.ui.Graph;

import fenlavio.data.Interface.BiochemPath;
import fenlavio.data.Interface.Reaction;
import fenlavio.data.list.CompoundList;
import fenlavio.data.list.EnzymeList;
import fenlavio.data.list.ReactionList;
import fenlavio.ui.general.FenlaVio;
import fenlavio.yFiles.ChangeBackground;
import fenlavio.yFiles.FitContent;
import fenlavio.yFiles.PathPopupMode;
import fenlavio.yFiles.Zoom;
import fenlavio.yFiles.ZoomSelected;

import com.kb.elsa.ExceptionDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.lorvenia.simulation.GraphicalEdge;
import org.lorvenia.simulation.GraphicalNode;
import org.lorvenia.simulation.GraphicalReaction;
import org.lorvenia.simulation.layout.beckerrojas.BeckerRojasLayouter;

import y.view.EditMode;
import y.view.Graph2D;
import y.view.Graph2DView;

public class DisplayGraph 
{
    static final int START_INDEX = 0;
    Vector nodeTest = new Vector();
    JComboBox phaseChoices = null;
    int index = START_INDEX;
    int index_graph = START_INDEX;
    /**
     * Starts one above START_INDEX, but the constructor resets it to START_INDEX.
     */
    int index_layout = START_INDEX + 1;
    MyFrame rq = null;
    Reaction r = null;
    boolean drawcoreacts = false;

    private Graph2DView view;
    private ReactionList rList = new ReactionList();
    private CompoundList allCompound = new CompoundList();
    private ArrayList arrayList = new ArrayList();
    private Vector allNode = new Vector();
    private Vector allEdge = new Vector();
    private boolean status = true;
    private boolean freq = false;
    private boolean comparegraph = false;

    private BiochemPath rs;
    private JButton abbrechen = new JButton("Abbrechen");
    /**
     * createview empties both tables before each build, and MyFrame passes these same instances to
     * PathPopupMode.
     */
    private Hashtable nodes = new Hashtable();
    private Hashtable edges = new Hashtable();

    /**
     * comparegraph decides whether createview draws every reaction of the pathway or only rList;
     * drawcoreacts decides whether co-substrates and co-products get nodes.
     */
    public DisplayGraph(ReactionList rList, BiochemPath Path, boolean comparegraph, boolean drawcoreacts) {
        this.rList = rList;
        this.drawcoreacts = drawcoreacts;
        rs = Path;
        index_layout = START_INDEX;
        index_graph = START_INDEX;
        this.comparegraph = comparegraph;
    }

    public void createview() {
        view = new Graph2DView();
        Vector<GraphicalReaction> graph = new Vector();
        String PathName = rs.getPathwayName();
        ReactionList reacList = new ReactionList();
        // With comparegraph set, the drawing covers rs.getReactionList("all"); otherwise it covers
        // only the reactions passed in.
        if(comparegraph){
           reacList = rs.getReactionList("all");
        }
        else{
           reacList = rList;
        }
        Hashtable compounds = new Hashtable();
        Hashtable reactions = new Hashtable();
        // Keyed by stoichiometric equation, so reactions with equal equations keep only the last
        // one.
        for (int i = 0; i < rList.size(); i++) {
            reactions.put(rList.getReaction(i).getStochiometricEquation(),rList.get(i));
        }
        edges.clear();
        this.nodes.clear();
        for (int i = 0; i < reacList.size(); i++) {
            boolean highlight = false;
            Reaction reac = reacList.getReaction(i);
            GraphicalReaction greac = new GraphicalReaction();
            Vector subs = new Vector();
            Vector prods = new Vector();
            Vector mods = new Vector();
            Vector pseudoNodes = new Vector();
            HashMap map = new HashMap();
            reac.getCatalystList();
            EnzymeList eList = reac.getEnzymeList();
            // One modifier node per enzyme, named by its EC number text; these are created fresh
            // per reaction and never shared.
            for (int q = 0; q < eList.size(); q++) {
                String ecNumber = eList.getEnzyme(q).getECNumberText();
                GraphicalNode enz = new GraphicalNode(0, 0);
                enz.setName(ecNumber);
                mods.add(enz);
            }
            // Every substrate edge of this reaction points at this pseudo node rather than at the
            // reaction directly.
            GraphicalNode subDummy = new GraphicalNode(0, 0);
            pseudoNodes.add(subDummy);
            CompoundList mainReactants = reac.getSubstrates(PathName);
            for (int j = 0; j < mainReactants.size(); j++) {
                String compName = mainReactants.getCompound(j).getRecommendedChemName();
                GraphicalNode node;
                // The compounds table makes main compounds shared: for A→B followed by B→C, B is
                // created as a product of the first reaction and reused as a substrate of the
                // second, which links the two reactions in the drawing.
                if (!compounds.containsKey(compName)) {
                    node = new GraphicalNode(0, 0);
                    node.setName(compName);
                    compounds.put(compName, node);
                } else {
                    node = (GraphicalNode) compounds.get(compName);
                }
                subs.add(node);
                GraphicalEdge e = new GraphicalEdge(node, subDummy, null);
                greac.addEdge(e);
            }
            // Co-substrates always get new nodes and are never entered in compounds, so a cofactor
            // appears once per reaction instead of joining unrelated reactions.
            if (drawcoreacts) {
                CompoundList coReactants = reac.getCoSubstrate(PathName);
                for (int j = 0; j < coReactants.size(); j++) {
                    String compName = coReactants.getCompound(j).getRecommendedChemName();
                    GraphicalNode node;
                    node = new GraphicalNode(0, 0);
                    node.setName(compName);
                    subs.add(node);
                    GraphicalEdge e = new GraphicalEdge(node, subDummy, null);
                    greac.addEdge(e);
                }
            }
            GraphicalNode prodDummy = new GraphicalNode(0, 0);
            pseudoNodes.add(prodDummy);
            // This edge between the two pseudo nodes stands for the reaction step itself.
            GraphicalEdge e = new GraphicalEdge(subDummy, prodDummy, null);
            greac.addEdge(e);
            CompoundList mainProducts = reac.getProducts(PathName);
            for (int j = 0; j < mainProducts.size(); j++) {
                String compName = mainProducts.getCompound(j).getRecommendedChemName();
                GraphicalNode node;
                if (!compounds.containsKey(compName)) {
                    node = new GraphicalNode(0, 0);
                    // Sized at 9 units per character and 20 high, so "pyruvate" (8 characters)
                    // gets width 72; only main products first created here are sized, and nodes
                    // first met as substrates keep their default size.
                    node.setWidth(compName.length() * (9));
                    node.setHeight(20);
                    node.setName(compName);
                    compounds.put(compName, node);
                } else {
                    node = (GraphicalNode) compounds.get(compName);
                }
                prods.add(node);
                e = new GraphicalEdge(prodDummy, node, null);
                greac.addEdge(e);
            }
            if (drawcoreacts) {
                CompoundList coProducts = reac.getCoProducts(PathName);
                for (int j = 0; j < coProducts.size(); j++) {
                    String compName = coProducts.getCompound(j).getRecommendedChemName();
                    GraphicalNode node;
                    node = new GraphicalNode(0, 0);
                    node.setName(compName);
                    prods.add(node);
                    e = new GraphicalEdge(prodDummy, node, null);
                    greac.addEdge(e);
                }
            }
            // The four lists split the reaction's nodes by role for the layouter; the edges were
            // already added to greac above.
            greac.setModifiers(mods);
            greac.setProducts(prods);
            greac.setPseudoNodes(pseudoNodes);
            greac.setSubstrates(subs);
            graph.add(greac);
        }
        // Pressing the outer Abbrechen button disposes the frame held in rq.
        SymAction symListener = new SymAction();
        abbrechen.addActionListener(symListener);
         paint(graph,view);
    }
     
    /**
     * Creates the frame, adds it to FenlaVio.desktop at 800x600 and selects it; a veto of the
     * selection is reported in an ExceptionDialog instead of being thrown.
     */
    public void paint(Vector graphreactions,Graph2DView view)
    {
        rq = new MyFrame(graphreactions,view);
        rq.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        JPanel pane = rq.getContainer();
        // The container built by MyFrame, holding the view and toolbar, becomes the frame's
        // content.
        rq.getContentPane().add(pane);
        FenlaVio.desktop.add(rq);
        rq.setSize(800,600);
        rq.setVisible(true);
        rq.show();
        try{rq.setSelected(true);}
        catch(PropertyVetoException e){new ExceptionDialog(e).setVisible(true);}
    }

    /**
     * Matches the event source by identity against the outer abbrechen button; rq must already be
     * set by paint when it fires.
     */
    class SymAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object button = event.getSource();
            if (button == abbrechen) {
                rq.dispose();
            }
        }
    }

    /**
     * The four true arguments make the internal frame resizable, closable, maximizable and
     * iconifiable; the title " " is replaced below.
     */
    class MyFrame extends javax.swing.JInternalFrame{
        JPanel container = new JPanel();
        private JButton abbrechen = new JButton("Cancel");

        public MyFrame(Vector graphreactions,Graph2DView view) {
            super(" ", true, true, true, true);
            // Layout runs synchronously inside the constructor, so the graph is positioned before
            // the frame is shown.
            BeckerRojasLayouter layoutAlg = new BeckerRojasLayouter(graphreactions);
            layoutAlg.doLayout();
            Graph2D graph = layoutAlg.getGraph2D();
            // Replaces whatever graph the view held with the laid-out one.
            view.setGraph2D(graph);
            setTitle("Graph view");
            container.setLayout(new BorderLayout(0, 0));
            container.setSize(561, 271);

            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.add(view, BorderLayout.CENTER);

            JPanel p = new JPanel();
            p.setLayout(new BorderLayout());

            JToolBar bar = new JToolBar();
            // Two Zoom actions with factors 0.8 and 1.2, followed by zoom-to-selection, fit and
            // background actions.
            bar.add(new Zoom(view, 0.8));
            bar.add(new Zoom(view, 1.2));
            bar.add(new ZoomSelected(view));
            bar.add(new FitContent(view));
            bar.add(new ChangeBackground(view));

            p.add(bar, BorderLayout.CENTER);

            // Resets the layout manager set earlier, before the toolbar and view panels are added.
            container.setLayout(new BorderLayout());
            container.add(p, BorderLayout.SOUTH);
            container.add(panel, BorderLayout.CENTER);

            container.repaint();

            // Fits the view to the new graph before the frame gets its final size in paint.
            view.fitContent();

        // The popup mode works on the outer nodes and edges tables, not on the compounds table
        // built in createview.
        view.addViewMode(new PathPopupMode(edges,nodes,view));

        // read-only view: no creation of nodes or edges
        EditMode m = new EditMode();
        m.allowEdgeCreation(false);
        m.allowNodeCreation(false);
        // Added after the popup mode, so the view holds both modes.
        view.addViewMode(m);
        }

        /**
         * paint puts this panel into the frame's content pane.
         */
        public JPanel getContainer() {
            return container;
        }
        
    }
}
