package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class TagRowBinding extends TagRowBaseBinding {
    // Index of each child view id within the mapped views array
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, so a rebind counts as pending from the start.
     */
    public long pendingFlags = -1;

    public TagRowBinding(View view) {
        // Four slots: the root at 0, fixed at 1, tag_title at 2 and delete_item at 3.
        this(view, c1.i.f0(view, 4, null, viewIdIndex));
    }

    private TagRowBinding(View view, Object[] views) {
        // views[3] (delete_item) becomes deleteButton and views[1] (fixed) becomes fixedIcon. This
        // follows the base parameter order, not slot order.
        super(null, view, (ImageView) views[3], (ImageView) views[1], (TextView) views[2]);
        ((LinearLayout) views[0]).setTag((Object) null);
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
        viewIdIndex.put(R.id.fixed, 1);
        viewIdIndex.put(R.id.tag_title, 2);
        viewIdIndex.put(R.id.delete_item, 3);
    }

    // This layout declares no variables
    @Override
    public final boolean g0(int id, Object obj) {
        return false;
    }
}
