/*
 * Binds a layout of an icon, a title and a subtitle. The public constructor passes the root, a
 * slot count and sViewsWithIds to c1.i.f0. The private constructor casts the resulting slots into
 * the base class and tags the root with this binding. One long dirtyFlags, read and written under
 * a lock on this instance, tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class IconTitleBinding extends ThreeTextBindingBase {

    /**
     * Starts at -1, which is nonzero, so b0 reports pending work until Y clears it.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.format_title, 2);
        sViewsWithIds.put(R.id.format_subtitle, 3);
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
            // The flag is set before i0 runs, so b0 returns true from this point until the next Y.
            dirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    public IconTitleBinding(View root) {
        // The count of 4 covers slot 0 plus the three indices in sViewsWithIds; it must stay one
        // above the highest index the private constructor reads.
        this(root, c1.i.f0(root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by their ids.
    private IconTitleBinding(View root, Object[] bindings) {
        // Views reach the base in alphabetical order of their id names (format_subtitle,
        // format_title, icon), not in slot order.
        super(null, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }
}
