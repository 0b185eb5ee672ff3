package feed

import app.network.response.Illust

/** The row of a feed list that shows one work. */
data class FeedItem(val illust: Illust) : app.network.base.FeedItem {
    override fun key(): Any = illust.id
}
