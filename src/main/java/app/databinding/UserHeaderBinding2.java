/*
 * Binding for a user header with an avatar image and a name text. Both views are handed to the
 * base class. One flag word, used only under synchronized(this), tracks pending work: d0 sets it
 * to 1 and then calls i0, b0 reports whether it is nonzero, and Y clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import c1.c_2;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserHeaderBinding2 extends UserHeaderBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        // The avatar (user_head) maps to slot 1 and the name (user_name) to slot 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.user_head, 1);
        viewIds.put(R.id.user_name, 2);
    }

    public UserHeaderBinding2(c_2 bindingComponent, View view,
            CircleImageView userHead, TextView userName) {
        super(bindingComponent, view, userHead, userName);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, after the flag is set, so the lock is not held
        // during i0.
        i0();
    }

    /**
     * Accepts no field change for any index: it returns false and leaves the flags as they are.
     */
    @Override
    public final boolean g0(int index, Object obj) {
        return false;
    }
}
