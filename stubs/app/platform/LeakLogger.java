// Stand-in for the HTTP stack's platform logger (OkHttp's internal Platform as the shipped build
// holds it), as far as the connection pool reports leaked calls through it.
package app.platform;

import okhttp3.internal.platform.Platform;

/** Reports resources that were never closed, through OkHttp's platform. */
public final class LeakLogger {

    public static final LeakLogger instance = new LeakLogger();

    private LeakLogger() {
    }

    /** Logs message with the place (stackTrace) where the leaked resource was acquired. */
    public void logLeak(Object stackTrace, String message) {
        Platform.get().logCloseableLeak(message, stackTrace);
    }
}
