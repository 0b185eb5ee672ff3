/*
 * Keeps a single dirty bit for a layout with title, count and list views. d0 sets mDirtyFlags to
 * 0x1 and then calls i0, b0 reports whether any bit is set, and Y clears them all; g0 ignores
 * every change report.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class CountListBinding extends RecyclerTextBinding {
  /**
   * Maps the title, count and list view ids to slots 1, 2 and 3; slot 0 has no id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.count, 2);
    sViewsWithIds.put(R.id.list, 3);
  }

  public long mDirtyFlags;

  public CountListBinding(c1.c_2 bindingComponent, View root, TextView count,
      RecyclerView list, TextView title) {
    super(bindingComponent, root, count, list, title);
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
  public final boolean g0(int localFieldId, Object object) {
    return false;
  }

}
