package listeners

import app.network.base.FeedItem

/** Told of the item bound to a list cell when that cell is picked. */
fun interface ItemListener {
    fun onItem(item: FeedItem?)
}
