/*
 * Binds a row of action views (bookmark, its icon, comments, download) from an inflated layout
 * whose root must be a LinearLayout, and hands them to ProgressButtonRowBinding. f0 fills a slot
 * array, the private constructor casts the slots, and then the root is tagged with this binding
 * and d0 marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.ProgressImageButton;

public final class ArtworkActionBinding extends ProgressButtonRowBinding {

    /**
     * The 5 passed to f0 equals slot 0 plus the four ids mapped here to 1–4.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.btn_bookmark, 1);
        idIndexMap.put(R.id.bookmark_icon, 2);
        idIndexMap.put(R.id.btn_comments, 3);
        idIndexMap.put(R.id.btn_download, 4);
    }

    public long mDirtyFlags = -1L;

    public ArtworkActionBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 5, null, idIndexMap));
        rootView.setTag(R.id.dataBinding, this);
        d0();
    }

    // bindings[0] is the root view; the other indexes come from idIndexMap.
    private ArtworkActionBinding(View rootView, Object[] bindings) {
        // Arguments follow the id names alphabetically (bookmark_icon, btn_bookmark, btn_comments,
        // btn_download), not slot order.
        super(null, rootView, (ProgressImageButton) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        this.i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) { return false; }
}
