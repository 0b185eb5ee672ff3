// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group f7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link f7_2}. */
public final class d7_2 extends FlagGroupHolder {
    public static final d7_2 v = new d7_2();

    private d7_2() {
        super(f7_2.class);
    }
}
