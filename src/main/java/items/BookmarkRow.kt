package items

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of a bookmarked work. */
data class BookmarkRow(val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}
