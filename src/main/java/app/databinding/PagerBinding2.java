package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ceui.lisa.view.FixedViewPager;
import ceui.pixiv.pshaft.R;

/**
 * Binding for a RelativeLayout root that wraps one FixedViewPager.
 */
public final class PagerBinding2 extends FixedPagerBinding {
    // Index of each child view id within the mapped views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, so a rebind counts as pending from the start.
     */
    public long pendingFlags = -1;

    public PagerBinding2(View view) {
        // Two slots: the root at 0 and viewPager at 1.
        this(view, c1.i.f0(view, 2, null, viewIdIndex));
    }

    private PagerBinding2(View view, Object[] views) {
        super(null, view, (FixedViewPager) views[1]);
        ((RelativeLayout) views[0]).setTag((Object) null);
        // Tagging the root lets this binding be found again from the view.
        view.setTag(R.id.dataBinding, this);
        // Requests the first rebind right after construction.
        d0();
    }

    // Nothing is bound here; running the bindings only clears the flags
    @Override
    public final void Y() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    // Whether a rebind is still pending
    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    // Marks the binding dirty and requests a rebind
    @Override
    public final void d0() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        i0();
    }

    static {
        viewIdIndex.put(R.id.viewPager, 1);
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
