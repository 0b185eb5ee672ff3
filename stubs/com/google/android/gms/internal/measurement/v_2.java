// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the cached entry that the config store makes from an app's config.
package com.google.android.gms.internal.measurement;

public final class v_2 {
    public final m2_2 config;

    public v_2(m2_2 config) {
        this.config = config;
    }
}
