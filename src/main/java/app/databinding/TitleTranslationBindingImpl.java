package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.pixiv.pshaft.R;

public final class TitleTranslationBindingImpl extends TitleTranslationBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // horizontal_titles at 1 is looked up but never passed on. Only slots 2 and 3 reach the
    // superclass.
    sViewsWithIds.put(R.id.horizontal_titles, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.translated_text, 3);
  }

  /**
   * -1 marks all bits pending until the constructor's d0 sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public TitleTranslationBindingImpl(View root) {
    // Uses 4 slots: the root plus the three ids above.
    this(root, c1.i.f0(root, 4, null, sViewsWithIds));
  }

  private TitleTranslationBindingImpl(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[2], (TextView) bindings[3]);
      ((RelativeLayout) bindings[0]).setTag(null);
    // Lets the binding be found again from its root view.
    root.setTag(R.id.dataBinding, this);
    // Called last so the tagged, fully built binding is what gets marked dirty.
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
