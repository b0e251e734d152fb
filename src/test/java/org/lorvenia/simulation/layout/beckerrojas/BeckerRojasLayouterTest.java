package org.lorvenia.simulation.layout.beckerrojas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;
import org.lorvenia.simulation.GraphicalEdge;
import org.lorvenia.simulation.GraphicalNode;
import org.lorvenia.simulation.GraphicalReaction;

import y.base.Node;
import y.view.Graph2D;

/**
 * Builds reactions as DisplayGraph does and checks the layout BeckerRojasLayouter makes from them.
 */
public class BeckerRojasLayouterTest {

  private final HashMap<String, GraphicalNode> compounds = new HashMap<String, GraphicalNode>();

  /** a compound node as DisplayGraph makes it */
  private GraphicalNode compound(String name) {
    // The same name always gives the same node, so reactions that share a compound are joined.
    // JUnit makes a new test instance, and so a new map, for each test.
    GraphicalNode node = compounds.get(name);
    if (node == null) {
      node = new GraphicalNode(0, 0);
      // The 60 x 20 size is what the overlap check below relies on.
      node.setWidth(60);
      node.setHeight(20);
      node.setName(name);
      compounds.put(name, node);
    }
    return node;
  }

  /** a reaction as DisplayGraph builds it: substrates -> pseudo node -> pseudo node -> products */
  private GraphicalReaction reaction(String[] substrates, String[] products) {
    GraphicalReaction reaction = new GraphicalReaction();
    Vector subs = new Vector(), prods = new Vector(), pseudoNodes = new Vector();
    // Every reaction gets its own two pseudo nodes; they are never shared.
    GraphicalNode subDummy = new GraphicalNode(0, 0), prodDummy = new GraphicalNode(0, 0);
    pseudoNodes.add(subDummy);
    pseudoNodes.add(prodDummy);
    for (String name : substrates) {
      subs.add(compound(name));
      reaction.addEdge(new GraphicalEdge(compound(name), subDummy, null));
    }
    reaction.addEdge(new GraphicalEdge(subDummy, prodDummy, null));
    for (String name : products) {
      prods.add(compound(name));
      reaction.addEdge(new GraphicalEdge(prodDummy, compound(name), null));
    }
    reaction.setProducts(prods);
    reaction.setPseudoNodes(pseudoNodes);
    reaction.setSubstrates(subs);
    return reaction;
  }

  /** the node of a compound; the layout may append "/..." to labels of cycle nodes */
  private static Node node(Graph2D g, String name) {
    for (Node v : g.getNodeArray())
      if (g.getLabelText(v).equals(name) || g.getLabelText(v).startsWith(name + "/"))
        return v;
    throw new AssertionError("no node " + name);
  }

  private static double distance(Graph2D g, Node v, double x, double y) {
    return Math.hypot(g.getCenterX(v) - x, g.getCenterY(v) - y);
  }

  @Test
  public void laysOutCycleOfMainCompoundsOnCircleAndSideBranchesOutside() {
    // cycle A -> B -> C (+ ATP) -> D (+ ADP) -> A, side branch B -> E -> F
    Vector reactions = new Vector();
    reactions.add(reaction(new String[] {"A"}, new String[] {"B"}));
    reactions.add(reaction(new String[] {"B"}, new String[] {"C"}));
    reactions.add(reaction(new String[] {"C", "ATP"}, new String[] {"D", "ADP"}));
    reactions.add(reaction(new String[] {"D"}, new String[] {"A"}));
    reactions.add(reaction(new String[] {"B"}, new String[] {"E"}));
    reactions.add(reaction(new String[] {"E"}, new String[] {"F"}));

    BeckerRojasLayouter layouter = new BeckerRojasLayouter(reactions);
    layouter.doLayout();
    Graph2D g = layouter.getGraph2D();

    // 8 compounds and the two pseudo nodes of the C + ATP reaction; no super or double nodes left
    assertEquals(10, g.nodeCount());

    // A, B, C, D lie on one circle: the circle through A, B, C also holds D
    Node a = node(g, "A"), b = node(g, "B"), c = node(g, "C"), d = node(g, "D");
    double ax = g.getCenterX(a), ay = g.getCenterY(a), bx = g.getCenterX(b), by = g.getCenterY(b);
    double cx = g.getCenterX(c), cy = g.getCenterY(c);
    // Circumcentre of A, B, C. Example: A(0,0), B(2,0), C(0,2) give det 8 and centre (1,1). If the
    // three points lie on one line, det is 0 and the asserts fail on infinite or NaN values.
    double det = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
    double mx = ((ax * ax + ay * ay) * (by - cy) + (bx * bx + by * by) * (cy - ay)
        + (cx * cx + cy * cy) * (ay - by)) / det;
    double my = ((ax * ax + ay * ay) * (cx - bx) + (bx * bx + by * by) * (ax - cx)
        + (cx * cx + cy * cy) * (bx - ax)) / det;
    double radius = distance(g, a, mx, my);
    assertTrue(radius > 30);
    assertEquals(radius, distance(g, d, mx, my), 1e-6);

    // the side branch lies outside the circle
    assertTrue(distance(g, node(g, "E"), mx, my) > radius);
    assertTrue(distance(g, node(g, "F"), mx, my) > radius);

    // no two compounds overlap
    String[] names = {"A", "B", "C", "D", "E", "F", "ATP", "ADP"};
    for (int i = 0; i < names.length; i++)
      for (int j = i + 1; j < names.length; j++) {
        Node v = node(g, names[i]), w = node(g, names[j]);
        assertFalse(names[i] + " overlaps " + names[j],
            Math.abs(g.getCenterX(v) - g.getCenterX(w)) < 60 && Math.abs(g.getCenterY(v) - g.getCenterY(w)) < 20);
      }
  }

  /** lays out reactions from each pair's first to its second compound; returns the graph */
  private Graph2D layout(String... pairs) {
    return layout(new Vector(), pairs);
  }

  private Graph2D layout(Vector last, String... pairs) {
    Vector reactions = new Vector();
    for (String pair : pairs)
      reactions.add(reaction(new String[] {pair.substring(0, 1)}, new String[] {pair.substring(1)}));
    // The extra reactions come after the pair reactions.
    reactions.addAll(last);
    BeckerRojasLayouter layouter = new BeckerRojasLayouter(reactions);
    layouter.doLayout();
    return layouter.getGraph2D();
  }

  @Test
  public void joinsTheDoubleNodesOfAllCycleCompoundsBack() {
    // cycle A -> B -> C -> D -> A, its B leads to the cycle E -> F -> G -> E
    Graph2D g = layout("AB", "BC", "CD", "DA", "BE", "EF", "FG", "GE");
    // 7 = A to G: the double nodes are joined back, and no single-substrate pseudo nodes remain.
    assertEquals(7, g.nodeCount());
    // cycle A -> B -> C -> A, its B and its C each lie on a further cycle
    g = layout("AB", "BC", "CA", "BE", "EF", "FG", "GB", "CH", "HI", "IJ", "JC");
    // 9 = A, B, C, E, F, G, H, I, J.
    assertEquals(9, g.nodeCount());
    for (Node v : g.getNodeArray())
      assertFalse(g.getLabelText(v), g.getLabelText(v).contains("!double!"));
  }

  @Test
  public void laysOutACompoundOnBothSidesOfAReactionThatAnotherReactionMakes() {
    // cycle P -> Q -> R -> P with a side part at Q, R and P; D -> X, X + A -> X + B
    Vector last = new Vector();
    last.add(reaction(new String[] {"X", "A"}, new String[] {"X", "B"}));
    Graph2D g = layout(last, "PQ", "QR", "RP", "QD", "RE", "PF", "DG", "EG", "FG", "DX");
    // the X that D makes and the X that X + A -> X + B uses are two nodes
    assertEquals(13, g.nodeCount());
  }

  @Test
  public void updateReactionsPutsThePseudoNodesOnTheLineBetweenSubstrateAndProduct() {
    Vector reactions = new Vector();
    reactions.add(reaction(new String[] {"A"}, new String[] {"B"}));
    reactions.add(reaction(new String[] {"B"}, new String[] {"C"}));
    BeckerRojasLayouter layouter = new BeckerRojasLayouter(reactions);
    layouter.doLayout();
    // The layout is copied back into the GraphicalNodes, which the asserts below read.
    layouter.updateReactions();
    GraphicalReaction reaction = (GraphicalReaction) reactions.get(0);
    GraphicalNode a = compound("A"), b = compound("B");
    GraphicalNode pseudo = (GraphicalNode) reaction.getPseudoNodes().get(0);
    double ay = a.getY() + a.getHeight() / 2, by = b.getY() + b.getHeight() / 2;
    // The first pseudo node lies one third of the way from A to B; with centres at y 0 and 90 it
    // is at 30.
    assertEquals(ay + (by - ay) / 3, pseudo.getY() + pseudo.getHeight() / 2, 1e-3);
  }
}
