package series

import app.network.base.FeedItem
import ceui.lisa.network.ShaftApiV2Service

/** The row of a series list. */
data class SeriesEntry(val entry: ShaftApiV2Service.SeriesEntry) : FeedItem {
    override fun key(): Any = entry.id
}
