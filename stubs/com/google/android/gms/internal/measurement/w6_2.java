// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group y6_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link y6_2}. */
public final class w6_2 extends FlagGroupHolder {
    public static final w6_2 v = new w6_2();

    private w6_2() {
        super(y6_2.class);
    }
}
