/*
 * Checks the SQL text QueryAssembler builds from the reaction query's criteria. Each added part is
 * wrapped in parentheses and joined to the next by intersect and a newline.
 * ReactionQueryOrcl.addToQuery fills a template's placeholders from a search entry before adding
 * it.
 */
package fenlavio.data.oracle;

import static org.junit.Assert.assertEquals;

import fenlavio.ui.query.reactionQuery.Searchentry;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/** How the reaction query joins its criteria into one SQL statement. */
public class QueryAssemblerTest {

    static ArrayList entries(String name, boolean display) {
        return new ArrayList(Collections.singletonList(new Searchentry(name, display)));
    }

    @Test
    public void partsAreIntersectedAndEmptyPartsSkipped() {
        QueryAssembler q = new QueryAssembler();
        q.addIntersect("select a from t");
        // Null and empty parts are dropped, so only two parts remain, joined by a single
        // intersect.
        q.addIntersect(null);
        q.addIntersect("");
        q.addIntersect("select b from u");
        assertEquals("(select a from t) intersect \n(select b from u)", q.toSQL());
    }

    @Test
    public void anEcNumberEndingInADotTakesItsSubclassesAndANegatedEntryItsComplement() {
        QueryAssembler q = new QueryAssembler();
        ReactionQueryOrcl query = new ReactionQueryOrcl();
        // <EC> gets the number with % appended when it ends in a dot, so "2.7." matches every
        // subclass.
        query.addToQuery(q, entries("2.7.", true),
                "select distinct(ecclassid) from reactview where ecclassid like '<EC>'", null, "Enzymes");
        // <NAME> gets the id the given map holds for the name. An entry with display false is
        // rewritten as every id not in the template's result.
        query.addToQuery(q, entries("Glycolysis", false),
                "select distinct(ecclassid) from reactview where biochempathid=<NAME>", GlobalTable.getBiochempathway(), "Enzymes");
        assertEquals("(select distinct(ecclassid) from reactview where ecclassid like '2.7.%') intersect \n"
                + "(select ecclassid from ecclassification where ecclassid not in "
                + "(select distinct(ecclassid) from reactview where biochempathid=1))", q.toSQL());
    }

    @Test
    public void aGeneralCompoundStandsForItsSubCompounds() {
        QueryAssembler q = new QueryAssembler();
        // <COMPLIST> becomes a parenthesised id list, (7, 1) for Hexose, which includes glucose's
        // id 1.
        new ReactionQueryOrcl().addToQuery(q, entries("Hexose", true),
                "select distinct(reactionid) from reactview where compoundid in <COMPLIST>", GlobalTable.getCompounds(), "Reactions");
        assertEquals("(select distinct(reactionid) from reactview where compoundid in (7, 1))", q.toSQL());
    }

    @Test
    public void aQueryWithoutCriteriaFindsNothing() {
        ArrayList none = new ArrayList();
        // With every criterion list empty, no part is added and the query returns an empty list
        // rather than every reaction.
        assertEquals(0, new ReactionQueryOrcl().getReactions(none, none, none, none, none, none, none, none, "Reactions").size());
    }
}
