/*
 * Binds a work list item: an image, an R-18 badge, a pages badge, a title and an author inside a
 * ConstraintLayout. The public constructor passes a seven-slot count and sViewsWithIds to c1.i.f0.
 * The private constructor casts six slots into WorkItemBindingBase, clears slot 0's plain tag,
 * tags the root and calls d0. Y, b0 and d0 share dirtyFlags under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ceui.pixiv.pshaft.R;

public final class WorkItemBinding extends WorkItemBindingBase {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.work_box, 1);
        sViewsWithIds.put(R.id.work_image, 2);
        sViewsWithIds.put(R.id.badge_r18, 3);
        sViewsWithIds.put(R.id.pages_badge, 4);
        sViewsWithIds.put(R.id.work_title, 5);
        sViewsWithIds.put(R.id.work_author, 6);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    public WorkItemBinding(View root) {
        // Seven slots: index 0 for the outer LinearLayout plus indices 1 through 6.
        this(root, c1.i.f0(root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by their ids.
    private WorkItemBinding(View root, Object[] bindings) {
        // Order follows WorkItemBindingBase's parameters, alphabetical by id name: badge_r18 at
        // slot 3 comes first and work_title at slot 5 comes last.
        super(null, root, (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
}
