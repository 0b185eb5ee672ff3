// Plain stand-in for the crash reporting library's app settings record (firebase-crashlytics is
// not served here).
package qf;

/** The settings that the crash reporter fetched for the app. */
public final class a_2 {
}
