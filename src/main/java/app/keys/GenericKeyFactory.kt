package app.keys

import app.network.base.FeedItem
import app.network.base.KeyFactory

/** The identity of a row: its runtime class and its [FeedItem.key]. */
class GenericKeyFactory : KeyFactory {
    override fun keyOf(item: FeedItem): Any? = item.javaClass to item.key()
}
