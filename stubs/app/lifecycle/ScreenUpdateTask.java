// Stands in for the analytics runtime's screen steps (library internals that only a shipped build
// holds): kind 1 a different activity was resumed, kind 0 the screen kept while reporting is off.
package app.lifecycle;

import android.util.Log;

public final class ScreenUpdateTask implements Runnable {
    private final SessionTracker session;
    private final int kind;

    public ScreenUpdateTask(SessionTracker session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        Screen screen = session.lastScreen;
        new MessageLogger(Log.VERBOSE, "FA").log(kind == 1 ? "Activity changed" : "Screen kept",
                screen == null ? null : screen.name);
    }
}
