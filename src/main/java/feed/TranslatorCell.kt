package feed

import app.network.base.FeedItem
import app.network.response.Illust

/** The row of a translator. */
data class TranslatorCell(val translator: Illust.User) : FeedItem {
    override fun key(): Any = translator.id
}
