// Stand-in for a shape class that only the shipped build's libraries hold (not served here): four
// values (b..e), a list of direction pairs (h) and a trailing value (f); a(...) copies it with new values.
package a8;

import java.util.List;

import kotlin.Pair;

public final class d0_2 {
    public final Object a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final List<Pair<Float, Float>> h;
    public final float f;

    public d0_2(Object a, float b, float c, float d, float e, List<Pair<Float, Float>> h, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
        this.f = f;
    }

    /** A copy of src with the given values; a null first value keeps src's own (mask: the shipped build's default mask). */
    public static d0_2 a(d0_2 src, Object a, float b, float c, float d, float e, List<Pair<Float, Float>> h, float f, int mask) {
        return new d0_2(a != null ? a : src.a, b, c, d, e, h, f);
    }
}
