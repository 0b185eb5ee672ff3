// Stand-in for the crash-reporting SDK's settings record (Firebase Crashlytics' Settings), which
// no served package holds: when the settings expire, the session limits, the feature flags and
// the on-demand upload rate and back-off.
package app.settings;

import app.features.FeatureFlags;
import app.session.SessionConfig;

/** Crash-reporting settings as read from the settings JSON. */
public final class SettingsData {
    public final long expiresAt;
    public final SessionConfig sessionConfig;
    public final FeatureFlags featureFlags;
    public final double uploadRatePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    public SettingsData(long expiresAt, SessionConfig sessionConfig, FeatureFlags featureFlags,
            double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAt = expiresAt;
        this.sessionConfig = sessionConfig;
        this.featureFlags = featureFlags;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
