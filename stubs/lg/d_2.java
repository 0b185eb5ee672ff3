// Plain stand-in for the Firebase sessions library's SessionSubscriber.Name (the library is not
// served here): the SDKs that follow session changes.
package lg;

/** A session subscriber's SDK. */
public enum d_2 {
    CRASHLYTICS,
    PERFORMANCE
}
