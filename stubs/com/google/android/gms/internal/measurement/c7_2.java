// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group e7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link e7_2}. */
public final class c7_2 extends FlagGroupHolder {
    public static final c7_2 v = new c7_2();

    private c7_2() {
        super(e7_2.class);
    }
}
