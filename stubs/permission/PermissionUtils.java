// Stands in for the web-view library's permission helper (library internals that only a shipped
// build holds).
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks runtime permissions. */
public final class PermissionUtils {

    /** The tag under which a denied location permission is reported. */
    public static final String LOCATION_TAG = "android.permission.ACCESS_FINE_LOCATION";

    private PermissionUtils() {}

    /** Whether every one of {@code permissions} is granted; false without a context. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (permission != null && ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
