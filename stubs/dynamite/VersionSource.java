// Stands in for the version lookups of Play services' dynamic modules (Dynamite), which no served
// package holds.
package dynamite;

import android.content.Context;

/** Tells the version of a dynamic module bundled with the app and of the one Play services offers. */
public interface VersionSource {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
