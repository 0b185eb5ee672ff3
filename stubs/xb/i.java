// Plain stand-in for the event transport's EventInternal (library internals that only a shipped
// build holds): one event as the store keeps it.
package xb;

import java.util.Map;

/**
 * {@code a} transport name, {@code b} code, {@code c} payload, {@code d} event time, {@code e}
 * uptime, {@code f} metadata, {@code g} product id, {@code h} pseudonymous id, {@code i} and
 * {@code j} the clear and encrypted experiment ids.
 */
public final class i {

    public final String a;
    public final Integer b;
    public final l_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;
    public final Integer g;
    public final String h;
    public final byte[] i;
    public final byte[] j;

    i(h_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = builder.j;
    }
}
