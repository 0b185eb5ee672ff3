// Plain stand-in for the analytics SDK's runtime (its logger, settings and worker thread), which
// only a shipped build holds. It logs to android.util.Log, answers flags with their defaults and
// runs posted tasks on one worker thread.
package app.lifecycle;

import android.util.Log;

import com.google.android.gms.internal.measurement.Flag;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The analytics runtime: the components that the app's analytics receiver uses. */
public class AnalyticsRuntime {
    private static final String TAG = "AnalyticsRuntime";

    public final Logger logger = new Logger();
    public final Settings settings = new Settings();
    public final Scheduler scheduler = new Scheduler();

    /** Throws when a component has not been created yet. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Told on the worker thread that new triggers are available; the stand-in holds no trigger store. */
    public void onTriggersAvailable() {
        logger.verbose.log("Triggers available, no trigger store to read");
    }

    /** The runtime's log, one channel per priority. */
    public static final class Logger {
        public final Channel warn = new Channel(Log.WARN);
        public final Channel verbose = new Channel(Log.VERBOSE);
    }

    /** Writes messages at one priority. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }
    }

    /** The runtime's configuration. */
    public static final class Settings {
        /** Whether the flag is on for the app id (null: the default app); flags answer their defaults. */
        public boolean isEnabled(String appId, Flag<Boolean> flag) {
            return Boolean.TRUE.equals(flag.a());
        }
    }

    /** The runtime's worker: runs posted tasks one after another. */
    public static final class Scheduler {
        private final ExecutorService worker = Executors.newSingleThreadExecutor();

        public void post(Runnable task) {
            worker.execute(task);
        }
    }
}
