/*
 * Shows a vertical, scrolling list of page items from pageData and turns scroll and touch state
 * into values the host reads through callback properties. At each touch-down it records whether
 * the list was already moving, then passes the event to a gesture detector and to the normal
 * RecyclerView handling. After every layout it reports how far through the content the view is, as
 * a fraction from 0 to 1. It maps between character offsets and item positions, using firstLineEnd
 * for text items and sourceStart for all others. Companion helpers report a TextView's selected
 * text and build full-width layout params.
 */
package app.reader.page

import android.content.Context
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reader.model.TextItem
import ceui.lisa.fragments.ReaderRecyclerCallback
import androidx.appcompat.widget.AppCompatTextView

class PageRecyclerView(context: Context) : RecyclerView(context) {

    /**
     * Kept as a field so currentPageTopOffset can ask it for the first visible position; init
     * installs it as the layout manager.
     */
    private val linearLayoutManager = LinearLayoutManager(context)
    private val gestureDetector = GestureDetector(context, GestureHandler(0, this))

    /** True when the view was already scrolling when the current touch started. */
    var wasScrollingOnTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Sampled only on ACTION_DOWN, before the detector or super sees the event, so the
            // flag holds for the whole gesture and shows whether a scroll or fling was under way
            // when the finger landed, not any change this touch makes.
            wasScrollingOnTouch = scrollState != SCROLL_STATE_IDLE
        }
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    var topInset: Int = 0
    init {
        setLayoutManager(linearLayoutManager)
        isVerticalScrollBarEnabled = true
        // Keeps six off-screen item views bound, so nearby items scroll back in without being
        // bound again.
        setItemViewCacheSize(6)
        addOnScrollListener(ReaderRecyclerCallback(3, this))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Called after super so the scroll offset and range are read from the children just laid
        // out.
        updateScrollProgress()
    }

    /** Start offset of the first visible item, or 0 if nothing is laid out. */
    val currentPageTopOffset: Int
        get() {
            val items = pageData?.items ?: return 0
            val firstVisible = linearLayoutManager.findFirstVisibleItemPosition().let { pos ->
                if (pos == NO_POSITION) return 0
                // The layout manager's position is clamped into the items list, so an index past
                // the end reads the last item instead of throwing.
                pos.coerceIn(0, items.lastIndex)
            }
            val item = items[firstVisible]
            // A TextItem gives firstLineEnd rather than sourceStart; findPageIndexAt uses the same
            // rule, so the two mappings agree.
            return (if (item is TextItem) item.firstLineEnd else item.sourceStart)
        }

    /** Return the index of the last item, counted from the start, whose start offset is not past [offset]. */
    fun findPageIndexAt(offset: Int): Int? {
        val items = pageData?.items ?: return null
        if (items.isEmpty()) return null
        // Starts at 0, so an offset that lies before the first item's start still maps to index 0.
        var result = 0
        for (i in items.indices) {
            val itemTop = when (val item = items[i]) {
                is TextItem -> item.firstLineEnd
                else -> item.sourceStart
            }
            // The scan stops at the first item starting past offset: with item offsets 0, 120 and
            // 300 and offset 150, the result is 1.
            if (itemTop <= offset) result = i else break
        }
        return result
    }

    fun updateScrollProgress() {
        if (!isAttachedToWindow) return
        val callback = onScrollProgressChanged ?: return
        val scrollY = computeVerticalScrollOffset()
        // Scrollable distance is total range minus visible extent: offset 300 with range 2000 and
        // extent 800 gives 300 / 1200 = 0.25; content that fits on screen gives 0.
        val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
        val fraction = if (range > 0) scrollY.toFloat() / range else 0f
        callback(fraction.coerceIn(0f, 1f))
    }

    var pageData: ReaderAdapter? = null

    var onScrollProgressChanged: ((Float) -> Unit)? = null
    var onCenterTap: (() -> Unit)? = null
    var onCharIndexChanged: ((Int) -> Unit)? = null
    var onImageTap: ((String) -> Unit)? = null
    var onSelectionStarted: ((Int, Int, String) -> Unit)? = null
    var onSelectionChanged: ((Int, Int, String) -> Unit)? = null
    var onSelectionEnded: (() -> Unit)? = null
    var selectionMenuEntries: List<Pair<Int, String>> = emptyList()
    var onSelectionMenuAction: ((Int) -> Unit)? = null
    var onJumpTap: ((Int) -> Unit)? = null

    fun populateSelectionMenu(menu: Menu) {
        // Cleared first so repeated calls replace the entries instead of adding them again; each
        // entry's list index becomes its menu order.
        menu.clear()
        selectionMenuEntries.forEachIndexed { index, (itemId, title) ->
            menu.add(Menu.NONE, itemId, index, title)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    companion object {
        /**
         * Reports the selected text of [tv] to [callback], with the selection bounds
         * shifted by [layoutDp]. Nothing is reported for an empty selection.
         */
        fun reportSelectionText(
            recycler: PageRecyclerView,
            tv: AppCompatTextView,
            layoutDp: Int,
            callback: ((Int, Int, String) -> Unit)?
        ) {
            callback ?: return
            // A TextView reports -1 when nothing is selected; raising both ends to at least 0 and
            // selEnd to at least selStart turns that into an empty range, which the next check
            // rejects.
            val selStart = tv.selectionStart.coerceAtLeast(0)
            val selEnd = tv.selectionEnd.coerceAtLeast(selStart)
            if (selEnd <= selStart) return
            // Guards subSequence against an end beyond the current text.
            if (selEnd > tv.text.length) return
            val text = tv.text.subSequence(selStart, selEnd).toString()
            // Bounds are shifted by layoutDp as it stands: a selection of 5 to 12 with layoutDp
            // 1000 is reported as 1005 to 1012.
            callback(
                selStart + layoutDp,
                selEnd + layoutDp,
                text,
            )
        }

        fun createLayoutParams(
            view: PageRecyclerView,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            marginTop: Int = 0,
            marginBottom: Int = 0,
            marginLeft: Int = 0,
            marginRight: Int = 0
        ) = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        ).apply {
            leftMargin = marginLeft
            topMargin = marginTop
            rightMargin = marginRight
            bottomMargin = marginBottom
        }
    }
}
