package app.feed

import app.listing.ListSource
import kotlin.coroutines.Continuation

/**
 * Fetches one page of a [FeedViewModel] page's list through its repository. [completion] is
 * unused: every page is a new call.
 */
class FeedLoader(
    private val repository: ListSource.Loader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : ListSource.Loader {

    override suspend fun load(key: String?): Any? = repository.load(key)
}
