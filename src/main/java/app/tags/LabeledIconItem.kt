package app.tags

import app.network.base.FeedItem
import app.network.response.Illust

/** A row that shows a tag's name beside an icon. */
data class LabeledIconItem(val tag: Illust.Tag, val iconRes: Int) : FeedItem {
    override fun key(): Any = tag.name.orEmpty()
}
