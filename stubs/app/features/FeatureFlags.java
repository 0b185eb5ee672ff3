// Stand-in for the crash-reporting SDK's feature flags (Firebase Crashlytics'
// Settings.FeatureFlagData), which no served package holds.
package app.features;

/** Which reports crash reporting collects. */
public final class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
