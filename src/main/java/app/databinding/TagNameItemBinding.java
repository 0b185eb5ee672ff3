/*
 * Concrete binding for a tag item that passes its TextView to TagItemBinding2 and maps
 * R.id.tag_name to slot 1. A monitor-guarded mDirtyFlags is set to 1 by d0 before i0, checked by
 * b0 and cleared by Y, while g0 returns false for every variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class TagNameItemBinding extends TagItemBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.tag_name, 1);
    }

    public TagNameItemBinding(c1.c_2 bindingComponent, View root, TextView tagName) {
        super(bindingComponent, root, tagName);
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Uses 1 as its only bit, since g0 never adds another.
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
