// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group d8_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link d8_2}. */
public final class b8_2 extends FlagGroupHolder {
    public static final b8_2 v = new b8_2();

    private b8_2() {
        super(d8_2.class);
    }
}
