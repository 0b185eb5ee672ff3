package app.network2;

import timber.log.Timber;

/**
 * Reports failed requests to the log.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** Logs th with its stack trace; a null throwable is ignored. */
    public static void report(Throwable th) {
        if (th != null) {
            Timber.e(th);
        }
    }
}
