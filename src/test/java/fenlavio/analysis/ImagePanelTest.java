package fenlavio.analysis;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

/** The experimental data window: the spots and images of an expression experiment and of the 2-D gel. */
public class ImagePanelTest {

    @Test
    public void expressionImageWithItsSpots() {
        ImagePanel panel = new ImagePanel(null, "3201", false);
        panel.loadImage("3201", false);
        assertEquals(2, panel.getComponentCount());
        assertEquals(new Rectangle(60, 50, 0, 0), centre(panel.getComponent(0).getBounds()));
        assertEquals(new Dimension(300, 200), panel.getPreferredSize());
        assertEquals(240, panel.buffIm.getRaster().getSample(60, 50, 0));
        panel.loadImage("invert");
        assertEquals(15, panel.buffIm.getRaster().getSample(60, 50, 0));
    }

    @Test
    public void gelImageIsHalvedWithEverySecondSpotRow() {
        ImagePanel panel = new ImagePanel(null, "gel381", true);
        panel.loadImage("gel381", true);
        assertEquals(1, panel.getComponentCount());
        assertEquals(new Rectangle(100, 80, 0, 0), centre(panel.getComponent(0).getBounds()));
        assertEquals(new Dimension(150, 100), panel.getPreferredSize());
    }

    static Rectangle centre(Rectangle r) {
        return new Rectangle((int) r.getCenterX(), (int) r.getCenterY(), 0, 0);
    }
}
