/*
 * Binds a file-save screen rooted at a RelativeLayout: the public constructor maps eleven slots
 * through sViewsWithIds, and the private one casts seven of them into ListBaseBinding's
 * constructor, tags the root with this binding and calls d0. The dirty mask has a single bit: d0
 * sets it to 1, b0 reports whether it is set, and Y clears it. g0 handles no field id, so every
 * call returns false and leaves the mask unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.witstudio.widget.WitRoundButton;

public final class FileSaveBinding extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.now_name, 3);
        sViewsWithIds.put(R.id.file_name, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.submit_linear, 6);
        sViewsWithIds.put(R.id.has_p0, 7);
        sViewsWithIds.put(R.id.reset, 8);
        sViewsWithIds.put(R.id.show_now, 9);
        sViewsWithIds.put(R.id.save_now, 10);
    }

    public FileSaveBinding(View rootView) {
        this(rootView, c1.i.f0(rootView, 11, null, sViewsWithIds));
    }

    /**
     * Argument order differs from slot order: ListBaseBinding receives file_name (4), has_p0 (7)
     * and recyclerView (5), then reset (8), save_now (10) and show_now (9), so the three
     * WitRoundButtons are told apart only by this position.
     */
    private FileSaveBinding(View rootView, Object[] mapped) {
        // The toolbar in slot 1 is wrapped with ToolbarTitleBinding.bind only when present.
        // Otherwise null is passed, so users of this binding must allow a null toolbar.
        super(null, rootView, (TextView) mapped[4], (CheckBox) mapped[7], (RecyclerView) mapped[5],
                (WitRoundButton) mapped[8], (WitRoundButton) mapped[10], (WitRoundButton) mapped[9],
                mapped[1] != null ? ToolbarTitleBinding.bind((View) mapped[1]) : null);
        TextView nowName = (TextView) mapped[3];
        FrameLayout refreshLayout = (FrameLayout) mapped[2];
        LinearLayout submitLinear = (LinearLayout) mapped[6];
        mDirtyFlags = -1L;
        ((RelativeLayout) mapped[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) {
        return false;
    }
}
