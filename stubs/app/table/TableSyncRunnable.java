// Plain stand-in for the session data that crash reporting hands its native component with a
// session (Firebase Crashlytics internals; the Firebase SDKs are not served).
package app.table;

public class TableSyncRunnable {
}
