// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group v8.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link v8}. */
public final class t8_2 extends FlagGroupHolder {
    public static final t8_2 v = new t8_2();

    private t8_2() {
        super(v8.class);
    }
}
