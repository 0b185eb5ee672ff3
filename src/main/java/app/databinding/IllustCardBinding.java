/*
 * Binding for a card with a thumbnail, five badge texts, title and author texts, and a pickup row
 * with an avatar and text. The eleven ids in VIEWS_WITH_IDS fill slots 1 to 11 of a twelve-slot
 * array, and slot 0 is the CardView. The constructor hands the views to BaseCardBinding, tags the
 * root and sets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ceui.pixiv.pshaft.R;

public final class IllustCardBinding extends BaseCardBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.thumb_image, 1);
    VIEWS_WITH_IDS.put(R.id.badge_r18, 2);
    VIEWS_WITH_IDS.put(R.id.badge_ai, 3);
    VIEWS_WITH_IDS.put(R.id.badge_original, 4);
    VIEWS_WITH_IDS.put(R.id.badge_page, 5);
    VIEWS_WITH_IDS.put(R.id.title_text, 6);
    VIEWS_WITH_IDS.put(R.id.author_text, 7);
    VIEWS_WITH_IDS.put(R.id.pickup_row, 8);
    VIEWS_WITH_IDS.put(R.id.pickup_avatar, 9);
    VIEWS_WITH_IDS.put(R.id.pickup_text, 10);
    VIEWS_WITH_IDS.put(R.id.badge_type, 11);
  }

  public IllustCardBinding(View root) {
    this(root, c1.i.f0(root, 12, null, VIEWS_WITH_IDS));
  }
  /**
   * The superclass receives the views in its own order, starting with the author text from slot 7.
   * Adding an id means updating both the map and this argument list.
   */
  private IllustCardBinding(View root, Object[] bindings) {
    super(null, root
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (ceui.lisa.view.DynamicHeightImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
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
