// Stands in for the analytics library's service context (library internals that only a shipped
// build holds).
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The context that analytics events are logged in, with its logger. */
public class ServiceContext {

    public final Context context;
    public final MessageLogger logger;

    public ServiceContext(Context context) {
        this.context = context;
        this.logger = new MessageLogger(Log.WARN, "FA");
    }

    /** Records the event {@code name} with {@code params}, logged by {@code origin}. */
    public void logEvent(String origin, String name, Bundle params) {
        new MessageLogger(Log.VERBOSE, "FA").log("Logging event", origin, name, params);
    }
}
