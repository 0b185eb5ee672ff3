// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group x7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link x7_2}. */
public final class v7_2 extends FlagGroupHolder {
    public static final v7_2 v = new v7_2();

    private v7_2() {
        super(x7_2.class);
    }
}
