/*
 * Loads a shelf's novel bookmarks one page at a time and wraps each novel in a lazily mapped row
 * keyed by its id. The first page comes from the API client, using the shelf's owner and restrict
 * value. Later pages are fetched from the returned nextUrl on the IO dispatcher.
 */
package ceui.pixiv.db.mirror

import ceui.pixiv.api.PixivApiHolder
import novel.Novel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.response.NovelListResponse
import app.artwork.BackgroundTask

class ShelfRowSource(private val shelf: BookmarkShelf) : MirrorRowSource {

    override suspend fun fetchBookmarks(nextUrl: String?): BookmarkPage {
        val response: NovelListResponse = if (nextUrl == null) {
            PixivApiHolder.client()
                .fetchBookmarks(shelf.ownerUid, shelf.restrict.value, null)
        } else {
            withContext(
                Dispatchers.IO,
                BackgroundTask(10, pagingGson, NovelListResponse::class.java, nextUrl, null)
            ) as NovelListResponse
        }
        return BookmarkPage(
            nextUrl = response.nextUrl?.takeIf { it.isNotEmpty() },
            rows = response.novels.map { novel ->
                LazyMirrorRow(novel.id, MirrorEntryMapper(this, 1, novel))
            },
        )
    }

    fun createRow(novel: Novel, fetchedAt: Long, kind: Int, index: Long): MirrorRow =
        MirrorRowFactory.create(shelf, novel, fetchedAt, kind, index)
}
