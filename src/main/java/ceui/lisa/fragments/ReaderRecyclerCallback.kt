package ceui.lisa.fragments

import androidx.recyclerview.widget.RecyclerView
import app.reader.page.PageRecyclerView

/**
 * Scroll listener of a reader list, by kind: 3 keeps the reader's scroll progress and its reading
 * position (the start offset of the first visible row) told to the reader's host while it scrolls.
 */
class ReaderRecyclerCallback(
    private val kind: Int,
    private val target: Any,
) : RecyclerView.OnScrollListener() {

    /** The offset last reported to onCharIndexChanged, so that a scroll within one row reports nothing. */
    private var lastOffset = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            3 -> {
                val reader = target as PageRecyclerView
                reader.updateScrollProgress()
                val offset = reader.currentPageTopOffset
                if (offset != lastOffset) {
                    lastOffset = offset
                    reader.onCharIndexChanged?.invoke(offset)
                }
            }
            else -> throw IllegalStateException("ReaderRecyclerCallback: no scroll body for kind $kind")
        }
    }
}
