/*
 * Abstract base that holds ten settings toggles, each a SwitchCompat paired with a RelativeLayout.
 * The constructor only stores the twenty views after passing 0, the root view and the binding
 * component to c1.i. Subclasses such as FilterSettingsBinding add the dirty-flag handling. All
 * fields are final, so the views stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

public abstract class FilterSettingsBaseBinding extends c1.i {

    public final RelativeLayout autoDownloadAfterStarLayout;
    public final SwitchCompat autoDownloadAfterStar;
    public final RelativeLayout autoFollowAfterStarLayout;
    public final SwitchCompat autoFollowAfterStar;
    public final RelativeLayout bookmarkMirrorLayout;
    public final SwitchCompat bookmarkMirror;
    public final RelativeLayout downloadAutoPostLikeLayout;
    public final SwitchCompat downloadAutoPostLike;
    public final RelativeLayout filterInvalidBookmarksLayout;
    public final SwitchCompat filterInvalidBookmarks;
    public final RelativeLayout hideStarBarLayout;
    public final SwitchCompat hideStarBar;
    public final RelativeLayout privateFollowLayout;
    public final SwitchCompat privateFollow;
    public final RelativeLayout selectAllTagLayout;
    public final SwitchCompat selectAllTag;
    public final RelativeLayout showLikeButtonLayout;
    public final SwitchCompat showLikeButton;
    public final RelativeLayout showRelatedWhenStarLayout;
    public final SwitchCompat showRelatedWhenStar;

    /**
     * Parameters come in switch-then-layout pairs, in the same sequence as the ids in
     * FilterSettingsBinding.idIndexMap, from show like button through download auto post like.
     * Every switch shares one type and every layout another, so passing two pairs in swapped order
     * still compiles and silently binds the wrong views; callers must keep this exact order.
     */
    public FilterSettingsBaseBinding(c1.c_2 bindingComponent, View rootView, SwitchCompat showLikeButton, RelativeLayout showLikeButtonLayout, SwitchCompat privateFollow, RelativeLayout privateFollowLayout, SwitchCompat hideStarBar, RelativeLayout hideStarBarLayout, SwitchCompat filterInvalidBookmarks, RelativeLayout filterInvalidBookmarksLayout, SwitchCompat bookmarkMirror, RelativeLayout bookmarkMirrorLayout, SwitchCompat selectAllTag, RelativeLayout selectAllTagLayout, SwitchCompat showRelatedWhenStar, RelativeLayout showRelatedWhenStarLayout, SwitchCompat autoFollowAfterStar, RelativeLayout autoFollowAfterStarLayout, SwitchCompat autoDownloadAfterStar, RelativeLayout autoDownloadAfterStarLayout, SwitchCompat downloadAutoPostLike, RelativeLayout downloadAutoPostLikeLayout) {
        super(0, rootView, bindingComponent);
        // Assignments run alphabetically rather than in parameter order, but each field still
        // takes the argument with its own name.
        this.autoDownloadAfterStar = autoDownloadAfterStar;
        this.autoDownloadAfterStarLayout = autoDownloadAfterStarLayout;
        this.autoFollowAfterStar = autoFollowAfterStar;
        this.autoFollowAfterStarLayout = autoFollowAfterStarLayout;
        this.bookmarkMirror = bookmarkMirror;
        this.bookmarkMirrorLayout = bookmarkMirrorLayout;
        this.downloadAutoPostLike = downloadAutoPostLike;
        this.downloadAutoPostLikeLayout = downloadAutoPostLikeLayout;
        this.filterInvalidBookmarks = filterInvalidBookmarks;
        this.filterInvalidBookmarksLayout = filterInvalidBookmarksLayout;
        this.hideStarBar = hideStarBar;
        this.hideStarBarLayout = hideStarBarLayout;
        this.privateFollow = privateFollow;
        this.privateFollowLayout = privateFollowLayout;
        this.selectAllTag = selectAllTag;
        this.selectAllTagLayout = selectAllTagLayout;
        this.showLikeButton = showLikeButton;
        this.showLikeButtonLayout = showLikeButtonLayout;
        this.showRelatedWhenStar = showRelatedWhenStar;
        this.showRelatedWhenStarLayout = showRelatedWhenStarLayout;
    }
}
