/*
 * Binds a rank list screen on top of a progress-and-label base, passing its ProgressBar and
 * TextView up unchanged. It holds no variables, so d0, b0 and Y only set, test and clear one flag
 * word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class RankListBinding extends ProgressLabelBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rank_selector, 1);
    sViewsWithIds.put(R.id.feed_container, 2);
    sViewsWithIds.put(R.id.rank_loading, 3);
  }

  /**
   * Starts at 0, unlike the inflating bindings that start at -1, so b0 stays false until d0 runs.
   */
  public long mDirtyFlags;

  public RankListBinding(c1.c_2 bindingComponent, View root, ProgressBar progressBar,
      TextView textView) {
    super(bindingComponent, root, progressBar, textView);
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void d0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    i0();
  }

  // Whether a rebind is still pending.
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
  public final boolean g0(int variableId, Object variable)  {
    return false;
  }

  // Clears the dirty flags; there is nothing else to bind.
  @Override
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
