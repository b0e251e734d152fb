/*
 * Stand-in for com.sun.media.jai.codec.SeekableStream (Java Advanced Imaging, which cannot be
 * had): an input stream that JAI.create("TIFF", ...) reads the image from.
 */
package com.sun.media.jai.codec;

import java.io.IOException;
import java.io.InputStream;

public class SeekableStream extends InputStream {
    private final InputStream in;

    private SeekableStream(InputStream in) {
        this.in = in;
    }

    public static SeekableStream wrapInputStream(InputStream in, boolean canSeekBackwards) {
        return new SeekableStream(in);
    }

    public int read() throws IOException {
        return in.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    public void close() throws IOException {
        in.close();
    }
}
