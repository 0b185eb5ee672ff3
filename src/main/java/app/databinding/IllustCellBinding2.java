/*
 * Holds the views of an illustration cell that the caller finds and passes in, rather than looking
 * them up here. The constructor hands all twelve views straight to CircleAvatarBinding in the same
 * order. Y, b0 and d0 keep mDirtyFlags consistent by touching it only under the instance lock, and
 * g0 accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.pshaft.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IllustCellBinding2 extends CircleAvatarBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.user_icon, 1);
    VIEW_IDS.put(R.id.user_name, 2);
    VIEW_IDS.put(R.id.post_time, 3);
    VIEW_IDS.put(R.id.title, 4);
    VIEW_IDS.put(R.id.illust_image, 5);
    VIEW_IDS.put(R.id.image_grid, 6);
    VIEW_IDS.put(R.id.gradient_scrim, 7);
    VIEW_IDS.put(R.id.stats_pill, 8);
    VIEW_IDS.put(R.id.view_count, 9);
    VIEW_IDS.put(R.id.bookmark_count, 10);
    VIEW_IDS.put(R.id.page_count_badge, 11);
    VIEW_IDS.put(R.id.page_count, 12);
  }

  /**
   * Has no initializer, so it starts at 0 and b0 returns false until d0 sets it to 1. The
   * constructor does not call d0.
   */
  public long mDirtyFlags;

  public IllustCellBinding2(c1.c_2 bindingComponent, View root,
      TextView vPostTimeTwo, LinearLayout vPageCountBadge,
      View vGradientScrim, ImageView vHiResTagTwo,
      RecyclerView vImageGridTwo, TextView vTitleThree,
      LinearLayout vStatsPill, TextView vBookmarkCount,
      TextView vPageCount, CircleImageView vUserHeadTwo,
      TextView vUserNameTwo, TextView vViewCount) {
    // Several parameters share a type (eight of them are TextView or LinearLayout), so a swapped
    // argument compiles but binds the wrong view.
    super(bindingComponent, root, vPostTimeTwo, vPageCountBadge, vGradientScrim, vHiResTagTwo,
        vImageGridTwo, vTitleThree, vStatsPill, vBookmarkCount, vPageCount, vUserHeadTwo,
        vUserNameTwo, vViewCount);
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
    // The flag is set to 1 under the lock, and i0 runs only after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    i0();
  }
}
