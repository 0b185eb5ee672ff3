// Plain stand-in for the analytics SDK's feature flags, which only a shipped build holds.
package app.lifecycle;

import com.google.android.gms.internal.measurement.Flag;

/** Flags of the analytics runtime, each answering its default. */
public final class FeatureFlags {
    /** Whether the app receiver acts on TRIGGERS_AVAILABLE broadcasts. */
    public static final Flag<Boolean> TRIGGERS_AVAILABLE = new Flag<>(true);

    private FeatureFlags() {
    }
}
