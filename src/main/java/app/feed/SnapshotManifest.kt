package app.feed

import app.listing.ListSource
import app.network.response.NovelListResponse
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import kotlin.coroutines.Continuation

/**
 * Fetches a page of a feed list: kind 1 the newest novels of the followed users, in the restrict
 * that [holder] holds ("all" until changed), a NovelListResponse. A key is the next page's URL.
 * [completion] is unused: every page is a new call.
 */
class SnapshotManifest(
    private val holder: FilterStateHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : ListSource.Loader {

    override suspend fun load(key: String?): Any? {
        val api = PixivApiHolder.getApi()
        if (key == null) {
            return api.getFollowNovels(holder.filter)
        }
        return Shaft.sGson.fromJson(api.getRaw(key).string(), NovelListResponse::class.java)
    }
}
