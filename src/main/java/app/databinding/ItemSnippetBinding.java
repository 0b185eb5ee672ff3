/*
 * Binds a two-text row, an index and a snippet, from an inflated layout whose root must be a
 * LinearLayout, and passes both TextViews to TextPairBinding2. The public constructor asks f0 for
 * three slots, lets the private constructor cast them, tags the root with this binding and calls
 * d0, which sets mDirtyFlags to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class ItemSnippetBinding extends TextPairBinding2 {

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.index, 1);
        idIndexMap.put(R.id.snippet, 2);
    }

    /**
     * -1 sets every bit, so b0 reports dirty even before d0 replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    public ItemSnippetBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 3, null, idIndexMap));
        rootView.setTag(R.id.dataBinding, this);
        d0();
    }

    // bindings[0] is the root view; the other indexes come from idIndexMap.
    private ItemSnippetBinding(View rootView, Object[] bindings) {
        super(null, rootView, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) { return false; }
}
