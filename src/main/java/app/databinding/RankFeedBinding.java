/*
 * Turns a seven-slot view array into a binding for a layout with an app bar, toolbar, title, rank
 * selector, fragment container and loading bar. The private constructor casts the slots, clears
 * the slot 0 tag, stores itself on root and calls d0. One dirty bit, 0x1, is set by d0, tested by
 * b0 and cleared by Y; g0 never sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.TopInsetLinearLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class RankFeedBinding extends ProgressToolbarBinding {
  /**
   * Covers slots 1 to 6; slot 0, cast below to TopInsetLinearLayout, has no id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.rank_selector, 4);
    sViewsWithIds.put(R.id.feed_container, 5);
    sViewsWithIds.put(R.id.rank_loading, 6);
  }

  public long mDirtyFlags = -1L;

  public RankFeedBinding(View root) {
    this(root, f0(root, 7, null, sViewsWithIds));
  }

  private RankFeedBinding(View root, Object[] bindings) {
    // Slots 4 and 3 are both TextView, so swapping them compiles but binds title and selector the
    // other way round.
    super(null, root, (ProgressBar) bindings[6], (TextView) bindings[4], (Toolbar) bindings[2], (TextView) bindings[3]);
    // These views have no field of their own; the casts still check their types.
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    FragmentContainerView feedContainer = (FragmentContainerView) bindings[5];
    ((TopInsetLinearLayout) bindings[0]).setTag(null);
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
  public final void Y() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean g0(int localFieldId, Object object) {
    return false;
  }
}
