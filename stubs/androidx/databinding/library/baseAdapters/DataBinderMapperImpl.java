// Stand-in for the mapper that the data-binding library's baseAdapters module generates
// (androidx.databinding:databinding-runtime is not served). That module has no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

public class DataBinderMapperImpl extends c1.b_2 {

    @Override
    public c1.i b(View view, int layoutId) {
        return null;
    }

    @Override
    public c1.i c(View[] views, int layoutId) {
        return null;
    }

    @Override
    public int d(String tag) {
        return 0;
    }
}
