// Stands in for the analytics runtime's screen service (library internals that only a shipped
// build holds): the resumed activity, its screen, and the screens kept by activity.
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionTracker {
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    public final Object lock = new Object();
    public final ClientStub client;
    private final WorkerQueue worker;
    public boolean resumed;
    public boolean paused;
    public Activity currentActivity;
    /** A screen name set by the app for the next screen, if any. */
    public Screen pendingScreen;
    public Screen lastScreen;
    public Screen previousScreen;
    /** When the app was last paused (elapsed realtime). */
    public long pausedAt;
    /** The screen of each activity, by the activity's hashCode. */
    public final Map<Integer, Screen> screens = new ConcurrentHashMap<>();

    public SessionTracker(ClientStub client, WorkerQueue worker) {
        this.client = client;
        this.worker = worker;
    }

    public WorkerQueue dispatcher() {
        return worker;
    }

    /** Takes back the screen that a recreated activity saved. */
    public void onActivityCreated(Activity activity, Bundle saved) {
        if (!client.options.isActive() || saved == null) {
            return;
        }
        Bundle bundle = saved.getBundle("com.google.app_measurement.screen_service");
        if (bundle != null) {
            screens.put(activity.hashCode(), new Screen(bundle.getLong("id"), bundle.getString("name"),
                    bundle.getString("referrer_name")));
        }
    }

    /** The screen of activity, made (named after its class) on first use. */
    public Screen screenFor(Activity activity) {
        Screen screen = screens.get(activity.hashCode());
        if (screen == null) {
            screen = new Screen(NEXT_ID.incrementAndGet(), activity.getClass().getSimpleName(), null);
            screens.put(activity.hashCode(), screen);
        }
        return screen;
    }

    /** Makes screen the shown one and logs the screen view (force: even if it did not change). */
    public void recordScreen(Activity activity, Screen screen, boolean force) {
        Screen shown = lastScreen;
        if (!force && shown != null && shown.id == screen.id) {
            return;
        }
        previousScreen = shown;
        lastScreen = screen;
        Bundle params = new Bundle();
        params.putString("_sn", screen.name);
        params.putString("_sc", activity.getClass().getName());
        params.putLong("_si", screen.id);
        if (shown != null) {
            params.putString("_pn", shown.name);
        }
        worker.post(() -> client.serviceContext.logEvent("auto", "_vs", params));
    }
}
