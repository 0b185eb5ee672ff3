/*
 * Concrete frame binding for a loading and empty-state layout that passes one FrameLayout to
 * AbstractFrameBinding. It keeps a long mDirtyFlags under the object's monitor: d0 sets it to 1
 * before calling i0, b0 reports whether it is nonzero, Y clears it and g0 rejects every variable
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ceui.pixiv.pshaft.R;

public final class LoadingEmptyBinding extends AbstractFrameBinding {
    /**
     * Lists five view ids at slots 1 to 5, covering both the loading frame and the empty frame
     * with its title and action button.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.loading_frame, 1);
        viewIds.put(R.id.progress_circular, 2);
        viewIds.put(R.id.empty_frame, 3);
        viewIds.put(R.id.empty_action_button, 4);
        viewIds.put(R.id.empty_title, 5);
    }

    public LoadingEmptyBinding(c1.c_2 bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, frame);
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
