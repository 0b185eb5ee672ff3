// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group n9_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link n9_2}. */
public final class l9_2 extends FlagGroupHolder {
    public static final l9_2 v = new l9_2();

    private l9_2() {
        super(n9_2.class);
    }
}
