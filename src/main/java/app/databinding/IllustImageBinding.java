package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ceui.pixiv.pshaft.R;

public final class IllustImageBinding extends TextItemBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.illust_image, 1);
  }

  /**
   * -1 marks all bits pending until the constructor's d0 sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public IllustImageBinding(View root) {
    // Uses 2 slots: the root plus illust_image.
    this(root, c1.i.f0(root, 2, null, sViewsWithIds));
  }

  private IllustImageBinding(View root, Object[] bindings) {
    // Passes no views. illust_image at index 1 is looked up but reaches no field.
    super(0, root, null);
      ((RelativeLayout) bindings[0]).setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // Called last, after the root is tagged.
    d0();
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
