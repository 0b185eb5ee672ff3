package app.borrow

import app.network.response.NovelPage

/**
 * The load block of a novel page that the search cache already holds: it answers [page] itself, so
 * that ActionDispatcher records it as a cache hit. [kind] 0 is the first page (actionFetch), 1 a
 * following one (cacheFetch); [unused] is always null.
 */
class NovelPageLoader(private val page: NovelPage, private val unused: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = page
}
