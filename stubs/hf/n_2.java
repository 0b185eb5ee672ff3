// Plain stand-in for the crash reporting library's controller (firebase-crashlytics is not served
// here): m sends the reports that wait on disk, e holds the current session's id in a_5.
package hf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The crash reporter's controller. */
public final class n_2 {

    /** The reports waiting to be sent. */
    public final Reports m = new Reports();

    /** The current session. */
    public final Session e = new Session();

    /** Logs the app exception events to analytics; there is no analytics connector here, so none. */
    public static ed.p_2 a(n_2 controller) {
        return a.a_2.r(null);
    }

    /** The reports waiting to be sent. */
    public static final class Reports {
        public final List<b_2> pending = new ArrayList<>();

        /** Sends the waiting reports (on executor, or at once when null) other than those of sessionId. */
        public ed.p_2 r(Executor executor, String sessionId) {
            ed.i source = new ed.i();
            Runnable send = () -> {
                synchronized (pending) {
                    pending.removeIf(report -> !report.b.equals(sessionId));
                }
                source.b(null);
            };
            if (executor == null) send.run(); else executor.execute(send);
            return source.a;
        }
    }

    /** The current session. */
    public static final class Session {
        /** The current session's id. */
        public String a_5;
    }
}
