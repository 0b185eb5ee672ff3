// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group o8_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link o8_2}. */
public final class m8_2 extends FlagGroupHolder {
    public static final m8_2 v = new m8_2();

    private m8_2() {
        super(o8_2.class);
    }
}
