// Stands in for the analytics runtime's campaign step (library internals that only a shipped
// build holds): an activity opened by a link with a referrer.
package app.lifecycle;

import android.net.Uri;
import android.util.Log;

public final class ReferrerTask implements Runnable {
    private final Object handler;
    private final boolean firstOpen;
    private final Uri uri;
    private final String source;
    private final String referrer;

    public ReferrerTask(Object handler, boolean firstOpen, Uri uri, String source, String referrer) {
        this.handler = handler;
        this.firstOpen = firstOpen;
        this.uri = uri;
        this.source = source;
        this.referrer = referrer;
    }

    /** Logs the campaign: the link, where it came from, its referrer, and whether the app was just opened. */
    @Override
    public void run() {
        new MessageLogger(Log.VERBOSE, "FA").log("Activity created with referrer", source, referrer,
                firstOpen, uri);
    }
}
