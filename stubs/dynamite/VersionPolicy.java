// Stands in for Play services' DynamiteModule.VersionPolicy (not served here): picks the local or
// the remote copy of a dynamic module from their versions.
package dynamite;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult select(Context context, String moduleId, VersionSource versions);
}
