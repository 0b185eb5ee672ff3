// Stands in for the analytics runtime's log (library internals that only a shipped build holds):
// its trace and error channels.
package app.lifecycle;

import android.util.Log;

public final class RuntimeLog {
    public final MessageLogger trace = new MessageLogger(Log.VERBOSE, "FA");
    public final MessageLogger errorLog = new MessageLogger(Log.ERROR, "FA");
}
