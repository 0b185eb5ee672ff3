package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.TopInsetLinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class RankingBinding extends TabbedToolbarBinding2 {
    // Index of each child view id within the mapped views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, so a rebind counts as pending from the start.
     */
    public long pendingFlags = -1;

    public RankingBinding(View view) {
        // Asks for 8 slots: the root is slot 0, and app_bar through rank_loading fill 1 to 7.
        this(view, c1.i.f0(view, 8, null, viewIdIndex));
    }

    private RankingBinding(View view, Object[] views) {
        // Slots are passed out of order: rank_loading (7) goes first and view_pager (6) last.
        super(null, view, (ProgressBar) views[7], (TextView) views[4], (TabLayout) views[5], (Toolbar) views[2], (TextView) views[3], (ViewPager) views[6]);
        // The cast requires app_bar to be an AppBarLayout, or construction throws
        // ClassCastException.
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        ((TopInsetLinearLayout) views[0]).setTag((Object) null);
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
        viewIdIndex.put(R.id.app_bar, 1);
        viewIdIndex.put(R.id.toolbar, 2);
        viewIdIndex.put(R.id.toolbar_title, 3);
        viewIdIndex.put(R.id.rank_selector, 4);
        viewIdIndex.put(R.id.tab_layout, 5);
        viewIdIndex.put(R.id.view_pager, 6);
        viewIdIndex.put(R.id.rank_loading, 7);
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
