/*
 * Exercises the data classes of this package directly against the sample rows. It starts with a
 * pathway search driven through the Pathway panel's own widgets. It then loads pathway, reaction,
 * compound, enzyme, gene, genome fragment, organism and protein objects by id, name or EC number,
 * and ends with the reaction query and the path finder. Reaction results are compared as sorted
 * equation lists through equations and sorted, so row order never decides a result; only the path
 * finder test checks order.
 */
package fenlavio.data.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static fenlavio.Gui.R1;
import static fenlavio.Gui.R2;
import static fenlavio.Gui.R3;

import fenlavio.data.Interface.Reaction;
import fenlavio.ui.query.reactionQuery.Searchentry;
import fenlavio.ui.topquery.Pathway;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The data jobs of the program, run against the database stand-in and its sample rows
 * (the start of glycolysis in Mycoplasma pneumoniae M129 and Escherichia coli K12).
 */
public class DataJobsTest {


    /**
     * Maps each Reaction to its stoichiometric equation and sorts the list, so two results compare
     * equal whatever order the query returned. Duplicates are kept, which lets an assertion
     * require the same equation twice. An element that is not a Reaction fails with
     * ClassCastException.
     */
    static List equations(List reactions) {
        List res = new ArrayList();
        for (Object r : reactions) {
            res.add(((Reaction) r).getStochiometricEquation());
        }
        Collections.sort(res);
        return res;
    }

    /**
     * Builds the expected side in the same sorted form. The elements must be mutually Comparable,
     * and with no arguments it gives the empty list used for searches expected to find nothing.
     */
    static List sorted(Object... o) {
        List res = new ArrayList(Arrays.asList(o));
        Collections.sort(res);
        return res;
    }

    /**
     * Wraps one Searchentry in the mutable ArrayList the query methods take. The boolean is the
     * entry's display flag; false turns the criterion into its complement, as the
     * negated-criterion test relies on.
     */
    static ArrayList entries(String name, boolean display) {
        return new ArrayList(Collections.singletonList(new Searchentry(name, display)));
    }

    /**
     * Depth-first walk over the Swing tree that collects every descendant of the given type,
     * nested ones included, in container order. The pathway test relies on that order to take the
     * first JList for the category and the second for the results.
     */
    static List components(Container c, Class type) {
        List res = new ArrayList();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                res.add(child);
            }
            if (child instanceof Container) {
                res.addAll(components((Container) child, type));
            }
        }
        return res;
    }

    @Test
    public void pathwaySearchShowsThePathwaysReactionsWithTheirEquations() {
        // Drives the panel as a user would: pick a category, type a LIKE pattern where % matches
        // any ending, and press the first button. The assertions right after rely on the search
        // having filled the result list within doClick.
        Pathway search = new Pathway();
        List lists = components(search, JList.class);
        ((JList) lists.get(0)).setSelectedValue("Carbohydrate metabolism", false);
        ((JTextField) components(search, JTextField.class).get(0)).setText("gly%");
        ((JButton) components(search, JButton.class).get(0)).doClick();
        JList result = (JList) lists.get(1);
        assertEquals(1, result.getModel().getSize());
        assertEquals("Glycolysis", result.getModel().getElementAt(0));

        // GlobalTable turns the pathway name the user sees into its database id, and the pathway
        // object is loaded by that id.
        Integer id = (Integer) GlobalTable.getBiochempathway().get("Glycolysis");
        BiochemPathOrcl pathway = new BiochemPathOrcl(id.intValue());
        assertEquals("Glycolysis", pathway.getPathwayName());
        // The expected list holds R1 twice, so getReactionsList must return the repeated entry
        // rather than a set.
        assertEquals(sorted(R1, R1, R2, R3), equations(pathway.getReactionsList()));
        assertTrue(new ReactionOrcl(2).iSreversible());
        // Substrates and co-substrates are looked up per pathway: for reaction 1 in Glycolysis,
        // glucose counts as substrate and ATP as co-substrate.
        assertEquals("[D-Glucose]", new ReactionOrcl(1).getSubstrates("Glycolysis").toString());
        assertEquals("[ATP]", new ReactionOrcl(1).getCoSubstrate("Glycolysis").toString());
        pathway.getReactionsOfOrganism("Mycoplasma pneumoniae");
        // The organism filter keeps one R1 and R2 out of the pathway's R1, R1, R2 and R3.
        assertEquals(sorted(R1, R2), equations(pathway.getReactionsOfOrganism("Mycoplasma pneumoniae")));
        // Sub- and super-reactions mirror each other: reaction 1 has R2 below it, and reaction 2
        // has R1 above it; the opposite directions are empty.
        assertEquals(sorted(R2), equations(new ReactionOrcl(1).getSubReactionsList()));
        assertEquals(0, new ReactionOrcl(2).getSubReactionsList().size());
        assertEquals(sorted(R1), equations(new ReactionOrcl(2).getSuperReactionsList()));
        assertEquals(0, new ReactionOrcl(1).getSuperReactionsList().size());
    }

    @Test
    public void compoundDetailsByTypeAndReactionsByRole() {
        // Compound 1 is a Molecule, so its formula and weight are filled; the weight comes back as
        // text with its unit appended.
        CompoundOrcl glucose = new CompoundOrcl(1);
        assertEquals("Molecule", glucose.getCompType());
        assertEquals("C6H12O6", glucose.getFormel());
        assertEquals("180.16g/mol", glucose.getMolecularWeight());
        assertEquals("Glc", glucose.getAbbreviatedChemName());
        // Alternate names come in no fixed order, hence the sort on both sides; the abbreviation
        // Glc is also among them.
        assertEquals(sorted("Dextrose", "Glc"), sorted(glucose.getAlternateChemName().toArray()));
        assertEquals(sorted("Dextrose", "Glc"), sorted(glucose.getAlternateChemName().toArray()));
        CompoundOrcl.getnameOfAllComound("AtomicIon");
        // Lists compound names by type name; the sample rows hold a single complex compound.
        assertEquals(Arrays.asList("Hexokinase dimer"), CompoundOrcl.getnameOfAllComound("ComplexCompound"));
        assertEquals(1, CompoundOrcl.getCompoundList().size());
        // Type-specific fields are all strings: an atomic ion carries charge and redox potential,
        // and a complex compound a number, 2 for the dimer.
        CompoundOrcl magnesium = new CompoundOrcl(6);
        assertEquals("AtomicIon", magnesium.getCompType());
        assertEquals("2", magnesium.getCharge());
        assertEquals("-2.37", magnesium.getRedoxPotential());
        CompoundOrcl dimer = new CompoundOrcl(13);
        assertEquals("ComplexCompound", dimer.getCompType());
        assertEquals("2", dimer.getNumber());

        // The role queries take the compound name as argument, not the object's id, so glucose's
        // object also answers for fructose bisphosphate and hexokinase. As catalyst, hexokinase
        // yields R1 twice plus R3.
        assertEquals(sorted(R1, R1), equations(glucose.getCompoundAsAsReactant("D-Glucose")));
        assertEquals(sorted(R3), equations(glucose.getCompoundAsProduct("D-Fructose 1,6-bisphosphate")));
        assertEquals(sorted(R1, R1, R3), equations(glucose.getCompoundAsCatalyst("Hexokinase")));
        assertEquals(sorted(R1), equations(glucose.getCompoundAsActivator("Hexokinase")));
        assertEquals(sorted(R3), equations(glucose.getCompoundAsInhibitors("Hexokinase")));
    }

    @Test
    public void enzyme() {
        // Enzymes are keyed by EC number string, not by a numeric id; the classification list runs
        // from the broad class down to the narrowest one.
        EnzymeOrcl hexokinase = new EnzymeOrcl("2.7.1.1");
        assertEquals("hexokinase", hexokinase.getEnzymeName());
        assertEquals(Arrays.asList("glucokinase"), hexokinase.getAltNames());
        assertEquals(Arrays.asList("Transferases", "Transferring phosphorus-containing groups",
                "Phosphotransferases with an alcohol group as acceptor"), hexokinase.getClassificationList());
        assertEquals(sorted(R1, R1), equations(hexokinase.getReactionsList()));
        // getProteins accepts null as its argument here and returns the hexokinase protein first.
        assertEquals("Hexokinase", ((ProteinPeptideOrcl) hexokinase.getProteins(null).get(0)).getProteinPeptideName());
    }

    @Test
    public void gene() {
        // Genes are listed by species and strain joined by " - "; the bare species name at the end
        // of the test matches nothing.
        assertEquals(Arrays.asList("hxk", "pgi"), GeneOrcl.getNameOfAllGene("Mycoplasma pneumoniae - M129"));
        GeneOrcl hxk = new GeneOrcl(10);
        assertEquals("hxk", hxk.getGeneName());
        assertEquals("Mycoplasma pneumoniae", hxk.getOrganismName());
        assertEquals("M129", hxk.getIdividuellOrganismName());
        // Gene 10 spans 1 to 24 and its sequence has 24 bases, so the region counts both ends: 24
        // - 1 + 1 = 24.
        assertEquals(1, hxk.getStartRegion());
        assertEquals(24, hxk.getEndRegion());
        // Organism and strain lists are expected in alphabetical order.
        assertEquals(Arrays.asList("Escherichia coli", "Mycoplasma pneumoniae"), GeneOrcl.getOrganismNameList());
        assertEquals("ATGAAAAAACTGCTGATTGCGTAA", hxk.getGenSeq());
        assertEquals("AAAATCGGTGTG", new GeneOrcl(20).getGenSeq());
        assertEquals(Arrays.asList("MP012"), hxk.getSynonyms());
        assertEquals(Arrays.asList("MP012"), hxk.getSynonyms());
        assertEquals(Arrays.asList("K12", "M129"), GeneOrcl.getIndividuelleOrganismList());
        assertEquals(Arrays.asList(), GeneOrcl.getNameOfAllGene("Mycoplasma pneumoniae"));
    }

    @Test
    public void genomeFragment() {
        // Fragments take species and strain as separate arguments, unlike the gene lookup's joined
        // label.
        assertEquals(Arrays.asList("Chromosome fragment 1", "Chromosome fragment 2"),
                GenomeFragmentOrcl.getnameOfGenomeFragement("Mycoplasma pneumoniae", "M129"));
        GenomeFragmentOrcl fragment = new GenomeFragmentOrcl(10);
        assertEquals("Chromosome fragment 1", fragment.getGenomFragmentName());
        assertEquals(1, fragment.getGenomStartRegion());
        assertEquals(24, fragment.getGenomEndRegion());
        assertEquals("double", fragment.getStrands());
        assertEquals("Mycoplasma pneumoniae", fragment.getOrganismName());
        assertEquals("M129", fragment.getIndividuelleOrganisme());
    }

    @Test
    public void organism() {
        // The name list joins species and strain with two spaces and has no fixed order, hence the
        // sort.
        assertEquals(2, OrganismOrcl.getAllOrganism().size());
        assertEquals(sorted("Escherichia coli  K12", "Mycoplasma pneumoniae  M129"),
                sorted(OrganismOrcl.getnameOFallOrganism().toArray()));
        OrganismOrcl m129 = new OrganismOrcl(1);
        assertEquals("Mycoplasma pneumoniae", m129.getOrganismName());
        assertEquals("M129", m129.getIndividuelleOrganimName());
        assertEquals("Mycoplasma", m129.getOrganismGenusDescription());
        assertEquals("Bacteria", m129.getOrganismKingDomDescription());
        OrganismOrcl k12 = new OrganismOrcl(2);
        // K12's taxonomy is read rank by rank from genus up to kingdom; M129 above checks only
        // genus and kingdom.
        assertEquals(Arrays.asList("Escherichia", "Enterobacteriaceae", "Enterobacterales", "Gammaproteobacteria",
                "Proteobacteria", "Bacteria"), Arrays.asList(k12.getOrganismGenusDescription(),
                k12.getOrganismFamilyDescription(), k12.getOrganismOrderDescription(),
                k12.getOrganismClassDescription(), k12.getOrganismDivisionDescription(),
                k12.getOrganismKingDomDescription()));
    }

    @Test
    public void proteinWithAminoAcidDistributionAndSequence() {
        ProteinPeptideOrcl hexokinase = new ProteinPeptideOrcl(8);
        assertEquals("Hexokinase", hexokinase.getProteinPeptideName());
        assertEquals("MKKLLIAGAGAAGLIAG", hexokinase.getSequence());
        assertEquals("5.6", hexokinase.getIep());
        // getTotal gives 5, not the 17-letter sequence length.
        assertEquals(5, hexokinase.getTotal());
        // Each table row is an Object array of amino acid name and count; Ala with 3 is expected
        // first of the two rows.
        List table = hexokinase.getAminoAcidDistributionTable();
        assertEquals(2, table.size());
        Object[] ala = (Object[]) table.get(0);
        assertEquals("Ala", ala[0]);
        assertEquals(3, ((Number) ala[1]).intValue());
        // getPAsGene gives an indexed collection read with getGene; hexokinase links to exactly
        // one gene, hxk.
        assertEquals("hxk", hexokinase.getPAsGene().getGene(0).getGeneName());
        assertEquals(1, hexokinase.getPAsGene().size());
        // the hexokinase dimer has no sequence of its own
        assertEquals("", new ProteinPeptideOrcl(13).getSequence());
        // As with genes, a bare species name finds no proteins.
        assertEquals(Arrays.asList(), ProteinPeptideOrcl.getNameOfAllProteinPeptideType("Mycoplasma pneumoniae"));
    }

    @Test
    public void reactionQueryWithANegatedCriterion() {
        // Empty lists leave a criterion unset, and the final string picks what the query returns.
        // The organism entry has display false, so Escherichia coli's reactions are excluded and
        // the result is R1 and R2.
        ArrayList none = new ArrayList();
        ReactionQueryOrcl query = new ReactionQueryOrcl();
        List reactions = query.getReactions(none, none, entries("Glycolysis", true), none,
                entries("Escherichia coli", false), none, none, none, "Reactions");
        assertEquals(sorted(R1, R2), equations(reactions));
    }

    @Test
    public void searchesWithSeveralNamesTakeEveryName() {
        ReactionQueryOrcl query = new ReactionQueryOrcl();
        // Every name in a list must hold. With both organisms required nothing is left, because
        // the reactions found for Mycoplasma pneumoniae alone are absent from Escherichia coli.
        assertEquals(sorted(R1), equations(query.getSearchAktivator(
                new ArrayList(Arrays.asList("Hexokinase", "Glucose-6-phosphate isomerase")))));
        assertEquals(sorted(R1, R1), equations(query.getSearchReactantinAllReaction(new ArrayList(),
                new ArrayList(Arrays.asList("D-Glucose 6-phosphate", "ADP")))));
        assertEquals(sorted(), equations(query.getReactionSpOrganism(new ArrayList(Arrays.asList(
                "Mycoplasma pneumoniae", "Escherichia coli")), new ArrayList(Arrays.asList("Glycolysis")))));
    }

    @Test
    public void pathFinderReturnsThePathsReactionsInOrder() {
        PathFinderQueryOrcl finder = new PathFinderQueryOrcl();
        // The last argument bounds the path length. The glucose to fructose bisphosphate path
        // needs three reactions, so a limit of 5 returns them in order.
        List path = finder.getShortPath("D-Glucose", "D-Fructose 1,6-bisphosphate", 5);
        assertEquals(3, path.size());
        assertEquals(R1, ((Reaction) path.get(0)).getStochiometricEquation());
        assertEquals(R2, ((Reaction) path.get(1)).getStochiometricEquation());
        assertEquals(R3, ((Reaction) path.get(2)).getStochiometricEquation());
        // A limit of 2 returns an empty list, and so does a start compound with no path, rather
        // than null.
        assertEquals(0, finder.getShortPath("D-Glucose", "D-Fructose 1,6-bisphosphate", 2).size());
        assertEquals(0, finder.getShortPath("Sucrose", "D-Fructose 1,6-bisphosphate", 5).size());
    }
}
