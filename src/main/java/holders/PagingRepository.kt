package holders

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of a ranking list that shows one ranked work. */
data class PagingRepository(val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}
