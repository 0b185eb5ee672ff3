/*
 * Binds a detail panel of stat counters, a header row with an arrow, and a FlexboxLayout of chip
 * TextViews. The constructor collects 17 slots and passes sixteen of them to
 * NovelDetailBindingBase in an order unrelated to their ids. It then clears the root
 * LinearLayout's tag, registers itself on the root under R.id.dataBinding and calls d0. Dirty
 * tracking is a single bit: d0 sets it, b0 reads it and Y clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.ui.detail.GradientTextView;

import com.google.android.flexbox.FlexboxLayout;

public final class NovelDetailBinding extends app.databinding.NovelDetailBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.stat_views, 1);
        sViewsWithIds.put(R.id.stat_bookmark_wrap, 2);
        sViewsWithIds.put(R.id.stat_bookmarks, 3);
        sViewsWithIds.put(R.id.detail_header, 4);
        sViewsWithIds.put(R.id.detail_arrow, 5);
        sViewsWithIds.put(R.id.info_chips, 6);
        sViewsWithIds.put(R.id.chip_novel_id, 7);
        sViewsWithIds.put(R.id.chip_text_length, 8);
        sViewsWithIds.put(R.id.chip_total_view, 9);
        sViewsWithIds.put(R.id.chip_total_bookmarks, 10);
        sViewsWithIds.put(R.id.chip_create_date, 11);
        sViewsWithIds.put(R.id.chip_author, 12);
        sViewsWithIds.put(R.id.chip_author_id, 13);
        sViewsWithIds.put(R.id.chip_novel_link, 14);
        sViewsWithIds.put(R.id.chip_open_novel_link, 15);
        sViewsWithIds.put(R.id.chip_user_link, 16);
    }

    public NovelDetailBinding(View view) {
        // 17 is slot 0 for the root plus the sixteen indices 1 to 16 put in sViewsWithIds.
        this(view, c1.i.f0(view, 17, null, sViewsWithIds));
    }

    private NovelDetailBinding(View view, Object[] bindings) {
        // The chip TextViews come first, in slots 12, 13, 11, 7, 14, 15, 8, 10, 9 and 16. They are
        // followed by the arrow, the header, the chip container and the bookmark wrapper, then the
        // two GradientTextView stats from slots 3 and 1. Most arguments are TextView, so a wrong
        // index still compiles.
        super(null, view, (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (TextView) bindings[5],
                (LinearLayout) bindings[4],
                (FlexboxLayout) bindings[6],
                (LinearLayout) bindings[2],
                (GradientTextView) bindings[3],
                (GradientTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        i0();
    }

    @Override
    public final boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void Y() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g0(int fieldId, Object object) {
        return false;
    }

}
