// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group z6_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link z6_2}. */
public final class x6_2 extends FlagGroupHolder {
    public static final x6_2 v = new x6_2();

    private x6_2() {
        super(z6_2.class);
    }
}
