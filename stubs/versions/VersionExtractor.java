// Stand-in for Firebase platforminfo's LibraryVersionComponent.VersionExtractor (not served here):
// reads an SDK's version from the app's context.
package versions;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
