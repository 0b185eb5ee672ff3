// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the holder of the flag group g9_2.
package com.google.android.gms.internal.measurement;

/** Supplier of the flag group {@link g9_2}. */
public final class e9_2 extends FlagGroupHolder {
    public static final e9_2 v = new e9_2();

    private e9_2() {
        super(g9_2.class);
    }

    /** Sets up the flag group and hands it out. */
    public static Class<?> a() {
        return v.get();
    }
}
