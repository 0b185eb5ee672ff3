/*
 * Binds the account settings layout to typed views. The public constructor passes the root, a slot
 * count of 14 and a table that gives thirteen view ids slots 1 to 13 to c1.i.f0. The private
 * constructor casts entries of the returned array to the RelativeLayout rows its parent takes,
 * tags the root with this binding, then calls d0. Y, b0 and d0 share one dirty-flag word under the
 * instance lock, and g0 accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ceui.pixiv.pshaft.R;

public final class AccountSettingsBinding extends RelativeTilesBinding {
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starts as -1 with every bit set; the constructor's d0 call replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.toolbar, 1);
        sViewIdMap.put(R.id.toolbar_title, 2);
        sViewIdMap.put(R.id.scroll_view, 3);
        sViewIdMap.put(R.id.parent_linear, 4);
        sViewIdMap.put(R.id.user_manage, 5);
        sViewIdMap.put(R.id.edit_account, 6);
        sViewIdMap.put(R.id.account_backup_divider, 7);
        sViewIdMap.put(R.id.account_backup, 8);
        sViewIdMap.put(R.id.edit_file, 9);
        sViewIdMap.put(R.id.work_space, 10);
        sViewIdMap.put(R.id.r18_space, 11);
        sViewIdMap.put(R.id.premium_space, 12);
        sViewIdMap.put(R.id.login_out, 13);
    }

    public AccountSettingsBinding(View root) {
        this(root, c1.i.f0(root, 14, null, sViewIdMap));
    }

    // Views are collected from the layout first, at the indices registered in sViewIdMap.
    private AccountSettingsBinding(View root, Object[] bindings) {
        // Slots 1 to 4 and 7 are not passed on, and the rest go in the parent's parameter order
        // rather than slot order.
        super(null, root, (RelativeLayout) bindings[8], (RelativeLayout) bindings[6], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[12], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[10]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }
}
