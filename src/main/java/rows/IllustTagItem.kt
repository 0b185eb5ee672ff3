package rows

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of a tag. */
data class IllustTagItem(val tag: Illust.Tag) : FeedItem {
    override fun key(): Any = tag.name.orEmpty()
}
