/*
 * Concrete binding for the settings layout that forwards its switch, rows and titles unchanged to
 * AbstractMuzeiSettingsBinding. Its flag methods match the other bindings: Y clears the flag, b0
 * reports it, d0 sets it to 1 and calls i0, and g0 refuses every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class MuzeiSettingsBinding extends AbstractMuzeiSettingsBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Defaults to 0, and the constructor never calls d0, so b0 stays false until d0 runs.
     */
    public long mDirtyFlags;

    /**
     * The arguments go straight to the base in the same order, so the base's rule that same-typed
     * rows and titles must not be swapped applies here too.
     */
    public MuzeiSettingsBinding(c1.c_2 bindingComponent, View view, SwitchCompat switchCompat, RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, TextView textView2, RelativeLayout relativeLayout3, TextView textView3, RelativeLayout relativeLayout4) {
        super(bindingComponent, view, switchCompat, relativeLayout, textView, relativeLayout2, textView2, relativeLayout3, textView3, relativeLayout4);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    static {
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.toolbar_title, 2);
        sViewIds.put(R.id.scroll_view, 3);
        sViewIds.put(R.id.parent_linear, 4);
        sViewIds.put(R.id.muzei_install_rela, 5);
        sViewIds.put(R.id.muzei_install_title, 6);
        sViewIds.put(R.id.muzei_install_desc, 7);
        sViewIds.put(R.id.muzei_source_rela, 8);
        sViewIds.put(R.id.muzei_source, 9);
        sViewIds.put(R.id.muzei_allow_r18_rela, 10);
        sViewIds.put(R.id.muzei_allow_r18, 11);
        sViewIds.put(R.id.muzei_refresh_rela, 12);
    }
}
