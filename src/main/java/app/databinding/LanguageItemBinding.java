/*
 * Binds a two-text item layout to TwoTextBindingBase: the view in slot 2 (language_check) is
 * passed first, then slot 1 (language_label), and the root is tagged with this binding. The flag
 * starts at -1 and is set to 1 by d0 at the end of construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class LanguageItemBinding extends TwoTextBindingBase {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public LanguageItemBinding(View view) {
        // 3 covers the root at slot 0 plus the two ids in sViewIds.
        this(view, c1.i.f0(view, 3, null, sViewIds));
    }

    // Takes the views found for the layout's ids, indexed by the numbers in sViewIds.
    private LanguageItemBinding(View view, Object[] bindings) {
        // The base receives slot 2 before slot 1. If the base's parameter order changes, these two
        // must be swapped to match.
        super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    static {
        sViewIds.put(R.id.language_label, 1);
        sViewIds.put(R.id.language_check, 2);
    }
}
