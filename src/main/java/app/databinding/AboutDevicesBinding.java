/*
 * Builds the view binding for a screen from its root view. The public constructor gets a 20-slot
 * object array from c1.i.f0 with VIEW_IDS, and the private constructor casts those slots into
 * HtmlDetailBinding's constructor, tags the root with this binding and then calls d0. Y, b0 and d0
 * read or write mDirtyFlags only inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.pshaft.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class AboutDevicesBinding extends HtmlDetailBinding {
  /**
   * Maps each view id to its slot in the array that the private constructor reads. Slot 0 is not
   * listed; it is read as the RelativeLayout whose tag is cleared.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.toolbar_title, 2);
    VIEW_IDS.put(R.id.refreshLayout, 3);
    VIEW_IDS.put(R.id.description, 4);
    VIEW_IDS.put(R.id.main_page, 5);
    VIEW_IDS.put(R.id.twitter, 6);
    VIEW_IDS.put(R.id.pawoo, 7);
    VIEW_IDS.put(R.id.computer, 8);
    VIEW_IDS.put(R.id.monitor, 9);
    VIEW_IDS.put(R.id.app, 10);
    VIEW_IDS.put(R.id.scanner, 11);
    VIEW_IDS.put(R.id.draw_board, 12);
    VIEW_IDS.put(R.id.mouse, 13);
    VIEW_IDS.put(R.id.printer, 14);
    VIEW_IDS.put(R.id.table_objects, 15);
    VIEW_IDS.put(R.id.like_music, 16);
    VIEW_IDS.put(R.id.table, 17);
    VIEW_IDS.put(R.id.chair, 18);
    VIEW_IDS.put(R.id.other_text, 19);
  }

  /**
   * b0 reports pending work while this is nonzero. It starts at -1 with all bits set, and the
   * constructor's d0 call lowers it to 1.
   */
  public long mDirtyFlags = -1L;

  public AboutDevicesBinding(View root) {
    // 20 is one more than the largest mapped slot, 19, so every index in VIEW_IDS fits.
    this(root, c1.i.f0(root, 20, null, VIEW_IDS));
  }

  // receives the views found for the ids mapped above
  private AboutDevicesBinding(View root, Object[] bindings) {
    // Arguments follow HtmlDetailBinding's parameter order, not slot order: slot 10 (app) comes
    // first and slot 1 (toolbar) comes second to last. A view of another type in the layout fails
    // the cast with ClassCastException.
    super(null, root, (TextView) bindings[10], (TextView) bindings[18], (TextView) bindings[8],
        (HtmlTextView) bindings[4], (TextView) bindings[12], (TextView) bindings[16],
        (HtmlTextView) bindings[5], (TextView) bindings[9], (TextView) bindings[13],
        (TextView) bindings[19], (HtmlTextView) bindings[7], (TextView) bindings[14],
        (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[15],
        (Toolbar) bindings[1], (HtmlTextView) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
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
