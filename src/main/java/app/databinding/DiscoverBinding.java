/*
 * Builds the view binding for a discover screen from its root view. The public constructor gets a
 * 43-slot object array from c1.i.f0 with VIEW_IDS. The private constructor casts the slots into
 * BaseSearchBinding's constructor, clears the tag of the LinearLayout in slot 0, stores itself as
 * the root's tag and finally calls d0. Y, b0 and d0 share mDirtyFlags, always under the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class DiscoverBinding extends BaseSearchBinding {
  /**
   * Gives each view id a fixed slot from 1 to 42. A new view needs a new slot here, a larger array
   * size below and a matching argument in the private constructor.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.head, 1);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.drawerButton, 2);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.searchBar, 3);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.refreshLayout, 4);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.discoverScroll, 5);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.bigManga, 6);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.bigMangaIconWrap, 7);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.bigNovel, 8);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.bigNovelIconWrap, 9);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.fragment_pivision, 10);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.tagSection, 11);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.tagMore, 12);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.tagRail, 13);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.latestSection, 14);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.latestMore, 15);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.latestRail, 16);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.recentSection, 17);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.recentMore, 18);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.recentRail, 19);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.siteSection, 20);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.siteMore, 21);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.siteRail, 22);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catWalk, 23);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catArtistRank, 24);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catArtistAvgRank, 25);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catViewRank, 26);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catPixivComic, 27);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catBookmarkRank, 28);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catAiRank, 29);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catYearRank, 30);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catTagRank, 31);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catWallpaperRank, 32);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catSeriesRank, 33);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catMonthRank, 34);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catNovelLengthRank, 35);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catSfwRank, 36);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catTrendingArtists, 37);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catUgoiraRank, 38);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catFollowNovel, 39);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catDiscovery, 40);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catWeb, 41);
    VIEW_IDS.put(ceui.pixiv.pshaft.R.id.catNiceFriend, 42);
  }

  /**
   * A nonzero value makes b0 return true. It starts at -1, and the constructor's d0 call sets it
   * to 1.
   */
  public long mDirtyFlags = -1L;

  public DiscoverBinding(View root) {
    // 43 is the largest slot, 42, plus one for slot 0, which holds the LinearLayout read in the
    // private constructor.
    this(root, c1.i.f0(root, 43, null, VIEW_IDS));
  }

  // receives the views found for the ids mapped above
  private DiscoverBinding(View root, Object[] bindings) {
    // Arguments follow BaseSearchBinding's parameter order, not slot order. The four big-card
    // views at slots 6 to 9 come first, then slot 29 (catAiRank) and slot 25 (catArtistAvgRank).
    // The many TextView parameters would accept a swapped slot without a compile error.
    super(null, root, (LinearLayout) bindings[6], (FrameLayout) bindings[7], (LinearLayout) bindings[8],
        (FrameLayout) bindings[9], (TextView) bindings[29], (TextView) bindings[25], (TextView) bindings[24],
        (TextView) bindings[28], (TextView) bindings[40], (TextView) bindings[39], (TextView) bindings[34],
        (TextView) bindings[42], (TextView) bindings[35], (TextView) bindings[27], (TextView) bindings[33],
        (TextView) bindings[36], (TextView) bindings[31], (TextView) bindings[37], (TextView) bindings[38],
        (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[32], (TextView) bindings[41],
        (TextView) bindings[30], (NestedScrollView) bindings[5], (ImageButton) bindings[2],
        (View) bindings[1], (TextView) bindings[15], (RecyclerView) bindings[16],
        (LinearLayout) bindings[14], (TextView) bindings[18], (RecyclerView) bindings[19],
        (LinearLayout) bindings[17], (ImageButton) bindings[3], (TextView) bindings[21],
        (RecyclerView) bindings[22], (LinearLayout) bindings[20], (TextView) bindings[12],
        (RecyclerView) bindings[13], (LinearLayout) bindings[11]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The root is tagged before d0 runs, so the binding is already attached to its root under
    // R.id.dataBinding by the time i0 is called.
    root.setTag(ceui.pixiv.pshaft.R.id.dataBinding, this);
    this.d0();
  }

  @Override
  public final void Y() {
    // Clearing happens under the same lock that b0 and d0 use, so these three never read a
    // half-done update.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean b0() {
    // Returns true for any nonzero flag value. The lock is released before returning false.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean g0(int variableId, Object variable) {
    // Rejects every variable id, so this binding takes no bound variables.
    return false;
  }

  @Override
  public final void d0() {
    // Sets a single flag bit, then calls i0 after leaving the lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    i0();
  }
}
