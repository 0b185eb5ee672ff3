package app.paging

import app.download2.IllustItem
import app.download2.NovelBookmarkState
import app.network.response.Illust
import novel.Novel

/**
 * Turns an item of a loaded page into the feed row that shows it: index 2 an artwork, index 3 a
 * novel.
 */
class PagingOptions(val index: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = when (index) {
        2 -> IllustItem(item as Illust)
        3 -> NovelBookmarkState(item as Novel, null)
        else -> throw IllegalStateException("no row for index $index")
    }
}
