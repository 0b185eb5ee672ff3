// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: one group of flags, each answering its default
// (false, 0, an empty or absent string), as no remote configuration is read.
package com.google.android.gms.internal.measurement;

/** A group of analytics flags, handed out by {@link e9_2}. */
public final class g9_2 {
    public static final Flag<Boolean> a = new Flag<>(false);
    public static final Flag<Boolean> b = new Flag<>(false);
    public static final Flag<Boolean> d = new Flag<>(false);
    public static final Flag<Boolean> e = new Flag<>(false);
    public static final Flag<Boolean> g = new Flag<>(false);
    public static final Flag<Boolean> i = new Flag<>(false);

    private g9_2() {
    }
}
