package observers

import app.artwork.ArtworkPageItem
import app.network.base.FeedItem

/**
 * A change of the artwork list that shows all [pageCount] pages: the page rows are replaced, at
 * the place of the first one, by one row per page. [kind] 4 is the only form in use.
 */
class PageCountAction(val pageCount: Int, val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(rows: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val current = rows as List<FeedItem>
        val at = current.indexOfFirst { it is ArtworkPageItem }.let { if (it < 0) 0 else it }
        val others = current.filterNot { it is ArtworkPageItem }
        val result = ArrayList<FeedItem>(others.size + pageCount)
        result.addAll(others.subList(0, minOf(at, others.size)))
        for (page in 0 until pageCount) result.add(ArtworkPageItem(page))
        result.addAll(others.subList(minOf(at, others.size), others.size))
        return result
    }
}
