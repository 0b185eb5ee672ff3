// Stands in for the byte-ordered data input stream inside androidx.exifinterface's ExifInterface
// (private there): a stream over the image's bytes that counts how far it has read.
package io.seekable;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class HitRange {
    /** The stream read from; it keeps the mark that a subclass sets. */
    protected final DataInputStream input;
    /** The number of bytes read or skipped so far. */
    protected int position;

    public HitRange(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public HitRange(InputStream stream) {
        this.input = new DataInputStream(stream);
        this.position = 0;
    }

    /** Skips exactly count bytes, or throws EOFException when the stream ends first. */
    public void skipFully(int count) throws IOException {
        int done = 0;
        while (done < count) {
            int skipped = (int) input.skip(count - done);
            if (skipped <= 0) {
                if (input.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                skipped = 1;
            }
            done += skipped;
        }
        position += done;
    }
}
