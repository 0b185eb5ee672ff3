package rows

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of an author, with whether the signed-in user follows them. */
data class AuthorItem(val user: Illust.User, val followed: Boolean) : FeedItem {
    override fun key(): Any = user.id
}
