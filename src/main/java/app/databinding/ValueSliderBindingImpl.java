package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class ValueSliderBindingImpl extends ValueSliderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.label_text, 1);
    sViewsWithIds.put(R.id.seek_bar, 2);
    sViewsWithIds.put(R.id.value_text, 3);
  }

  /**
   * -1 marks all bits pending until the constructor's d0 sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ValueSliderBindingImpl(View root) {
    // Uses 4 slots: the root plus the three ids above.
    this(root, c1.i.f0(root, 4, null, sViewsWithIds));
  }

  private ValueSliderBindingImpl(View root, Object[] bindings) {
    // Indices 1 to 3 must line up with label_text, seek_bar and value_text in sViewsWithIds.
    super(null, root, (TextView) bindings[1], (SeekBar) bindings[2], (TextView) bindings[3]);
      ((LinearLayout) bindings[0]).setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // Called last, after tagging, so the binding is complete when it is marked dirty.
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
