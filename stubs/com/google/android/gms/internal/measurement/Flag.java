// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: one configuration flag. No remote configuration is read here; the
// flag answers its default.
package com.google.android.gms.internal.measurement;

/** One analytics flag of type T that answers its default value. */
public final class Flag<T> {
    private final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's current value: its default. */
    public T a() {
        return defaultValue;
    }
}
