// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group x9_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link x9_2}. */
public final class w9 extends FlagGroupHolder {
    public static final w9 v = new w9();

    private w9() {
        super(x9_2.class);
    }
}
