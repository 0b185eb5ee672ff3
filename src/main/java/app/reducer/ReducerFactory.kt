package app.reducer

import app.download2.NovelBookmarkState
import novel.Novel

/**
 * One-argument functions behind an index. Index 15 turns a novel of a loaded page into the feed
 * row that shows it.
 */
class ReducerFactory(val index: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = when (index) {
        15 -> NovelBookmarkState(item as Novel, null)
        else -> throw IllegalStateException("no function at index $index")
    }
}
