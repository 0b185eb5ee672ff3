/*
 * Builds the binding for a user profile screen with a collapsing header from an inflated root. The
 * constructor takes a 21-slot array from c1.i.f0, casts nineteen slots into the typed parameters
 * of CollapsingHeaderBinding, clears the tag on the CoordinatorLayout in slot 0, tags the root and
 * then calls d0. After that it keeps only a dirty-flag word, which d0 sets, b0 tests and Y clears,
 * each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.ProgressTextButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileBinding extends CollapsingHeaderBinding {
  /**
   * Twenty ids take slots 1 through 20, and slot 0 is left to the root CoordinatorLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.imageview, 3);
    sViewsWithIds.put(R.id.banner_overlay, 4);
    sViewsWithIds.put(R.id.center_header, 5);
    sViewsWithIds.put(R.id.user_head, 6);
    sViewsWithIds.put(R.id.user_name, 7);
    sViewsWithIds.put(R.id.vip_image, 8);
    sViewsWithIds.put(R.id.follow_s, 9);
    sViewsWithIds.put(R.id.follow_count, 10);
    sViewsWithIds.put(R.id.p_friend_s, 11);
    sViewsWithIds.put(R.id.p_friend, 12);
    sViewsWithIds.put(R.id.toolbar, 13);
    sViewsWithIds.put(R.id.toolbar_title, 14);
    sViewsWithIds.put(R.id.follow_layout, 15);
    sViewsWithIds.put(R.id.follow, 16);
    sViewsWithIds.put(R.id.unfollow, 17);
    sViewsWithIds.put(R.id.more_action, 18);
    sViewsWithIds.put(R.id.progress, 19);
    sViewsWithIds.put(R.id.fragment_container, 20);
  }

  /**
   * Starts at -1, so the binding reads as pending until the constructor's d0 narrows the flags to
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public UserProfileBinding(View root) {
    // 21 covers slots 0 through 20, one past the highest mapped slot.
    this(root, c1.i.f0(root, 21, null, sViewsWithIds));
  }

  private UserProfileBinding(View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. Slots 16 and 17 are both
    // ProgressTextButton, so swapping them still compiles; check each index against the id map
    // whenever the layout changes.
    super(null, root, (AppBarLayout) bindings[1], (View) bindings[4],
        (LinearLayout) bindings[5], (ProgressTextButton) bindings[16],
        (TextView) bindings[10], (FrameLayout) bindings[15], (TextView) bindings[9],
        (ImageView) bindings[3], (ImageView) bindings[18], (TextView) bindings[12],
        (TextView) bindings[11], (ProgressBar) bindings[19], (Toolbar) bindings[13],
        (CollapsingToolbarLayout) bindings[2], (TextView) bindings[14],
        (ProgressTextButton) bindings[17], (CircleImageView) bindings[6],
        (TextView) bindings[7], (ImageView) bindings[8]);
      ((CoordinatorLayout) bindings[0]).setTag(null);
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
