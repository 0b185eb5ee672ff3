/*
 * Binds a user card holding three preview images, a name, a circular avatar and a WitRoundButton.
 * Every view passes unchanged to CardItemBindingBase. dirtyFlags starts at 0 and the constructor
 * does not call d0, so b0 stays false until d0 is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.witstudio.widget.WitRoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserFollowBinding extends CardItemBindingBase {

    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_follow_linear, 1);
        sViewsWithIds.put(R.id.user_show_one, 2);
        sViewsWithIds.put(R.id.user_show_two, 3);
        sViewsWithIds.put(R.id.user_show_three, 4);
        sViewsWithIds.put(R.id.bottom_rela, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.post_like_user, 7);
        sViewsWithIds.put(R.id.user_head, 8);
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

    /**
     * Parameters run in alphabetical order of their names, which is why userShowThree comes before
     * userShowTwo; the super call must keep that order.
     */
    public UserFollowBinding(c1.c_2 bindingComponent, View root, CardView card, WitRoundButton postLikeUser,
            CircleImageView userHead, TextView userName, ImageView userShowOne, ImageView userShowThree,
            ImageView userShowTwo) {
        super(bindingComponent, root, card, postLikeUser, userHead, userName, userShowOne, userShowThree, userShowTwo);
    }
}
