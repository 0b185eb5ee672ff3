package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

/**
 * List binding with no bindable variables, so only the dirty flag triggers a rebind.
 */
public final class RecommendListBinding extends RecyclerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.list, 2);
  }

  /**
   * Starts at 0, so b0 stays false until d0 runs.
   */
  public long mDirtyFlags;

  public RecommendListBinding(c1.c_2 bindingComponent, View root, RecyclerView list) {
    super(bindingComponent, root, list);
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

  /**
   * Declines every variable id by returning false.
   */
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
