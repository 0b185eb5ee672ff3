/*
 * A selectable text view that scrolls only horizontally and reports each selection with offsets
 * translated through offsetSpans. onTouchEvent reports short, nearly still taps that neither start
 * nor end with a selection through onBareTap. The companion helpers send the current selection to
 * a given listener and rebuild an action menu from menuEntries.
 */
package app.reader.page

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import app.richtext.TextViewTweaks
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.hypot
import kotlin.math.max

/**
 * Selectable text view that reports selection changes, fills the selection menu from
 * [menuEntries] and reports quick taps made without a selection via [onBareTap].
 */
class SelectableTextView(context: Context) : AppCompatTextView(context, null) {
    var onSelectionStarted: ((SelectableTextView, Int, Int, CharSequence) -> Unit)? = null
    var onSelectionChanged: ((SelectableTextView, Int, Int, CharSequence) -> Unit)? = null
    var onSelectionEnded: ((Int) -> Unit)? = null
    var onMenuAction: ((Int) -> Unit)? = null
    var onBareTap: ((Float, Float) -> Unit)? = null

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchDownTime = 0L

    /**
     * Spans are expected in ascending order, because mapOffset takes the first span whose end is
     * at or past the offset.
     */
    val offsetSpans = ArrayList<OffsetRange>()

    var menuEntries: List<MenuEntry> = emptyList()

    /** Never scrolls vertically. */
    override fun canScrollVertically(direction: Int) = false

    /** Maps an offset in the shown text to its offset through [offsetSpans]. */
    fun mapOffset(rawOffset: Int): Int {
        // With no spans, every offset maps to 0.
        if (offsetSpans.isEmpty()) return 0
        for (s in offsetSpans) {
            if (rawOffset <= s.end) {
                // Offsets in a gap clamp to the next span's start. For spans 0–10→100 and
                // 15–20→200, offset 12 maps to 200 and offset 25 maps to 205 through the fallback
                // below.
                val within = max(rawOffset, s.start) - s.start
                return s.mapped + within
            }
        }
        val last = offsetSpans.last()
        return last.mapped + (last.end - last.start)
    }

    init {
        TextViewTweaks.applyTextDefaults(this)
        setTextIsSelectable(true)
        highlightColor = 0x665B6EFF
        setBackgroundColor(0)
        customSelectionActionModeCallback = SelectionActionCallback(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This is read before super runs, which may change the selection. A tap that clears an
        // existing selection is therefore not a bare tap.
        val hadSelection = selectionStart != selectionEnd
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
            touchDownY = event.y
            touchDownTime = System.currentTimeMillis()
        }
        val consumed = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP &&
            selectionStart == selectionEnd &&
            !hadSelection
        ) {
            val duration = System.currentTimeMillis() - touchDownTime
            val dist = hypot(event.x - touchDownX, event.y - touchDownY)
            // The movement limit is 8 dp, so at density 2.0 it is 16 px.
            val slop = 8f * context.resources.displayMetrics.density
            if (duration < 260 && dist < slop) onBareTap?.invoke(event.x, event.y)
        }
        return consumed
    }

    /**
     * The vertical part is dropped, so the view keeps a vertical scroll of 0.
     */
    override fun scrollBy(x: Int, y: Int) = super.scrollBy(x, 0)

    override fun scrollTo(x: Int, y: Int) = super.scrollTo(x, 0)

    companion object {
        fun dispatchSelectionChanged(
            view: SelectableTextView,
            listener: ((SelectableTextView, Int, Int, CharSequence) -> Unit)?,
        ) {
            listener ?: return
            // A selection index of -1 becomes 0, and the end is never before the start. A range
            // past the text length gives an empty string.
            val s = view.selectionStart.coerceAtLeast(0)
            val e = view.selectionEnd.coerceAtLeast(s)
            val selected =
                if (e > s && e <= view.text.length) {
                    view.text.subSequence(s, e)
                } else {
                    ""
                }
            listener(
                view,
                view.mapOffset(s),
                view.mapOffset(e),
                selected,
            )
        }

        fun populateMenu(
            view: SelectableTextView,
            menu: Menu,
        ) {
            // The menu is cleared first so repeated calls don't duplicate items, and the list
            // index sets the item order.
            menu.clear()
            view.menuEntries.forEachIndexed { index, entry ->
                menu
                    .add(Menu.NONE, entry.id, index, entry.title)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }
}
