package listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.network.base.FeedCell

/**
 * Draws the rows of one item class in a feed list: inflates a row's binding and runs the row's
 * callbacks (create, bind, attach, detach, recycle) with its [FeedCell].
 */
abstract class ItemBinder(
    /** The exact class of the rows that this binder draws; null: the binder draws nothing. */
    val itemClass: Class<*>?,
    /** Inflates a row's binding (inflater, parent, attachToParent). */
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
) {
    /** Whether the row spans every column of a staggered grid. */
    open fun isFullSpan(): Boolean = true

    open fun onCreate(cell: FeedCell) {}

    abstract fun onBind(cell: FeedCell)

    open fun onAttach(cell: FeedCell) {}

    open fun onDetach(cell: FeedCell) {}

    open fun onRecycle(cell: FeedCell) {}
}

/** An [ItemBinder] whose rows are those of [source]; the binders of the artwork screen. */
abstract class SourcedBinder(source: Any?) : ItemBinder(
    (source as? RowSource)?.rowClass(),
    { inflater, parent, attach -> (source as RowSource).inflateRow(inflater, parent, attach) },
)
