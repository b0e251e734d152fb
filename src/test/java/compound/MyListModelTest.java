/*
 * Checks the classification model over the test data: the general compounds, the compound above
 * and below one entry, and an ID lookup.
 */
package compound;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The compound classification browser: general compounds and the compounds under them. */
public class MyListModelTest {

    @Test
    public void compoundClassification() {
        // The model is built with a null argument and still reads the test data.
        MyListModel model = new MyListModel(null);
        assertEquals(Arrays.asList("D-Glucose", "Hexose", "Monosaccharide"), model.getVecGeneral());
        assertEquals(Arrays.asList("Hexose"), model.getMyListModelHigh("D-Glucose"));
        assertEquals(Arrays.asList("D-Glucose"), model.getMyListModelUnder("Hexose"));
        assertEquals(7, model.getCompoundID("Hexose"));
    }
}
