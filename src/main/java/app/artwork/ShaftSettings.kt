package app.artwork

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of an artwork's detail list that shows the work's own counts and likers. */
class ShaftSettings(@JvmField val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}
