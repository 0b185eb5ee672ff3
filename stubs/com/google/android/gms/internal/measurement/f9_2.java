// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group h9_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link h9_2}. */
public final class f9_2 extends FlagGroupHolder {
    public static final f9_2 v = new f9_2();

    private f9_2() {
        super(h9_2.class);
    }
}
