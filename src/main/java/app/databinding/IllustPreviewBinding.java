/*
 * Binds an illustration preview layout whose views are collected into a twelve-slot array: the
 * root at 0, an included item_progress binding at 1 and the ids listed in viewIds at 2 through 11.
 * The constructor passes five of those views to AbstractIllustCardBinding, links the included
 * ProgressRingBinding back to this binding, tags the root and calls d0. A long mDirtyFlags,
 * guarded by this object's monitor, holds the pending bits. d0, Y and j0 also call into
 * progressRing, and b0 consults it only when this binding has no bits of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.lisa.view.DynamicHeightImageView;
import ceui.pixiv.pshaft.R;

public final class IllustPreviewBinding extends AbstractIllustCardBinding {
    public static final q3.r_2 includes = new q3.r_2(12);
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, with every bit set, until the constructor's d0 call replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // The slot 1 given here is the one the private constructor casts to ProgressRingBinding,
        // so this entry and that cast must change together.
        includes.x(0, new String[]{"item_progress"}, new int[]{1}, new int[]{R.layout.item_progress});
        // Each id's number is its slot in the bindings array and must match the cast in the
        // private constructor, e.g. R.id.reload at 5 is read as a Button.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.illust, 2);
        viewIds.put(R.id.illust_hd, 3);
        viewIds.put(R.id.page_divider, 4);
        viewIds.put(R.id.reload, 5);
        viewIds.put(R.id.expand_overlay, 6);
        viewIds.put(R.id.expand_pill, 7);
        viewIds.put(R.id.expand_chevron, 8);
        viewIds.put(R.id.expand_label, 9);
        viewIds.put(R.id.comic_reader_pill, 10);
        viewIds.put(R.id.comic_reader_pill_label, 11);
    }

    public IllustPreviewBinding(View root) {
        // The 12 covers slots 0 through 11: the root, the include and the ten ids in viewIds.
        this(root, c1.i.f0(root, 12, includes, viewIds));
    }

    private IllustPreviewBinding(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: illust 2, illust_hd 3,
        // page_divider 4, the include at 1, then reload 5; null is passed in place of a component.
        super(null, root, (DynamicHeightImageView) bindings[2], (DynamicHeightImageView) bindings[3], (View) bindings[4], (ProgressRingBinding) bindings[1], (Button) bindings[5]);
        LinearLayout comicReaderPill = (LinearLayout) bindings[10];
        TextView comicReaderPillLabel = (TextView) bindings[11];
        ImageView expandChevron = (ImageView) bindings[8];
        TextView expandLabel = (TextView) bindings[9];
        FrameLayout expandOverlay = (FrameLayout) bindings[6];
        LinearLayout expandPill = (LinearLayout) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        // link the included progress binding back to this one
        c1.i included = this.progressRing;
        // progressRing is null when slot 1 was left empty, so the back link is set only when the
        // include exists.
        if (included != null) {
            included.i_2 = this;
        }
        // Stores this binding on the root view under the R.id.dataBinding key before the first d0
        // call.
        root.setTag(R.id.dataBinding, this);
        // Runs last because d0 calls progressRing.d0, which needs progressRing already assigned by
        // the parent constructor.
        d0();
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Overwrites instead of ORing, so bit 1 from g0 is dropped and the -1 start value
            // becomes just 2.
            this.mDirtyFlags = 2L;
        }
        // Called outside the lock, after this binding's own bits are set and before i0 runs for
        // this binding.
        this.progressRing.d0();
        i0();
    }

    @Override
    public final boolean b0() {
        // Any bit here returns true at once; only when the flags are 0 does the result come from
        // progressRing.b0, e.g. flags 0 here with progressRing.b0 true still yields true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressRing.b0()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        ProgressRingBinding progress = (ProgressRingBinding) variable;
        // Only variable id 0 is accepted: it ORs bit 1 into the flags and returns true, while any
        // other id returns false and leaves the flags untouched.
        switch (variableId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void Y() {
        synchronized (this) {
            // Clears this binding's bits first, then calls Z, not Y, on progressRing.
            this.mDirtyFlags = 0L;
        }
        this.progressRing.Z();
    }

    @Override
    public final void j0(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Applies the owner to this binding through the parent first, then passes the same owner
        // to the included progressRing.
        super.j0(lifecycleOwner);
        this.progressRing.j0(lifecycleOwner);
    }
}
