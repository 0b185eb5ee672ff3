package ceui.pixiv.db.mirror

import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.response.Illust
import app.network.response.IllustListResponse

// Pages through one shelf's bookmarks on Pixiv: the first page is requested by owner uid and
// restrict, every later page by the next URL of the page before it. An empty next URL ends paging.
class BookmarkMirrorSource(private val shelf: BookmarkShelf) : MirrorRowSource {

    private fun fetchBookmarkPage(illust: Illust, seq: Long, position: Int, timestamp: Long) =
        MirrorRowFactory.create(shelf, illust, seq, position, timestamp)

    override suspend fun fetchBookmarks(nextUrl: String?): BookmarkPage {
        val response: IllustListResponse = if (nextUrl == null) {
            PixivApiHolder.api.getUserBookmarkIllusts(shelf.ownerUid, shelf.restrict.value, null)
        } else {
            // Later pages follow the full next URL, so they go through the plain client on the IO
            // dispatcher instead of the typed API call.
            val client = mirrorClient()
            withContext(Dispatchers.IO) { client.get(nextUrl, IllustListResponse::class.java) }
        }
        // An empty next URL becomes null so paging stops. Each row is built only when its fetch is
        // called, with seq, position and timestamp supplied at that time.
        return BookmarkPage(
            response.nextUrl.takeIf { it?.isNotEmpty() == true },
            response.illusts.map { illust ->
                LazyMirrorRow(
                    illustId = illust.id,
                    fetch = { seq, position, timestamp -> fetchBookmarkPage(illust, seq, position, timestamp) },
                )
            },
        )
    }
}
