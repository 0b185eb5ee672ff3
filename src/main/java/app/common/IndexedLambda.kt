package app.common

import app.download2.IllustItem
import app.network.response.Illust

/**
 * One-argument functions behind an index. Index 14 turns an artwork of a loaded page into the
 * feed row that shows it.
 */
class IndexedLambda(val index: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = when (index) {
        14 -> IllustItem(item as Illust)
        else -> throw IllegalStateException("no function at index $index")
    }
}
