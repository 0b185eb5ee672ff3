package app.looper;

import android.os.MessageQueue;

/** The idle handler that the start-up step (StartupTask 1) keeps at most once on the main queue. */
public final class IdleCallback implements MessageQueue.IdleHandler {
    /** The handler on the queue, or null when none is. */
    public static IdleCallback instance;

    @Override
    public boolean queueIdle() {
        // Stays on the queue until the start-up step removes it.
        return true;
    }
}
