/*
 * Concrete binding over the tab layout, toolbar, title and view pager kept by ViewPagerTabBinding.
 * It adds only a dirty-flag word, read and written inside blocks synchronized on this object. d0
 * sets the word to 1 and then calls i0, b0 reports whether it is non-zero, Y clears it, and g0
 * turns down every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import ceui.pixiv.pshaft.R;

import com.google.android.material.tabs.TabLayout;

public final class AppBarTabBinding extends ViewPagerTabBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Pairs each view id with a slot number from 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  /**
   * Starts at 0, and no constructor here calls d0, so b0 returns false until d0 or some other
   * writer sets a bit.
   */
  public long mDirtyFlags;

  public AppBarTabBinding(@Nullable c1.c_2 bindingComponent, @NonNull View root,
      TabLayout appBar, Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager) {
    super(bindingComponent, root, appBar, toolbar, toolbarTitle, viewPager);
  }

  @Override
  public final void d0() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Called after the synchronized block ends, so i0 runs without this object's monitor held.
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
