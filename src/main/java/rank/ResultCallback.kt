package rank

import app.network.base.FeedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The steps that the rank sources take alike: an app server call, its data, its rows. */
object ResultCallback {

    /**
     * Runs [call] (an app server call that answers an ApiResult) and maps the data of its answer
     * to rows with [map] on the default dispatcher; no rows when the answer holds no data. A
     * refused call throws an IllegalStateException that names it by [what].
     */
    @JvmStatic
    suspend fun fetch(
        what: String?,
        call: (suspend () -> Any?)?,
        map: ((Any) -> List<FeedItem>)?,
        empty: List<FeedItem>?,
    ): List<FeedItem> {
        val data = RankSteps.dataOf(call?.invoke(), what ?: "rank") ?: return empty ?: emptyList()
        return withContext(Dispatchers.Default) { map?.invoke(data) ?: emptyList() }
    }
}
