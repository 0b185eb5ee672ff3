// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group i8_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link i8_2}. */
public final class g8_2 extends FlagGroupHolder {
    public static final g8_2 v = new g8_2();

    private g8_2() {
        super(i8_2.class);
    }
}
