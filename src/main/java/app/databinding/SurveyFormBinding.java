/*
 * Binds a form of twelve EditText fields with a ProgressBar and a submit Button under a toolbar.
 * The constructor collects 18 slots and passes sixteen values to EditFormBinding, wrapping the
 * toolbar slot with ToolbarTitleBinding.bind. It then clears the root RelativeLayout's tag,
 * registers itself on the root and calls d0. g0 never marks it dirty, so only d0 sets its single
 * flag bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ceui.pixiv.pshaft.R;

public final class SurveyFormBinding extends app.databinding.EditFormBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.parent_linear, 3);
        sViewsWithIds.put(R.id.computer, 4);
        sViewsWithIds.put(R.id.monitor, 5);
        sViewsWithIds.put(R.id.app, 6);
        sViewsWithIds.put(R.id.scanner, 7);
        sViewsWithIds.put(R.id.draw_board, 8);
        sViewsWithIds.put(R.id.mouse, 9);
        sViewsWithIds.put(R.id.printer, 10);
        sViewsWithIds.put(R.id.table_objects, 11);
        sViewsWithIds.put(R.id.like_music, 12);
        sViewsWithIds.put(R.id.table, 13);
        sViewsWithIds.put(R.id.chair, 14);
        sViewsWithIds.put(R.id.other_text, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.submit, 17);
    }

    public SurveyFormBinding(View view) {
        // 18 is the root at slot 0 plus ids 1 to 17.
        this(view, c1.i.f0(view, 18, null, sViewsWithIds));
    }

    private SurveyFormBinding(View view, Object[] bindings) {
        // EditText slots are passed in the order 6, 14, 4, 8, 12, 5, 9, 15, then 10, 7, 13, 11,
        // interleaved with other types. Because twelve share EditText, a swapped index compiles
        // and binds the wrong field. A null toolbar slot yields a null argument rather than a call
        // to bind.
        super(null, view, (EditText) bindings[6],
                (EditText) bindings[14],
                (EditText) bindings[4],
                (EditText) bindings[8],
                (EditText) bindings[12],
                (EditText) bindings[5],
                (EditText) bindings[9],
                (EditText) bindings[15],
                (LinearLayout) bindings[3],
                (EditText) bindings[10],
                (ProgressBar) bindings[16],
                (EditText) bindings[7],
                (Button) bindings[17],
                (EditText) bindings[13],
                (EditText) bindings[11],
                bindings[1] != null ? ToolbarTitleBinding.bind((View) bindings[1]) : null);
        // the refresh layout is type-checked but not handed to the base binding
        FrameLayout refreshLayout = (FrameLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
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
