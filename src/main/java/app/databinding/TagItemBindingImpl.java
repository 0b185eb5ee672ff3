package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ceui.pixiv.pshaft.R;

/**
 * Builds a tag entry from a CardView root and two child ids.
 */
public final class TagItemBindingImpl extends TagItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tag_image, 1);
    sViewsWithIds.put(R.id.tag_name, 2);
  }

  /**
   * -1 marks all bits pending until the constructor's d0 sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public TagItemBindingImpl(View root) {
    // Uses 3 slots: the CardView root plus tag_image and tag_name.
    this(root, c1.i.f0(root, 3, null, sViewsWithIds));
  }

  private TagItemBindingImpl(View root, Object[] bindings) {
    // Index 1 must stay the ImageView and index 2 the TextView, otherwise the cast fails.
    super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
      ((CardView) bindings[0]).setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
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
