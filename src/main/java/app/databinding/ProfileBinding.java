/*
 * Binds a user profile layout inside a NestedScrollView: profile and socials cards, a bio with
 * translate and toggle controls, a workspace section with a header toggle and arrow, and a mute
 * strip with a switch. The public constructor passes a fifteen-slot count and sViewsWithIds to
 * c1.i.f0. The private constructor casts fourteen slots into ProfileBindingBase, clears slot 0's
 * plain tag, tags the root and calls d0. Y, b0 and d0 share dirtyFlags under a lock on this
 * object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import ceui.pixiv.pshaft.R;

public final class ProfileBinding extends ProfileBindingBase {

    /**
     * -1 keeps b0 true until the first Y.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.profile_card, 1);
        sViewsWithIds.put(R.id.profile_grid, 2);
        sViewsWithIds.put(R.id.socials_card, 3);
        sViewsWithIds.put(R.id.socials_group, 4);
        sViewsWithIds.put(R.id.bio_section, 5);
        sViewsWithIds.put(R.id.bio_translate, 6);
        sViewsWithIds.put(R.id.bio, 7);
        sViewsWithIds.put(R.id.bio_toggle, 8);
        sViewsWithIds.put(R.id.workspace_card, 9);
        sViewsWithIds.put(R.id.workspace_header_toggle, 10);
        sViewsWithIds.put(R.id.workspace_arrow, 11);
        sViewsWithIds.put(R.id.workspace_grid, 12);
        sViewsWithIds.put(R.id.mute_strip, 13);
        sViewsWithIds.put(R.id.mute_switch, 14);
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

    public ProfileBinding(View root) {
        // Fifteen slots: index 0 for the scroll view plus indices 1 through 14.
        this(root, c1.i.f0(root, 15, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by their ids.
    private ProfileBinding(View root, Object[] bindings) {
        // Order matches ProfileBindingBase's parameters, which are alphabetical by id name. For
        // example, bindings[7] (bio) comes first and bindings[10] (workspace_header_toggle) comes
        // last, so a slot index alone does not give a parameter's position.
        super(null, root, (TextView) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[8], (ImageView) bindings[6],
                (LinearLayout) bindings[13], (SwitchCompat) bindings[14], (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[11], (LinearLayout) bindings[9],
                (LinearLayout) bindings[12], (LinearLayout) bindings[10]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
}
