// Stands in for the crash reporter's session (library internals that only a shipped build holds):
// its start time, its background executor and its log of breadcrumbs.
package app.net;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** One run of the app as the crash reporter sees it, with the log kept for its reports. */
public class AnalyticsSession {

    /** The session's background services. */
    public static class Services {
        public final Executor executor;

        public Services(Executor executor) {
            this.executor = executor;
        }
    }

    private static final int MAX_LOG_ENTRIES = 64;

    public final long startTime;
    public final Services services;
    private final ArrayDeque<String> log = new ArrayDeque<>();

    public AnalyticsSession(long startTime, Executor executor) {
        this.startTime = startTime;
        this.services = new Services(executor);
    }

    /** Adds {@code message}, written {@code elapsedMs} after the start; the oldest drop out. */
    public synchronized void writeLog(long elapsedMs, String message) {
        if (log.size() == MAX_LOG_ENTRIES) {
            log.removeFirst();
        }
        log.addLast(elapsedMs + " " + message);
    }

    /** The log's entries, oldest first. */
    public synchronized List<String> logEntries() {
        return new ArrayList<>(log);
    }
}
