package app.novel

import ceui.pixiv.actions.BookmarkRestrict
import ceui.pixiv.api.ApiClient
import ceui.pixiv.db.mirror.ContentType
import ceui.pixiv.db.mirror.bookmarkChanged
import novel.Novel
import store.ObjectStore

/**
 * Bookmarks the novel [novelId] (public or private as [BookmarkRestrict.current]), or takes the
 * bookmark back when the stored copy of the novel is bookmarked; the stored copy and the bookmark
 * mirror follow. The new state.
 */
suspend fun toggleNovelBookmark(novelId: Long): Boolean {
    val novel = ObjectStore.find(Novel::class.java, novelId)
    val bookmarked = novel?.isBookmarked == true
    val api = ApiClient.api()
    if (bookmarked) {
        api.deleteNovelBookmark(novelId).close()
    } else {
        api.addNovelBookmark(novelId, BookmarkRestrict.current().value).close()
    }
    bookmarkChanged(ContentType.NOVEL, novelId, !bookmarked, BookmarkRestrict.current().value)
    if (novel != null) ObjectStore.put(novelId, novel.copy(isBookmarked = !bookmarked))
    return !bookmarked
}
