package app.feed

import app.listing.ListSource
import app.network.response.IllustListResponse

/** Reads an artwork list page: its artworks and the URL of the next page. */
class FeedCallbacks private constructor() : ListSource.Callbacks {

    override fun items(response: Any): List<*> =
        (response as IllustListResponse).illusts.orEmpty()

    override fun nextKey(response: Any): String? =
        (response as IllustListResponse).nextUrl

    companion object {
        @JvmField
        val DEFAULT = FeedCallbacks()
    }
}
