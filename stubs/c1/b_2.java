// Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding:databinding-runtime is
// not served): turns an inflated layout into its binding.
package c1;

import android.view.View;

import java.util.List;

public abstract class b_2 {

    /** The mappers of the modules that this one depends on. */
    public List<b_2> a() {
        return java.util.Collections.emptyList();
    }

    /** The binding of a layout whose root is view, or null where the layout is not this mapper's. */
    public abstract i b(View view, int layoutId);

    /** The binding of a layout with several roots (a merge), or null. */
    public abstract i c(View[] views, int layoutId);

    /** The layout id for a root's tag ("layout/name_0"), or 0. */
    public abstract int d(String tag);
}
