package app.artwork

import app.network.base.FeedItem
import app.network.response.Illust

/**
 * The row of an artwork's detail list with its author: whether the author is followed as the
 * author's own record says ([followed]) and as the app's follow map says ([followedInMap]).
 */
data class IllustStatus(
    val illust: Illust,
    val followed: Boolean,
    val followedInMap: Boolean,
) : FeedItem {
    override fun key(): Any = illust.id
}
