/*
 * Binds the about screen's layout to FormBindingBase. The public constructor gets a slot array
 * from f0, and the private one casts slots 1 to 21 to view types, passes them up and tags the root
 * with this binding. A lock-guarded flag word then runs a fixed cycle: d0 sets it to 1 and calls
 * i0, b0 reports it, and Y clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.pshaft.R;

public final class AboutBinding extends FormBindingBase {
    /**
     * Maps each layout view id to its slot in the bindings array. The static block fills slots 1
     * to 23, and slot 0 is read as the root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * A nonzero value means a refresh is pending. It starts at -1, so b0 already returns true
     * before d0 sets it to 1, and only Y brings it back to 0.
     */
    public long mDirtyFlags = -1;

    public AboutBinding(View view) {
        // 24 covers slot 0, which is cast below to the root LinearLayout, plus the 23 slots
        // numbered in sViewIds.
        this(view, c1.i.f0(view, 24, null, sViewIds));
    }

    // Takes the views found for the layout's ids, indexed by the numbers in sViewIds.
    private AboutBinding(View view, Object[] bindings) {
        // Each cast must match the real view type at that slot, or construction throws
        // ClassCastException. The argument order is the one FormBindingBase's constructor takes,
        // not slot order.
        super(null, view, (TextView) bindings[7], (TextView) bindings[5], (RelativeLayout) bindings[9], (RelativeLayout) bindings[12], (FrameLayout) bindings[21], (LinearLayout) bindings[8], (RelativeLayout) bindings[16], (RelativeLayout) bindings[15], (RelativeLayout) bindings[14], (LinearLayout) bindings[4], (RelativeLayout) bindings[19], (RelativeLayout) bindings[17], (RelativeLayout) bindings[18], (RelativeLayout) bindings[20], (RelativeLayout) bindings[13], (Toolbar) bindings[1], (TextView) bindings[10], (RelativeLayout) bindings[11]);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // d0 is called last, so i0, which d0 calls, runs only after every field has been assigned.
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
        // These slot numbers must agree with the indexes cast in the private constructor; for
        // example, R.id.toolbar at 1 becomes the Toolbar argument read from bindings[1].
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.toolbar_title, 2);
        sViewIds.put(R.id.refreshLayout, 3);
        sViewIds.put(R.id.parent_linear, 4);
        sViewIds.put(R.id.application_id, 5);
        sViewIds.put(R.id.version_rela, 6);
        sViewIds.put(R.id.app_version, 7);
        sViewIds.put(R.id.github_update_section, 8);
        sViewIds.put(R.id.check_update, 9);
        sViewIds.put(R.id.update_status, 10);
        sViewIds.put(R.id.version_history, 11);
        sViewIds.put(R.id.faq, 12);
        sViewIds.put(R.id.rate_this_app, 13);
        sViewIds.put(R.id.go_weibo, 14);
        sViewIds.put(R.id.go_telegram, 15);
        sViewIds.put(R.id.go_qq, 16);
        sViewIds.put(R.id.pixiv_problem, 17);
        sViewIds.put(R.id.pixiv_use_detail, 18);
        sViewIds.put(R.id.pixiv_privacy, 19);
        sViewIds.put(R.id.project_website, 20);
        sViewIds.put(R.id.github_icon_wrap, 21);
        sViewIds.put(R.id.github_image, 22);
        sViewIds.put(R.id.github_text, 23);
    }
}
