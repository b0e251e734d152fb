/*
 * Stand-in for javax.media.jai.RenderedOp (Java Advanced Imaging, which cannot be had):
 * the result of a JAI.create operation.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;

public class RenderedOp extends PlanarImage {

    RenderedOp(BufferedImage image) {
        super(image);
    }

    public PlanarImage createInstance() {
        return new PlanarImage(image);
    }
}
