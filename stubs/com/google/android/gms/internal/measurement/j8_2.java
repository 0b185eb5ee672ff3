// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: one group of flags, each answering its default
// (false, 0, an empty or absent string), as no remote configuration is read.
package com.google.android.gms.internal.measurement;

/** A group of analytics flags, handed out by {@link h8_2}. */
public final class j8_2 {
    public static final Flag<Boolean> a = new Flag<>(false);

    private j8_2() {
    }
}
