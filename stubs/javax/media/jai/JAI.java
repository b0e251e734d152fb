/*
 * Stand-in for javax.media.jai.JAI (Java Advanced Imaging, which cannot be had): the operations
 * "TIFF" (read with the JDK's ImageIO TIFF reader), "invert" and "scale" (java.awt.image).
 */
package javax.media.jai;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Runs each operation at once on BufferedImages with ImageIO and Java 2D, where JAI builds
 * deferred rendering chains.
 */
public class JAI {

    public static RenderedOp create(String opName, Object param) {
        if (opName.equalsIgnoreCase("TIFF")) {
            try {
                // Decodes any format ImageIO can read, not only TIFF as JAI's TIFF operation does.
                BufferedImage image = ImageIO.read((InputStream) param);
                if (image == null) {
                    throw new IllegalArgumentException("not a TIFF image");
                }
                return new RenderedOp(image);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        if (opName.equalsIgnoreCase("invert")) {
            BufferedImage src = ((PlanarImage) param).image;
            WritableRaster raster = src.copyData(null);
            for (int b = 0; b < raster.getNumBands(); b++) {
                int max = (1 << src.getSampleModel().getSampleSize(b)) - 1;
                for (int y = 0; y < raster.getHeight(); y++) {
                    for (int x = 0; x < raster.getWidth(); x++) {
                        raster.setSample(x, y, b, max - raster.getSample(x, y, b));
                    }
                }
            }
            return new RenderedOp(new BufferedImage(src.getColorModel(), raster, src.isAlphaPremultiplied(), null));
        }
        if (opName.equalsIgnoreCase("scale")) {
            ParameterBlock pb = (ParameterBlock) param;
            BufferedImage src = ((PlanarImage) pb.getSource(0)).image;
            float sx = pb.getFloatParameter(0);
            float sy = pb.getFloatParameter(1);
            AffineTransform at = new AffineTransform(sx, 0, 0, sy, pb.getFloatParameter(2), pb.getFloatParameter(3));
            BufferedImage dst = new BufferedImage(Math.round(src.getWidth() * sx), Math.round(src.getHeight() * sy),
                    src.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_RGB : src.getType());
            Graphics2D g = dst.createGraphics();
            // Only bilinear is honoured; any other interpolation is drawn with Java 2D's default.
            if (((Interpolation) pb.getObjectParameter(4)).type == Interpolation.INTERP_BILINEAR) {
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            }
            g.drawImage(src, at, null);
            g.dispose();
            return new RenderedOp(dst);
        }
        throw new IllegalArgumentException("unknown operation " + opName);
    }
}
