// Stands in for the analytics library's service host (library internals that only a shipped
// build holds), which owns its loggers.
package app.lifecycle;

import android.util.Log;

/** Holds the loggers for each kind of message. */
public class AppHost {

    /** The loggers: errors, warnings and notices (each plain, with flag, or alternate), debug. */
    public static class Loggers {
        public final MessageLogger general;
        public final MessageLogger primaryWithFlag;
        public final MessageLogger primaryDefault;
        public final MessageLogger primaryAlt;
        public final MessageLogger secondaryWithFlag;
        public final MessageLogger secondaryDefault;
        public final MessageLogger secondaryAlt;
        public final MessageLogger tertiary;
        public final MessageLogger fallback;

        public Loggers(String tag) {
            general = new MessageLogger(Log.ERROR, tag);
            primaryWithFlag = new MessageLogger(Log.WARN, tag);
            primaryDefault = new MessageLogger(Log.WARN, tag);
            primaryAlt = new MessageLogger(Log.WARN, tag);
            secondaryWithFlag = new MessageLogger(Log.INFO, tag);
            secondaryDefault = new MessageLogger(Log.INFO, tag);
            secondaryAlt = new MessageLogger(Log.INFO, tag);
            tertiary = new MessageLogger(Log.DEBUG, tag);
            fallback = new MessageLogger(Log.VERBOSE, tag);
        }
    }

    private final Loggers loggers;

    public AppHost(String tag) {
        loggers = new Loggers(tag);
    }

    public Loggers getLoggers() {
        return loggers;
    }
}
