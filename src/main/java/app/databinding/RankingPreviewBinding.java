/*
 * Binds a ranking preview from a RecyclerView, a TextView and a RelativeLayout supplied by the
 * caller. It forwards them unchanged to its superclass and tracks one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RankingPreviewBinding extends RecyclerBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ceui.pixiv.pshaft.R.id.ranking_s, 1);
        viewIds.put(ceui.pixiv.pshaft.R.id.see_more, 2);
        viewIds.put(ceui.pixiv.pshaft.R.id.ranking, 3);
        viewIds.put(ceui.pixiv.pshaft.R.id.image_recmd, 4);
    }

    /**
     * Unlike the bindings that start at -1, this starts at 0, and the constructor does not call
     * d0, so b0 reports false until d0 runs.
     */
    public long dirtyFlags;

    public RankingPreviewBinding(final c1.c_2 bindingComponent, final View root,
            final RecyclerView ranking,
            final TextView rankingS,
            final RelativeLayout seeMore) {
        super(bindingComponent, root, ranking,rankingS,seeMore);
    }
    @Override
    public final void d0() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void Y() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * Ignores every field id and reports that nothing changed.
     */
    @Override
    public final boolean g0(final int fieldId, final Object object) {
        return false;
    }

}
