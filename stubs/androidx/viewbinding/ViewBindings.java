// Stand-in for androidx.viewbinding:viewbinding's ViewBindings, which is not served: the one member
// its callers use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /** The descendant of rootView (not rootView itself) with the id, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int c = 0; c < group.getChildCount(); c++) {
            View found = group.getChildAt(c).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
