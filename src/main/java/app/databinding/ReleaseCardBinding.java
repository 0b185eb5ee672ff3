package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class ReleaseCardBinding extends InfoRowsBinding {
    // Index of each child view id within the mapped views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, so b0 already reports a pending rebind before d0 has run.
     */
    public long pendingFlags = -1;

    public ReleaseCardBinding(View view) {
        // Asks for 13 slots: the root is slot 0 and the ids below fill 1 to 12. The count is
        // always one more than the highest index.
        this(view, c1.i.f0(view, 13, null, viewIdIndex));
    }

    private ReleaseCardBinding(View view, Object[] views) {
        // Slots are taken by index, not in slot order. Each cast must match the view type behind
        // that id, or construction throws ClassCastException.
        super(null, view, (TextView) views[12], (LinearLayout) views[11], (View) views[2], (TextView) views[6], (TextView) views[7], (View) views[3], (View) views[1], (TextView) views[10], (LinearLayout) views[4], (TextView) views[8], (TextView) views[9], (TextView) views[5]);
        ((LinearLayout) views[0]).setTag((Object) null);
        // Tagging the root lets this binding be found again from the view.
        view.setTag(R.id.dataBinding, this);
        // Marks the new binding dirty so its first rebind is requested as soon as construction
        // ends.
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
        viewIdIndex.put(R.id.line_top, 1);
        viewIdIndex.put(R.id.dot, 2);
        viewIdIndex.put(R.id.line_bottom, 3);
        viewIdIndex.put(R.id.release_card, 4);
        viewIdIndex.put(R.id.version_badge, 5);
        viewIdIndex.put(R.id.label_current, 6);
        viewIdIndex.put(R.id.label_latest, 7);
        viewIdIndex.put(R.id.release_date, 8);
        viewIdIndex.put(R.id.release_title, 9);
        viewIdIndex.put(R.id.release_body, 10);
        viewIdIndex.put(R.id.asset_row, 11);
        viewIdIndex.put(R.id.asset_info, 12);
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
