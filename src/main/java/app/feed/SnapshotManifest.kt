package app.feed

import app.listing.ListSource
import app.network.response.IllustListResponse
import app.network.response.NovelListResponse
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import kotlin.coroutines.Continuation

/**
 * Fetches a page of a feed list: kind 1 the newest novels of the followed users (a
 * NovelListResponse), kind 0 their newest artworks, both in the restrict that [holder] holds ("all"
 * until changed), kind 2 the recommended artworks (IllustListResponses). A key is the next page's
 * URL. [completion] is unused: every page is a new call.
 */
class SnapshotManifest(
    private val holder: FilterStateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : ListSource.Loader {

    override suspend fun load(key: String?): Any? {
        val api = PixivApiHolder.getApi()
        if (key == null) {
            return when (kind) {
                0 -> api.getFollowIllusts(holder.filter)
                2 -> api.getUserIllusts("v1/illust/recommended?include_ranking_illusts=false")
                else -> api.getFollowNovels(holder.filter)
            }
        }
        return Shaft.sGson.fromJson(api.getRaw(key).string(), if (kind == 1) NovelListResponse::class.java else IllustListResponse::class.java)
    }
}
