// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group a9_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link a9_2}. */
public final class y8_2 extends FlagGroupHolder {
    public static final y8_2 v = new y8_2();

    private y8_2() {
        super(a9_2.class);
    }
}
