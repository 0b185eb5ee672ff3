/*
 * Binding for an item with a dynamic-height image and two title texts, whose ids occupy slots 1 to
 * 3 of a four-slot array; slot 0 is the RelativeLayout. The dirty flag is set at construction and
 * cleared by Y, which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ceui.pixiv.pshaft.R;

public final class IllustTitleBinding extends DynamicImageItemBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.illust_image, 1);
    VIEWS_WITH_IDS.put(R.id.chinese_title, 2);
    VIEWS_WITH_IDS.put(R.id.title, 3);
  }

  public IllustTitleBinding(View root) {
    this(root, c1.i.f0(root, 4, null, VIEWS_WITH_IDS));
  }
  private IllustTitleBinding(View root, Object[] bindings) {
    super(null, root
        , (android.widget.TextView) bindings[2]
        , (ceui.lisa.view.DynamicHeightImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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

  /**
   * g0 accepts no variable: it returns false for every id and stores nothing.
   */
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
