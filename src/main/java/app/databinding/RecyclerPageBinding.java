/*
 * Binding for a page with a toolbar and title, a swipe-refresh layout, a list container and a
 * RecyclerView. Five ids fill slots 1 to 5 of a six-slot array, and slot 0 is a RelativeLayout.
 * The views go to RecyclerRefreshBinding, and Y only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ceui.pixiv.pshaft.R;

public final class RecyclerPageBinding extends RecyclerRefreshBinding  {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.toolbar, 1);
    VIEWS_WITH_IDS.put(R.id.toolbar_title, 2);
    VIEWS_WITH_IDS.put(R.id.refreshLayout, 3);
    VIEWS_WITH_IDS.put(R.id.listContainer, 4);
    VIEWS_WITH_IDS.put(R.id.recyclerView, 5);
  }

  public RecyclerPageBinding(View root) {
    this(root, c1.i.f0(root, 6, null, VIEWS_WITH_IDS));
  }
  private RecyclerPageBinding(View root, Object[] bindings) {
    // The argument order follows the superclass: list container (slot 4), RecyclerView (5),
    // refresh layout (3), toolbar (1), title (2).
    super(null, root
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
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

  /**
   * b0 reports pending work while any dirty bit is set, so it stays true from construction until Y
   * runs.
   */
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
