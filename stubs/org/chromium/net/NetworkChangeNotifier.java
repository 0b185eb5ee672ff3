// Stands in for Chromium's NetworkChangeNotifier (internals that only a shipped build holds, under
// its shipped short member names): one instance, set up by init; it watches nothing.
package org.chromium.net;

public class NetworkChangeNotifier {
    /** The instance, set by init. */
    public static NetworkChangeNotifier f;

    public static void init() {
        if (f == null) {
            f = new NetworkChangeNotifier();
        }
    }

    /** Sets whether the notifier follows the system's network changes, with the given watcher. */
    public void d(boolean autoDetect, Object watcher, boolean alwaysWatchForChanges) {
    }
}
