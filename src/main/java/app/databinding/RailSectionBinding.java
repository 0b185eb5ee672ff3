/*
 * Binds a rail section made of a label, a see-all text and a RecyclerView. The public constructor
 * gets a 4-slot array from c1.i.f0. The private one casts the slots into RecyclerTextBinding2,
 * tags the root and calls d0, which sets mDirtyFlags to 1 under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

public final class RailSectionBinding extends RecyclerTextBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.rail_label, 1);
    VIEW_IDS.put(R.id.rail_see_all, 2);
    VIEW_IDS.put(R.id.rail_rv, 3);
  }

  public long mDirtyFlags = -1L;

  public RailSectionBinding(View root) {
    // 4 slots: the three mapped ids at 1 to 3 plus slot 0, the LinearLayout.
    this(root, c1.i.f0(root, 4, null, VIEW_IDS));
  }

  // receives the views found for the ids mapped above
  private RailSectionBinding(View root, Object[] bindings) {
    // The order is label (1), list (3), then see-all (2), which is not the slot order.
    super(null, root, (TextView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.d0();
  }

  @Override
  public final void Y() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public final boolean g0(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void d0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    i0();
  }
}
