// Plain stand-in for the event transport's logging helpers (library internals that only a shipped
// build holds), under the shipped build's merged name: I the tag, w a debug line with one value.
package nl;

import android.util.Log;

/** Logging of the event transport's store and uploader. */
public final class d_2 {

    private d_2() {
    }

    /** The log tag for one of the transport's classes. */
    public static String I(String name) {
        return name;
    }

    /** Logs format, filled with value, at debug level when the tag allows it. */
    public static void w(Object value, String name, String format) {
        String tag = I(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }

    /** Logs message and its cause at error level. */
    public static void error(String name, String message, Throwable cause) {
        Log.e(I(name), message, cause);
    }
}
