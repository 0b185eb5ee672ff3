/*
 * Binds a novel card layout holding a cover, title, series, date, tags, word count, bookmark
 * count, author avatar and name, and a mark image. The public constructor passes a twelve-slot
 * count and sViewsWithIds to c1.i.f0. The private constructor casts the resulting slots into
 * UserCardBindingBase, clears the plain tag on slot 0, tags the root with this binding and calls
 * d0 to set the flag. Y, b0 and d0 share dirtyFlags under a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

public final class NovelCellBinding extends UserCardBindingBase {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.top_rela, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.series, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.novel_tag, 6);
        sViewsWithIds.put(R.id.how_many_word, 7);
        sViewsWithIds.put(R.id.bookmark_count, 8);
        sViewsWithIds.put(R.id.user_head, 9);
        sViewsWithIds.put(R.id.author, 10);
        sViewsWithIds.put(R.id.mark, 11);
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
            dirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int variableId, Object variable) {
        return false;
    }

    public NovelCellBinding(View root) {
        // Count 12 covers slot 0 plus indices 1 to 11.
        this(root, c1.i.f0(root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by their ids.
    private NovelCellBinding(View root, Object[] bindings) {
        // Arguments run in alphabetical order of the id names (author, bookmark_count, cover,
        // date, and so on), which is why the slot indices appear shuffled. Each cast must match
        // the layout's view type or it throws ClassCastException.
        super(null, root, (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            );
        RelativeLayout topRela = (RelativeLayout) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        // Stored under the R.id.dataBinding key, so it does not replace the plain tag cleared on
        // slot 0.
        root.setTag(R.id.dataBinding, this);
        d0();
    }
}
