// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group p8_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link p8_2}. */
public final class n8_2 extends FlagGroupHolder {
    public static final n8_2 v = new n8_2();

    private n8_2() {
        super(p8_2.class);
    }
}
