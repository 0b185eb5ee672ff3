package app.logging;

import android.util.Log;

/** WorkManager's logger as its internals read it: the lowest level that is written (Log.INFO, its default). */
public final class Logger {
    private static final Logger INSTANCE = new Logger(Log.INFO);

    public final int level;

    private Logger(int level) {
        this.level = level;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }
}
