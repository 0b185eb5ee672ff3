/*
 * Concrete user card binding that hands a CardView, a WitRoundButton, a CircleImageView avatar and
 * a name TextView straight to AbstractUserCardBinding. A long mDirtyFlags, guarded by the object's
 * monitor, is set to 1 by d0, tested by b0 and cleared by Y, while g0 accepts no variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.witstudio.widget.WitRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LikeUserItemBinding extends AbstractUserCardBinding {
    /**
     * Maps the four child view ids to slots 1 through 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the -1 start in IllustPreviewBinding, until d0 sets it.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.bottom_rela, 1);
        viewIds.put(R.id.user_head, 2);
        viewIds.put(R.id.user_name, 3);
        viewIds.put(R.id.post_like_user, 4);
    }

    public LikeUserItemBinding(c1.c_2 bindingComponent, View root, CardView bottomCard, WitRoundButton postLikeUser, CircleImageView userHead, TextView userName) {
        super(bindingComponent, root, bottomCard, postLikeUser, userHead, userName);
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Assigned before i0 runs, so b0 already reports true at that point.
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
        // Returns false for every id without touching the flags.
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
