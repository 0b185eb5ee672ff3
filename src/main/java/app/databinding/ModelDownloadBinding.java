/*
 * Binds a model download screen by collecting eighteen views into a slot array through viewIds and
 * passing texts, buttons, the progress frame, ring and labels to AbstractProgressDetailBinding.
 * Slot 1 is not passed as a view but wrapped with ToolbarTitleBinding.bind, or replaced by null
 * when empty. After the parent is built the root is tagged and d0 runs. The flag methods set
 * mDirtyFlags to 1, test it for nonzero and clear it, and g0 rejects every variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.pshaft.R;

public final class ModelDownloadBinding extends AbstractProgressDetailBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, until the constructor's d0 call replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the casts in the private constructor, e.g. btn_import at 17
        // becomes the first argument passed to the parent.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.refreshLayout, 2);
        viewIds.put(R.id.hero_icon, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.subtitle, 5);
        viewIds.put(R.id.model_card, 6);
        viewIds.put(R.id.model_name, 7);
        viewIds.put(R.id.model_size_badge, 8);
        viewIds.put(R.id.model_desc, 9);
        viewIds.put(R.id.progress_area, 10);
        viewIds.put(R.id.progress_ring, 11);
        viewIds.put(R.id.progress_percent, 12);
        viewIds.put(R.id.progress_size_text, 13);
        viewIds.put(R.id.status_text, 14);
        viewIds.put(R.id.btn_primary, 15);
        viewIds.put(R.id.btn_secondary, 16);
        viewIds.put(R.id.btn_import, 17);
    }

    public ModelDownloadBinding(View root) {
        // The 18 covers slots 0 through 17; null is passed where IllustPreviewBinding passes its
        // includes table.
        this(root, c1.i.f0(root, 18, null, viewIds));
    }

    private ModelDownloadBinding(View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: 17, 15, 16, 9, 7, 8, 10,
        // 12, 11, 13, 14, 5, 4, then the toolbar built from slot 1.
        super(null, root, (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (FrameLayout) bindings[10], (TextView) bindings[12], (SeamlessCircularProgressIndicator) bindings[11], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[4], bindings[1] != null ? ToolbarTitleBinding.bind((View) bindings[1]) : null);
        ImageView heroIcon = (ImageView) bindings[3];
        LinearLayout modelCard = (LinearLayout) bindings[6];
        FrameLayout refreshLayout = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root under R.id.dataBinding before the first d0 call.
        root.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void Y() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
