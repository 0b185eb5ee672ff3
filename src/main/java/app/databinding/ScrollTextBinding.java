/*
 * Concrete binding for a ScrollView holding one TextView, both passed straight to
 * AbstractScrollTextBinding; viewIds lists only the text view at slot 1. The flag methods set
 * mDirtyFlags to 1 in d0, test it in b0, clear it in Y and reject every variable in g0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class ScrollTextBinding extends AbstractScrollTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.text, 1);
    }

    public ScrollTextBinding(c1.c_2 bindingComponent, View root, ScrollView scrollView, TextView text) {
        super(bindingComponent, root, scrollView, text);
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            // Read under the same lock that d0 and Y write under, since Java does not guarantee
            // atomic long reads or writes without it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
