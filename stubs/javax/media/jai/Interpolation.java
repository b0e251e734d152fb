/*
 * Stand-in for javax.media.jai.Interpolation (Java Advanced Imaging, which cannot be had):
 * the interpolation that the "scale" operation uses.
 */
package javax.media.jai;

public class Interpolation {
    public static final int INTERP_BILINEAR = 1;

    final int type;

    private Interpolation(int type) {
        this.type = type;
    }

    public static Interpolation getInstance(int type) {
        return new Interpolation(type);
    }
}
