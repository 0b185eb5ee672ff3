/*
 * Concrete binding for the filter settings screen that receives its twenty views directly from the
 * caller and forwards them unchanged to FilterSettingsBaseBinding. Its constructor does no root
 * tagging and does not call d0, so mDirtyFlags stays 0 and b0 reports false until d0 runs. Y
 * clears the flag, b0 tests it, and d0 sets it to 1 before calling i0, each under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import ceui.pixiv.pshaft.R;

public final class FilterSettingsBinding extends FilterSettingsBaseBinding {

    /**
     * Slots 1–4 go to the toolbar, toolbar_title, scroll_view and parent_linear ids. From slot 5
     * on, each row layout takes an odd slot and its switch the even slot after it:
     * show_like_button_rela is 5 and show_like_button is 6, up to download_auto_post_like at 24.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.toolbar, 1);
        idIndexMap.put(R.id.toolbar_title, 2);
        idIndexMap.put(R.id.scroll_view, 3);
        idIndexMap.put(R.id.parent_linear, 4);
        idIndexMap.put(R.id.show_like_button_rela, 5);
        idIndexMap.put(R.id.show_like_button, 6);
        idIndexMap.put(R.id.private_follow_rela, 7);
        idIndexMap.put(R.id.private_follow, 8);
        idIndexMap.put(R.id.hide_star_bar_rela, 9);
        idIndexMap.put(R.id.hide_star_bar, 10);
        idIndexMap.put(R.id.filter_invalid_bookmarks_rela, 11);
        idIndexMap.put(R.id.filter_invalid_bookmarks, 12);
        idIndexMap.put(R.id.bookmark_mirror_rela, 13);
        idIndexMap.put(R.id.bookmark_mirror, 14);
        idIndexMap.put(R.id.select_all_tag_rela, 15);
        idIndexMap.put(R.id.select_all_tag, 16);
        idIndexMap.put(R.id.show_related_when_star_rela, 17);
        idIndexMap.put(R.id.show_related_when_star, 18);
        idIndexMap.put(R.id.auto_follow_after_star_rela, 19);
        idIndexMap.put(R.id.auto_follow_after_star, 20);
        idIndexMap.put(R.id.auto_download_after_star_rela, 21);
        idIndexMap.put(R.id.auto_download_after_star, 22);
        idIndexMap.put(R.id.download_auto_post_like_rela, 23);
        idIndexMap.put(R.id.download_auto_post_like, 24);
    }

    /**
     * There is no initializer, so this starts at 0 and the binding counts as clean until d0 runs.
     */
    public long mDirtyFlags;

    public FilterSettingsBinding(c1.c_2 bindingComponent, View rootView, SwitchCompat showLikeButton, RelativeLayout showLikeButtonLayout, SwitchCompat privateFollow, RelativeLayout privateFollowLayout, SwitchCompat hideStarBar, RelativeLayout hideStarBarLayout, SwitchCompat filterInvalidBookmarks, RelativeLayout filterInvalidBookmarksLayout, SwitchCompat bookmarkMirror, RelativeLayout bookmarkMirrorLayout, SwitchCompat selectAllTag, RelativeLayout selectAllTagLayout, SwitchCompat showRelatedWhenStar, RelativeLayout showRelatedWhenStarLayout, SwitchCompat autoFollowAfterStar, RelativeLayout autoFollowAfterStarLayout, SwitchCompat autoDownloadAfterStar, RelativeLayout autoDownloadAfterStarLayout, SwitchCompat downloadAutoPostLike, RelativeLayout downloadAutoPostLikeLayout) {
        // Arguments pass through in the caller's order, and the base stores each one under the
        // field of the same name.
        super(bindingComponent, rootView
                , showLikeButton
                , showLikeButtonLayout
                , privateFollow
                , privateFollowLayout
                , hideStarBar
                , hideStarBarLayout
                , filterInvalidBookmarks
                , filterInvalidBookmarksLayout
                , bookmarkMirror
                , bookmarkMirrorLayout
                , selectAllTag
                , selectAllTagLayout
                , showRelatedWhenStar
                , showRelatedWhenStarLayout
                , autoFollowAfterStar
                , autoFollowAfterStarLayout
                , autoDownloadAfterStar
                , autoDownloadAfterStarLayout
                , downloadAutoPostLike
                , downloadAutoPostLikeLayout);
    }

    @Override
    public final void Y() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // i0 is called after the lock is released, so it does not run while this object's monitor
        // is held.
        this.i0();
    }

    @Override
    public final boolean g0(int localFieldId, Object object) { return false; }
}
