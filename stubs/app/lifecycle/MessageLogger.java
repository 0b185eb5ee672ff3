// Stands in for the analytics library's log writer (library internals that only a shipped build
// holds).
package app.lifecycle;

import android.util.Log;

/** Writes messages to logcat at one priority under one tag. */
public class MessageLogger {

    private final int priority;
    private final String tag;

    public MessageLogger(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void debug(String message) {
        log(message);
    }

    public void error(Throwable error, String message) {
        log(message, error);
    }

    /** Writes the values, joined by ", ", if the tag is loggable at this priority. */
    public void log(Object... values) {
        if (!Log.isLoggable(tag, priority)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(value);
        }
        Log.println(priority, tag, sb.toString());
    }
}
