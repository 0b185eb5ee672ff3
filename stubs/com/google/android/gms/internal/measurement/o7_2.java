// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group q7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link q7_2}. */
public final class o7_2 extends FlagGroupHolder {
    public static final o7_2 v = new o7_2();

    private o7_2() {
        super(q7_2.class);
    }
}
