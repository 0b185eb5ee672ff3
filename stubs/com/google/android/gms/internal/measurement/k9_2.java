// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group m9_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link m9_2}. */
public final class k9_2 extends FlagGroupHolder {
    public static final k9_2 v = new k9_2();

    private k9_2() {
        super(m9_2.class);
    }
}
