package app.ranking

import app.history.HistoryEvent
import app.network.base.FeedItem

/** The row of the browsing history that shows one [event]. */
data class EventHistoryItem(val event: HistoryEvent) : FeedItem {
    override fun key(): Any = event.type() + ":" + event.time
}
