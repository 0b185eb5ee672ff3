// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group k7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link k7_2}. */
public final class i7_2 extends FlagGroupHolder {
    public static final i7_2 v = new i7_2();

    private i7_2() {
        super(k7_2.class);
    }
}
