/*
 * Builds the binding for a login screen from its root view. f0 returns a 7-slot array, and slots 1
 * to 6 are cast and given to StatsBinding. The ConstraintLayout at slot 0 gets a null tag, and the
 * root is tagged with this binding before d0. Dirty state is one long, -1 at first, guarded by the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.pixiv.pshaft.R;

public final class LoginBindingImpl extends StatsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bottom_linear, 1);
        sViewsWithIds.put(R.id.login_button, 2);
        sViewsWithIds.put(R.id.sign_button, 3);
        sViewsWithIds.put(R.id.restore_from_email, 4);
        sViewsWithIds.put(R.id.checkbox_one, 5);
        sViewsWithIds.put(R.id.first_text, 6);
    }

    public LoginBindingImpl(View root) {
        // The count 7 covers slot 0 plus the six ids above, so a new id needs a higher count.
        this(root, c1.i.f0(root, 7, null, sViewsWithIds));
    }

    private LoginBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the order 1, 5, 6, 2, 4, 3, not in slot order. Each cast must follow
        // the type that its slot holds: 1 and 5 are LinearLayouts, and the rest are TextViews.
        super(null, root
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
