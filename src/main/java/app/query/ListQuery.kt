package app.query

import app.listing.ListSource
import app.network.response.IllustListResponse
import app.network.response.NovelListResponse
import app.ranking.SolbeTorViewModel
import app.ranking.UserSearchViewModel
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import kotlin.coroutines.Continuation

/**
 * Fetches a page of the works that user [userId] bookmarked ([restrict] "public" or "private"),
 * under the tag that [search] holds (all bookmarks when it is empty): kind 1 artworks (an
 * IllustListResponse), kind 2 novels (a NovelListResponse). A key is the next page's URL.
 * [completion] is unused: every page is a new call.
 */
class ListQuery(
    private val userId: Long,
    private val restrict: String,
    private val search: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : ListSource.Loader {

    private val tag: String?
        get() {
            val query = when (search) {
                is UserSearchViewModel -> search.query
                is SolbeTorViewModel -> search.query
                else -> null
            }
            return if (query.isNullOrEmpty()) null else query
        }

    override suspend fun load(key: String?): Any? {
        val api = PixivApiHolder.getApi()
        val novels = kind == 2
        if (key == null) {
            return if (novels) {
                api.fetchBookmarks(userId, restrict, tag)
            } else {
                api.getUserBookmarkIllusts(userId, restrict, tag)
            }
        }
        val json = api.getRaw(key).string()
        val type = if (novels) NovelListResponse::class.java else IllustListResponse::class.java
        return Shaft.sGson.fromJson(json, type)
    }
}
