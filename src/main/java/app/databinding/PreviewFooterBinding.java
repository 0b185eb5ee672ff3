/*
 * Binds a two-text footer layout. The public constructor gets a 3-slot array from c1.i.f0, and the
 * private one passes the two TextViews to SimpleTextBinding2, tags the root and calls d0. The
 * dirty-flag methods share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class PreviewFooterBinding extends SimpleTextBinding2 {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.preview, 1);
    VIEW_IDS.put(R.id.footer, 2);
  }

  public long mDirtyFlags = -1L;

  public PreviewFooterBinding(View root) {
    // 3 slots: the two mapped ids plus slot 0.
    this(root, c1.i.f0(root, 3, null, VIEW_IDS));
  }

  // receives the views found for the ids mapped above
  private PreviewFooterBinding(View root, Object[] bindings) {
    // Slot 2 (footer) is passed before slot 1 (preview) to match SimpleTextBinding2's parameter
    // order.
    super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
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
