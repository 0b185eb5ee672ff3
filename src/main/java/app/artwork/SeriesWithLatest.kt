package app.artwork

import app.network.base.FeedItem

/** The header row of a manga series: the series and its latest episode (id and number), if known. */
data class SeriesWithLatest(
    val series: SeriesDetail,
    val latestId: Long?,
    val latestNumber: Int?,
) : FeedItem {
    override fun key(): Any = series.id
}
