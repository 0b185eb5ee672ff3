/*
 * Binds a series list item. It passes the root, a 4-slot count and the id table to c1.i.f0, then
 * hands the image entry and two text entries to ImageTextBaseBinding. The root is tagged with this
 * binding before d0 runs, and the dirty-flag word, which starts with all bits set, is guarded by
 * this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ceui.pixiv.pshaft.R;

public final class SeriesItemBinding extends ImageTextBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.series_title, 2);
    sViewsWithIds.put(R.id.series_size, 3);
  }

  public long mDirtyFlags = -1L;

  public SeriesItemBinding(@NonNull View root) {
    this(null, root);
  }

  private SeriesItemBinding(@Nullable c1.c_2 bindingComponent, @NonNull View root) {
    // Four slots cover slot 0, cast to RelativeLayout below, plus the three ids numbered 1 to 3 in
    // the table.
    this(bindingComponent, root, c1.i.f0(root, 4, null, sViewsWithIds));
  }
  private SeriesItemBinding(@Nullable c1.c_2 bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Slot 3 (series_size) goes before slot 2 (series_title), following the base constructor's
    // order rather than the table's.
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    d0();
  }

  @Override
  public final void d0() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean g0(int variableId, @Nullable Object variable) {
    return false;
  }
}
