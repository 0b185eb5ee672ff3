// Plain stand-in for a networking-stack internal (org.chromium.base.TraceEvent of Cronet), held
// only by a shipped build: a scoped trace section on android.os.Trace.
package org.chromium.base;

import android.os.Trace;

import java.io.Closeable;

/** A trace section that starts when it is made and ends when it is closed. */
public final class TraceEvent implements Closeable {

    private TraceEvent(String name) {
        // android.os.Trace takes section names of at most 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    /** Starts a trace section under the given name. */
    public static TraceEvent a(String name) {
        return new TraceEvent(name);
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
