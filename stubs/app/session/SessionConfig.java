// Stand-in for the crash-reporting SDK's session settings (Firebase Crashlytics'
// Settings.SessionData), which no served package holds.
package app.session;

/** Session limits of crash reporting. */
public final class SessionConfig {
    public final int maxCustomExceptionEvents;

    public SessionConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
