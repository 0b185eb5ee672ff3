/*
 * Binding for a card layout with a title, a description and an extra description, built straight
 * from a root view. One flag word tracks pending work: d0 sets it, b0 tests it and Y clears it,
 * each under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c1.i;

import ceui.pixiv.pshaft.R;

public final class DescriptionCardBinding extends TripleTextBindingBase {
    /**
     * Starts at -1 with all bits set, so b0 is already true before the constructor's d0 call
     * replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.description, 2);
        viewIds.put(R.id.extra_description, 3);
    }

    public DescriptionCardBinding(View view) {
        // Asks for four slots. Slots 1 to 3 are filled according to viewIds, and slot 0 is the one
        // cast to CardView below.
        this(view, i.f0(view, 4, null, viewIds));
    }

    // Receives the views looked up from the layout, indexed by their tag.
    private DescriptionCardBinding(View view, Object[] children) {
        // viewIds puts title at slot 1, description at 2 and extra_description at 3. The base
        // class therefore receives them in the order description, extra description, title.
        super(null, view, (TextView) children[2], (TextView) children[3], (TextView) children[1]);
        ((CardView) children[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // fetched from the view by that key.
        view.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final boolean g0(int localFieldId, Object obj) {
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        i0();
    }
}
