package sheets

import androidx.lifecycle.LiveData

/** The screen under a [BookmarksSheet]: it holds the bookmarks and opens or removes one. */
interface BookmarksHost {
    val bookmarks: LiveData<List<ReaderBookmark>>

    /** Moves the reader to the bookmarked place. */
    fun openBookmark(bookmark: ReaderBookmark)

    fun deleteBookmark(bookmark: ReaderBookmark)
}
