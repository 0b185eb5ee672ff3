package app.illust

import app.network.base.FeedItem

/**
 * A feed row that stands for a stored object (a novel) by its id, [objectKey]; the object itself
 * is looked up in the store when it is needed.
 */
class FeedEntry(val objectKey: Long) : FeedItem {
    override fun key(): Any = objectKey
}
