package rank

import app.network.base.FeedItem

/**
 * A row of a series ranking (SeriesRankSuspend): the series of [source] ("illust" or "novel") with
 * its counts, its author ([userId] 0: none) and a [preview] (an image URL, or a novel's caption),
 * at rank [position].
 */
data class UserFeedItem(
    @JvmField val source: String,
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val views: Int,
    @JvmField val likes: Int,
    @JvmField val userId: Long,
    @JvmField val userName: String,
    @JvmField val avatarUrl: String?,
    @JvmField val preview: String?,
    @JvmField val position: Int,
) : FeedItem {
    override fun key(): Any = id
}
