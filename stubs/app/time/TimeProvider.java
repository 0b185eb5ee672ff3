// Stand-in for the crash-reporting SDK's clock (Firebase Crashlytics' CurrentTimeProvider),
// which no served package holds.
package app.time;

/** The clock that the settings reader is handed. */
public interface TimeProvider {
}
