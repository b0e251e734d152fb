/*
 * Checks that GlobalTable's maps send every name of a record to that record's id: a compound's
 * abbreviation and alternate names, an enzyme's alternate name to its EC number, and one synonym
 * to both a gene id and a protein id.
 */
package fenlavio.data.oracle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The name-to-id maps that turn the names the user picks into database ids. */
public class GlobalTableTest {

    @Test
    public void everyNameOfAnObjectLeadsToItsId() {
        assertEquals(1, GlobalTable.getCompounds().get("D-Glucose"));
        assertEquals(1, GlobalTable.getCompounds().get("Glc"));
        assertEquals(1, GlobalTable.getCompounds().get("Dextrose"));
        assertEquals("2.7.1.1", GlobalTable.getEcclassification().get("glucokinase"));
        assertEquals(10, GlobalTable.getGene().get("MP012"));
        assertEquals(8, GlobalTable.getProteinpeptide().get("MP012"));
        assertEquals(2, GlobalTable.getOrganismTypes().get("Escherichia coli"));
        assertEquals(2, GlobalTable.getIndividOrganism().get("K12"));
    }
}
