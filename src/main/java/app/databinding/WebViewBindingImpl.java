/*
 * Builds the binding for a web view screen with a toolbar. f0 returns a 6-slot array, and slots 4,
 * 3, 1, 2 and 5 go to ToolbarBinding in that order. The RelativeLayout at slot 0 gets a null tag,
 * and the root is tagged with this binding before d0 marks it. Dirty state is one long, -1 at
 * first, guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.pshaft.R;

public final class WebViewBindingImpl extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // ib_forward at 4 and ib_menu at 3 are both ImageButtons, so swapping their numbers still
        // casts cleanly but binds each button to the other's field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.ib_menu, 3);
        sViewsWithIds.put(R.id.ib_forward, 4);
        sViewsWithIds.put(R.id.web_view_parent, 5);
    }

    public WebViewBindingImpl(View root) {
        this(root, c1.i.f0(root, 6, null, sViewsWithIds));
    }

    private WebViewBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[5]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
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
