package app.network.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Draws the rows of one item class in a [FeedAdapter]: inflates their binding and binds them.
 * The adapter calls [onCreate], [bind], [partialBind] and [changePayload]; subclasses override
 * [onCreated], [onBind] and [getChangePayload].
 */
abstract class FeedRenderer<ITEM : FeedItem, VB : ViewBinding>(
    /** The exact runtime class of the rows that this renderer draws. */
    val itemClass: Class<*>,
    /** Inflates a row's binding (inflater, parent, attachToParent). */
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
) {

    /** Whether the row spans every column of a staggered grid. */
    open fun isFullSpan(): Boolean = false

    fun onCreate(cell: FeedCell) = onCreated(cell)

    fun bind(cell: FeedCell) = onBind(cell)

    fun partialBind(cell: FeedCell, payloads: List<Any>) = onBind(cell, payloads)

    @Suppress("UNCHECKED_CAST")
    fun changePayload(oldItem: FeedItem, newItem: FeedItem): Any? =
        getChangePayload(oldItem as ITEM, newItem as ITEM)

    /** Once per new cell, before its first bind (its item is not set yet). */
    open fun onCreated(cell: FeedCell) {}

    /** Binds the whole row to [FeedCell.requireItem]. */
    abstract fun onBind(cell: FeedCell)

    /** Binds the changes that [payloads] name; by default the whole row again. */
    open fun onBind(cell: FeedCell, payloads: List<Any>) = onBind(cell)

    /** The payload of a change between two versions of one row; null lets the diff use its own. */
    open fun getChangePayload(oldItem: ITEM, newItem: ITEM): Any? = null

    open fun onRecycled(cell: FeedCell) {}

    open fun onAttached(cell: FeedCell) {}

    open fun onDetached(cell: FeedCell) {}
}
