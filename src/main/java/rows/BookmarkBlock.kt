package rows

import app.network.base.FeedItem
import app.network.response.Illust

/** The block row of a bookmarked work. */
data class BookmarkBlock(val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}
