/*
 * Binding for a layout with a colour chip, an excerpt, a note and a footer. The constructor
 * gathers the views into a five-slot array keyed by VIEWS_WITH_IDS and passes them to
 * SimpleTextBinding. It then tags the root with itself and marks the binding dirty. Y only clears
 * that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ceui.pixiv.pshaft.R;

public final class ColorChipBinding extends SimpleTextBinding {

  /**
   * Maps each view id to its slot in the bindings array, slots 1 to 4. Slot 0 is read separately
   * as a LinearLayout.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.color_chip, 1);
    VIEWS_WITH_IDS.put(R.id.excerpt, 2);
    VIEWS_WITH_IDS.put(R.id.note, 3);
    VIEWS_WITH_IDS.put(R.id.footer, 4);
  }

  public ColorChipBinding(View root) {
    this(root, c1.i.f0(root, 5, null, VIEWS_WITH_IDS));
  }
  private ColorChipBinding(View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so the footer in slot 4
    // is passed before the note in slot 3.
    super(null, root
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
  public final boolean g0(int variableId, Object variable)  {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
