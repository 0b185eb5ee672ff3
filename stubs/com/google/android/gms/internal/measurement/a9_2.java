// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: one group of flags, each answering its default
// (false, 0, an empty or absent string), as no remote configuration is read.
package com.google.android.gms.internal.measurement;

/** A group of analytics flags, handed out by {@link y8_2}. */
public final class a9_2 {
    public static final Flag<Long> b = new Flag<>(0L);
    public static final Flag<Double> c = new Flag<>(0.0);
    public static final Flag<Long> e = new Flag<>(0L);
    public static final Flag<String> f = new Flag<>(null);

    private a9_2() {
    }
}
