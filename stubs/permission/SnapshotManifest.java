// Stands in for the web-view library's permission-result listener (library internals that only a
// shipped build holds).
package permission;

import android.os.Bundle;

/** Receives the result of a permission request; {@code extras} says which request it was. */
public interface SnapshotManifest {

    void onPermissionsResult(String[] permissions, Bundle extras);
}
