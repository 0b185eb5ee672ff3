/*
 * Builds the preview binding from an inflated root. It takes a slot array from c1.i.f0, casts the
 * slots into the parent's typed fields, tags the root and then calls d0. Later passes use the same
 * d0, b0 and Y methods as the other bindings here, and there are no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.ui.translate.SelectionBoxView;
import ceui.pixiv.widgets.ProgressTextButton;

import com.github.drarilio.zoomimage.SketchZoomImageView;

public final class DownloadPreviewBindingImpl extends DownloadPreviewBinding {
  /**
   * Nine ids map to slots 2 through 10. No entry names slot 0, which holds the root
   * RelativeLayout, or slot 1, which holds the included layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.empty_frame, 3);
    sViewsWithIds.put(R.id.empty_action_button, 4);
    sViewsWithIds.put(R.id.empty_title, 5);
    sViewsWithIds.put(R.id.progress_circular, 6);
    sViewsWithIds.put(R.id.download_button, 7);
    sViewsWithIds.put(R.id.manual_selection_overlay, 8);
    sViewsWithIds.put(R.id.selection_box_view, 9);
    sViewsWithIds.put(R.id.manual_selection_cancel, 10);
  }

  /**
   * Starts at -1, with all bits set, so b0 reports pending even before the constructor reaches d0,
   * which narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public DownloadPreviewBindingImpl(View root) {
    // 11 is one past the highest mapped slot, 10, so the array covers slots 0 through 10.
    this(root, c1.i.f0(root, 11, null, sViewsWithIds));
  }

  private DownloadPreviewBindingImpl(View root, Object[] bindings) {
    // Each slot is cast to the type the parent expects, in the parent's parameter order rather
    // than slot order. For example, slot 7, mapped from download_button, comes first.
    super(null, root, (ProgressTextButton) bindings[7], (Button) bindings[4],
        (LinearLayout) bindings[3], (SketchZoomImageView) bindings[2],
        (TextView) bindings[10], (FrameLayout) bindings[8],
        (SeamlessCircularProgressIndicator) bindings[6], (SelectionBoxView) bindings[9]);
    // Slot 1 holds an included layout that is bound on its own.
    Object included = bindings[1];
    if (included != null) {
      IncludedLayoutBinding.bind((View) included);
    }
      ((RelativeLayout) bindings[0]).setTag(null);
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
