/*
 * Builds the binding for a card layout from its root view. f0 returns the views as an array, and
 * slots 4, 1, 2 and 3 are cast and handed to UserRowBinding. The card at slot 0 has its tag set to
 * null, and the root is tagged with this binding under R.id.dataBinding. Dirty state is one long
 * guarded by the instance lock; it starts at -1, with all bits set, until d0 replaces it with 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IllustCardBindingImpl extends UserRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.illust_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.user_head, 3);
        sViewsWithIds.put(R.id.author, 4);
    }

    public IllustCardBindingImpl(View root) {
        // The count 5 is one more than the largest slot in sViewsWithIds, which is 4, so adding an
        // id to the table means raising it.
        this(root, c1.i.f0(root, 5, null, sViewsWithIds));
    }

    private IllustCardBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[3]
        );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // d0 runs last, once every field and tag is in place.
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
