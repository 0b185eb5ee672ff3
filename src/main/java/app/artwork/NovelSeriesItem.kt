package app.artwork

import app.network.base.FeedItem

/** The row of a novel series screen with the series' details. */
data class NovelSeriesItem(val series: SeriesDetail) : FeedItem {
    override fun key(): Any = series.id
}
