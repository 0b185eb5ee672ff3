// Plain stand-in for the event transport's EventInternal builder (library internals that only a
// shipped build holds).
package xb;

import java.util.Map;

/** Fields of an event set one by one; {@link #b()} checks the required ones and builds it. */
public final class h_2 {

    public String a;
    public Integer b;
    public l_2 c;
    public long d;
    public long e;
    public Map<String, String> f;
    public Integer g;
    public String h;
    public byte[] i;
    public byte[] j;

    public i b() {
        if (a == null) {
            throw new IllegalStateException("Missing required properties: transportName");
        }
        if (c == null) {
            throw new IllegalStateException("Missing required properties: encodedPayload");
        }
        if (f == null) {
            throw new IllegalStateException("Missing required properties: autoMetadata");
        }
        return new i(this);
    }
}
