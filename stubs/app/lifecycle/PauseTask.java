// Stands in for the analytics runtime's pause step (library internals that only a shipped build
// holds): the screen shown until the app paused at the time.
package app.lifecycle;

import android.util.Log;

public final class PauseTask implements Runnable {
    private final SessionTracker session;
    private final Screen screen;
    private final long time;

    public PauseTask(SessionTracker session, Screen screen, long time) {
        this.session = session;
        this.screen = screen;
        this.time = time;
    }

    @Override
    public void run() {
        session.pausedAt = time;
        new MessageLogger(Log.VERBOSE, "FA").log("Screen paused", screen.name, time);
    }
}
