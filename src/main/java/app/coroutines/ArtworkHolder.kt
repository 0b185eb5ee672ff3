package app.coroutines

import app.network.base.FeedItem

/** A card row of a series or novel list: the cover, title, caption and page label it shows. */
class ArtworkHolder(val artwork: Artwork) : FeedItem {
    override fun key(): Any = artwork

    /** What the card shows; the caption and label are optional. */
    data class Artwork(
        val title: String?,
        val caption: String?,
        val imageUrl: String?,
        val pageLabel: String?,
    )
}
