/*
 * Builds the binding for a pager preview screen from its root view. f0 returns an 8-slot array,
 * and slots 5, 1 and 3 go to PagerBinding. The DragDismissLayout at slot 0 and rightTab get null
 * tags. The included top bar in slot 2 is passed to IllustActionBarBinding.bind, and only when
 * that slot is non-null. The other overrides keep a single dirty long under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ceui.lisa.view.DragDismissLayout;
import ceui.lisa.view.FixedViewPager;
import ceui.pixiv.pshaft.R;

public final class IllustPreviewBindingImpl extends PagerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Numbering starts at 3 because slots 1 and 2 have no id entry in this table. Slot 1 is
        // cast to FrameLayout, and slot 2 holds the included top bar.
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.btn_ai_menu, 4);
        sViewsWithIds.put(R.id.bottom_rela, 5);
        sViewsWithIds.put(R.id.current_page, 6);
        sViewsWithIds.put(R.id.download_this_one, 7);
    }

    public IllustPreviewBindingImpl(View root) {
        this(root, c1.i.f0(root, 8, null, sViewsWithIds));
    }

    private IllustPreviewBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (FixedViewPager) bindings[3]
        );
        this.rightTab.setTag(null);
        ((DragDismissLayout) bindings[0]).setTag(null);
        // the included top bar is bound only when present in the layout
        Object topBar = bindings[2];
        if (topBar != null) {
            IllustActionBarBinding.bind((View) topBar);
        }
        root.setTag(R.id.dataBinding, this);
        // d0 is called only after the superclass fields, the tags and the optional top bar are all
        // set.
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) {
        return false;
    }
}
