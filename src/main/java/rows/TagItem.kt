package rows

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of a user. */
data class TagItem(val user: Illust.User) : FeedItem {
    override fun key(): Any = user.id
}
