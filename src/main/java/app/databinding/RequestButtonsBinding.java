/*
 * Concrete binding for two dialog buttons kept by DialogButtonsBaseBinding. It adds only a
 * dirty-flag word, guarded by this object's monitor, that d0 sets before calling i0, b0 tests and
 * Y clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ceui.pixiv.pshaft.R;

public final class RequestButtonsBinding extends DialogButtonsBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.request, 1);
    sViewsWithIds.put(R.id.create, 2);
  }

  /**
   * Starts at 0 because no constructor here calls d0, so b0 is false until something sets it.
   */
  public long mDirtyFlags;

  /**
   * Either button may be null. create is passed ahead of request, the reverse of their order in
   * the id table.
   */
  public RequestButtonsBinding(@Nullable c1.c_2 bindingComponent, @NonNull View root,
      @Nullable Button create, @Nullable Button request) {
    super(bindingComponent, root, create, request);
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
