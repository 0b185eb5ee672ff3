package ceui.lisa.database;

import androidx.lifecycle.LiveData;

/**
 * Bookmarks of pages in the comic reader (comic_bookmark_table).
 */
public interface ComicBookmarkDao {
    /** Removes the bookmark with this bookmarkId; a missing id changes nothing. */
    void deleteById(long id);

    /** Inserts or replaces the bookmark and returns its row id. */
    long insertBookmark(ComicBookmarkEntity bookmark);

    /** The bookmarks of one illust, re-read on every change to the table. */
    LiveData observeById(long id);
}
