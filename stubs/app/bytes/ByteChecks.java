// Stand-in for Okio's bounds check on an (offset, count) range of an array of a given size.
package app.bytes;

public final class ByteChecks {

    private ByteChecks() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset..offset+count lies within size. */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
