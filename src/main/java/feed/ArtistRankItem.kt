package feed

import content.ArtistRankData

/** The row of the artist ranking that shows one artist and their works (ArtistRankSuspend). */
data class ArtistRankItem(@JvmField val data: ArtistRankData) : app.network.base.FeedItem {
    override fun key(): Any = data.user.id
}
