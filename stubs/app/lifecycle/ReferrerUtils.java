// Stands in for the analytics runtime's referrer check (library internals that only a shipped
// build holds).
package app.lifecycle;

import android.content.Intent;

public final class ReferrerUtils {
    private ReferrerUtils() {
    }

    /** Whether intent came from Google Search (its referrer name is the Google app's). */
    public static boolean isGoogleReferral(Intent intent) {
        String referrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
        return referrer != null && referrer.startsWith("android-app://com.google.android.googlequicksearchbox");
    }
}
