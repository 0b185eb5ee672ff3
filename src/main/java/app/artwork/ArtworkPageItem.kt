package app.artwork

import app.network.base.FeedItem

/** One page of the artwork as a row of the artwork screen's list; [page] counts from 0. */
data class ArtworkPageItem(val page: Int) : FeedItem {
    override fun key(): Any = page
}
