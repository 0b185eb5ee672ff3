// Stand-in for androidx.viewbinding:viewbinding, which is not served: the one member its callers use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
