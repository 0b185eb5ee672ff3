// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group r7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link r7_2}. */
public final class p7_2 extends FlagGroupHolder {
    public static final p7_2 v = new p7_2();

    private p7_2() {
        super(r7_2.class);
    }
}
