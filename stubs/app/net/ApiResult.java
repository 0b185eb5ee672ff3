// Stands in for the crash reporter's log-writing task (library internals that only a shipped
// build holds), under the shipped build's name for it.
package app.net;

/** Writes one message into a session's log; kind 0 is the only kind. */
public class ApiResult implements Runnable {

    private final AnalyticsSession session;
    private final long elapsedMs;
    private final String message;
    private final int kind;

    public ApiResult(AnalyticsSession session, long elapsedMs, String message, int kind) {
        this.session = session;
        this.elapsedMs = elapsedMs;
        this.message = message;
        this.kind = kind;
    }

    /** A task of the given kind with no session (kind 2: the network watcher's). */
    public ApiResult(int kind) {
        this(null, 0L, null, kind);
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No log task of kind " + kind);
        }
        session.writeLog(elapsedMs, message);
    }
}
