package app.bookmark;

import androidx.lifecycle.ViewModel;

/** The state of a bookmark shelf screen that outlives its views: the tag filter. */
public final class BookmarkShelfViewModel extends ViewModel {

    public final TagFilter tagFilter = new TagFilter();
}
