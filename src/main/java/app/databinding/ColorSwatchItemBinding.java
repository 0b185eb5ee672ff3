/*
 * Binds the colour swatch item layout to AbstractSwatchBinding. It casts the ring, circle and
 * label from slots 1 to 3, tags the root with this binding, and uses the same lock-guarded flag
 * cycle of d0, b0 and Y.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class ColorSwatchItemBinding extends AbstractSwatchBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewIds;

    public ColorSwatchItemBinding(View root) {
        // 4 covers the root LinearLayout at slot 0 plus the three slots in sViewIds.
        this(root, c1.i.f0(root, 4, null, sViewIds));
    }

    // Takes the views found for the layout's ids, indexed by the numbers in sViewIds.
    private ColorSwatchItemBinding(View root, Object[] bindings) {
        super(null, root, (View) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[1]);
        // The flag is set only after super returns, because fields cannot be assigned before that.
        // The d0 call below then replaces the -1 with 1.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override // c1.i
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // c1.i
    public final boolean b0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // c1.i
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        i0();
    }

    @Override // c1.i
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Slots 1, 2 and 3 are read in the constructor as ring, circle and label, and reordered
        // there to the base's circle, label, ring order.
        sparseIntArray.put(R.id.swatch_ring, 1);
        sparseIntArray.put(R.id.swatch_circle, 2);
        sparseIntArray.put(R.id.swatch_label, 3);
    }
}
