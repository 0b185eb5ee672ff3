/*
 * Binds a password change form: email and id fields, old and new password inputs, a progress bar,
 * a submit button and an included toolbar. The private constructor casts slots from a ten-slot
 * array into EditFormBindingBase and wraps the toolbar slot with ToolbarTitleBinding.bind. It then
 * clears the plain tags of slots 0 and 1, tags the root and calls d0. Y, b0 and d0 share
 * dirtyFlags under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ceui.pixiv.pshaft.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordChangeBinding extends EditFormBindingBase {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices start at 2: slots 0 and 1 hold views with no entry here, cast below as
        // RelativeLayout and LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.email_address, 3);
        sViewsWithIds.put(R.id.pixiv_id, 4);
        sViewsWithIds.put(R.id.user_old_password_layout, 5);
        sViewsWithIds.put(R.id.user_old_password, 6);
        sViewsWithIds.put(R.id.user_new_password, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.submit, 9);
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

    public PasswordChangeBinding(View root) {
        this(root, c1.i.f0(root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by their ids; the toolbar is an included layout.
    private PasswordChangeBinding(View root, Object[] bindings) {
        // An empty toolbar slot passes null instead of calling bind. The other arguments follow
        // alphabetical id order (email_address, pixiv_id, submit, toolbar, and so on).
        super(null, root, (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (Button) bindings[9],
                bindings[2] != null ? ToolbarTitleBinding.bind((View) bindings[2]) : null, (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[6], (TextInputLayout) bindings[5]);
        ProgressBar progress = (ProgressBar) bindings[8];
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
}
