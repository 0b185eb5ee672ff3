/*
 * Binds a user header rooted at a LinearLayout: the avatar and name views are mapped to slots 1
 * and 2 through sViewsWithIds, cast and handed to AvatarBaseBinding, then the root is tagged with
 * this binding and d0 sets the dirty mask to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserHeaderBinding extends AvatarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
    }

    public UserHeaderBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 3, null, sViewsWithIds));
    }

    private UserHeaderBinding(View rootView, Object[] mapped) {
        super(null, rootView, (CircleImageView) mapped[1], (TextView) mapped[2]);
        mDirtyFlags = -1L;
        ((LinearLayout) mapped[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i0();
    }

    /**
     * No field id is handled here, so every call returns false and leaves the mask as it was; b0
     * turns false only after Y clears the mask.
     */
    @Override
    public final boolean g0(int localFieldId, Object object) {
        return false;
    }
}
