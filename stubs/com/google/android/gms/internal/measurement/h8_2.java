// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group j8_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link j8_2}. */
public final class h8_2 extends FlagGroupHolder {
    public static final h8_2 v = new h8_2();

    private h8_2() {
        super(j8_2.class);
    }
}
