// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group w7_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link w7_2}. */
public final class u7_2 extends FlagGroupHolder {
    public static final u7_2 v = new u7_2();

    private u7_2() {
        super(w7_2.class);
    }
}
