// Plain stand-in for the event transport's EncodedPayload (library internals that only a shipped
// build holds).
package xb;

/** An event's payload bytes {@code b} in the encoding {@code a}. */
public final class l_2 {

    public final ub.b_2 a;
    public final byte[] b;

    public l_2(ub.b_2 encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.a = encoding;
        this.b = bytes;
    }
}
