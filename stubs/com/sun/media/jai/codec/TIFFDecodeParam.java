/*
 * Stand-in for com.sun.media.jai.codec.TIFFDecodeParam (Java Advanced Imaging, which cannot be
 * had): the TIFF decoding option the code sets; the JDK's TIFF reader needs none.
 */
package com.sun.media.jai.codec;

public class TIFFDecodeParam {
    private boolean decodePaletteAsShorts;

    public void setDecodePaletteAsShorts(boolean decodePaletteAsShorts) {
        this.decodePaletteAsShorts = decodePaletteAsShorts;
    }
}
