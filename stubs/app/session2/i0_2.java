// Plain stand-in for the Firebase sessions library's SessionFirelogPublisherImpl (not served
// here): what it publishes session start events with.
package app.session2;

import android.content.Context;
import android.util.Log;

import java.util.Random;

import kg.f0_2;
import kg.q_2;

/** The app (a), its installation (b), the sessions settings (c) and the event transport (d). */
public final class i0_2 {

    /** The sessions settings: a() is the sampling rate, from 0 to 1. */
    public interface Settings {
        double a();

        boolean sessionsEnabled();
    }

    /** Sends session events: here each is written as JSON to the log. */
    public static final class EventLogger {
        public void F(e0_2 event) {
            Log.d("EventGDTLogger", f0_2.b.a(event));
        }
    }

    public final Context a;
    public final q_2.Installations b;
    public final Settings c;
    public final EventLogger d;

    private final double samplingValue = new Random().nextDouble();

    public i0_2(Context app, q_2.Installations installations, Settings settings, EventLogger logger) {
        this.a = app;
        this.b = installations;
        this.c = settings;
        this.d = logger;
    }

    /** Whether sessions are logged: enabled, and this process falls inside the sampling rate. */
    public static boolean a(i0_2 publisher) {
        if (!publisher.c.sessionsEnabled()) {
            return false;
        }
        return publisher.samplingValue <= publisher.c.a();
    }
}
