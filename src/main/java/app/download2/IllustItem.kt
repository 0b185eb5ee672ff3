package app.download2

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of an artwork list that shows one artwork. */
data class IllustItem(val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}
