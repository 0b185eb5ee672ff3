package app.feed

import androidx.fragment.app.Fragment
import app.listing.ListSource

/**
 * A page that lists artworks fetched page by page: a subclass gives the [repository] that fetches
 * an artwork list page (an IllustListResponse) by its URL, null for the first.
 */
abstract class FeedViewModel : Fragment() {

    abstract val repository: ListSource.Loader
}
