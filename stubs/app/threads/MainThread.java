// Stands in for the image loader's main-thread handler (Glide keeps its handler private; only
// posting to it is public): the handler that app.network.AvailabilityTask is posted to.
package app.threads;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread, made on first use. */
public final class MainThread {

    private static volatile Handler handler;

    private MainThread() {
    }

    public static Handler getHandler() {
        Handler h = handler;
        if (h == null) {
            synchronized (MainThread.class) {
                h = handler;
                if (h == null) {
                    h = new Handler(Looper.getMainLooper());
                    handler = h;
                }
            }
        }
        return h;
    }
}
