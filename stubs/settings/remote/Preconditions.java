// Stands in for Play services' Preconditions (not served here).
package settings.remote;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    /** {@link #checkNotEmpty} under the name that app.lifecycle's classes use. */
    public static String notEmpty(String value) {
        return checkNotEmpty(value);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
