// Plain stand-in for crash reporting's native component as its deferred provider gives it
// (Firebase Crashlytics internals; the Firebase SDKs are not served): prepares a session.
package app.analytics;

import app.table.TableSyncRunnable;

public interface EventLogger {
    /** Prepares the session {@code sessionId}, started at {@code startedAtSeconds}, with its data. */
    void log(String sessionId, long startedAtSeconds, TableSyncRunnable sessionData);
}
