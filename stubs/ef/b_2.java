// Plain stand-in for the crash reporting library's logger (firebase-crashlytics is not served
// here): a the logger, b a debug line, d a warning; both under the library's log tag.
package ef;

import android.util.Log;

/** Writes the crash reporter's log lines under the tag FirebaseCrashlytics. */
public final class b_2 {

    public static final b_2 a = new b_2("FirebaseCrashlytics");

    private final String tag;

    private b_2(String tag) {
        this.tag = tag;
    }

    /** A debug line, written only when the tag is enabled at DEBUG. */
    public void b(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, null);
        }
    }

    /** A warning, written only when the tag is enabled at WARN. */
    public void d(String message, Throwable error) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, error);
        }
    }
}
