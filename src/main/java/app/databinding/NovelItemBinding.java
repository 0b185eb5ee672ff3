/*
 * Binds a novel list item layout to typed views. The public constructor passes the root, a slot
 * count of 14 and a table that gives thirteen view ids slots 1 to 13 to c1.i.f0. The private
 * constructor casts each of slots 1 to 13 to the type its parent expects, tags the root with this
 * binding and calls d0. Y, b0 and d0 share one dirty-flag word under the instance lock, and g0
 * accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widget.SpoilerParticleView;
import ceui.pixiv.widgets.V3TagFlowView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NovelItemBinding extends NovelItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 and becomes 1 once the constructor calls d0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.trending_score, 2);
        sViewsWithIds.put(R.id.badge_ai, 3);
        sViewsWithIds.put(R.id.bookmark_count, 4);
        sViewsWithIds.put(R.id.how_many_word, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.like, 7);
        sViewsWithIds.put(R.id.series, 8);
        sViewsWithIds.put(R.id.user_head, 9);
        sViewsWithIds.put(R.id.author, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.novel_tag, 12);
        sViewsWithIds.put(R.id.spoiler_particles, 13);
    }

    public NovelItemBinding(View root) {
        this(root, c1.i.f0(root, 14, null, sViewsWithIds));
    }

    // Views are collected from the layout first, at the indices registered in sViewsWithIds.
    private NovelItemBinding(View root, Object[] bindings) {
        // Every slot from 1 to 13 is passed on, in the parent's parameter order rather than slot
        // order, e.g. slot 10 first and slot 9 last.
        super(null, root, (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[1], (TextView) bindings[11], (TextView) bindings[5], (ImageButton) bindings[7],
                (V3TagFlowView) bindings[12], (TextView) bindings[8], (SpoilerParticleView) bindings[13],
                (TextView) bindings[6], (TextView) bindings[2], (CircleImageView) bindings[9]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }
}
