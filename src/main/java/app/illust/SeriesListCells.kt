package app.illust

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.network.base.FeedCell
import app.network.base.FeedItem
import app.network.base.FeedRenderer
import app.network.base.ListCell
import common.AppContext

/** A row of a list made in code: its view (the row's binding) and how an item of class [I] fills it. */
abstract class RowHolder<I : FeedItem>(private val view: View) : ViewBinding {
    override fun getRoot(): View = view

    abstract fun bind(item: I)

    /** A tap on the row, in a clickable cell. */
    open fun onClick(item: I) {}
}

/** Draws the rows of [itemClass] with a holder from [create] per row; [clickable] rows pass taps to it. */
class HolderCell<I : FeedItem, H : RowHolder<I>>(
    itemClass: Class<I>,
    create: (ViewGroup) -> H,
    private val clickable: Boolean,
) : FeedRenderer<I, H>(itemClass, { _, parent, _ -> create(parent) }) {

    @Suppress("UNCHECKED_CAST")
    override fun onCreated(cell: FeedCell) {
        if (clickable) {
            cell.itemView.setOnClickListener { cell.item?.let { (cell.binding as H).onClick(it as I) } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBind(cell: FeedCell) = (cell.binding as H).bind(cell.requireItem() as I)
}

/** The cell of rows drawn by the holders that [create] makes. */
inline fun <reified I : FeedItem, H : RowHolder<I>> BindingCell(noinline create: (ViewGroup) -> H): ListCell =
    HolderCell(I::class.java, create, false)

/** As [BindingCell], and a tap on a row goes to its holder's [RowHolder.onClick]. */
inline fun <reified I : FeedItem, H : RowHolder<I>> ClickableBindingCell(noinline create: (ViewGroup) -> H): ListCell =
    HolderCell(I::class.java, create, true)

/**
 * The cell of rows whose holder is made on their first bind: until then the row shows the
 * holder that [placeholder] makes. [onBind] fills the holder; rows whose [itemKey] stays the same
 * are bound again in place (the key is the change payload).
 */
inline fun <reified I : FeedItem, H : ViewBinding, P : ViewBinding> SeriesNovelCell(
    noinline placeholder: (ViewGroup) -> P,
    noinline itemKey: (I) -> Any,
    noinline onBind: (H, I) -> Unit,
    noinline create: (ViewGroup) -> H,
): ListCell = LazyRowCell(I::class.java, placeholder, itemKey, onBind, create)

/** The row of a [LazyRowCell]: a frame that holds the placeholder, then the row's holder. */
class LazyRow(val frame: FrameLayout) : ViewBinding {
    var holder: ViewBinding? = null

    override fun getRoot(): View = frame
}

/** See [SeriesNovelCell]. */
class LazyRowCell<I : FeedItem, H : ViewBinding, P : ViewBinding>(
    itemClass: Class<I>,
    placeholder: (ViewGroup) -> P,
    private val itemKey: (I) -> Any,
    private val onBind: (H, I) -> Unit,
    private val create: (ViewGroup) -> H,
) : FeedRenderer<I, LazyRow>(itemClass, { _, parent, _ ->
    val frame = FrameLayout(parent.context)
    frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    frame.addView(placeholder(frame).root)
    LazyRow(frame)
}) {

    @Suppress("UNCHECKED_CAST")
    override fun onBind(cell: FeedCell) {
        val row = cell.binding as LazyRow
        val holder = row.holder as H? ?: create(row.frame).also {
            row.frame.removeAllViews()
            row.frame.addView(it.root)
            row.holder = it
        }
        onBind(holder, cell.requireItem() as I)
    }

    override fun getChangePayload(oldItem: I, newItem: I): Any? =
        itemKey(newItem).takeIf { it == itemKey(oldItem) }
}

/**
 * The nearest host of [view] that is an [L]: its fragment, that fragment's parents, then the
 * activity; null when none is.
 */
inline fun <reified L> hostOf(view: View): L? {
    val fragment = try {
        AppContext.findFragment(view)
    } catch (e: Exception) {
        return view.context as? L
    }
    var current: Fragment? = fragment
    while (current != null) {
        if (current is L) return current
        current = current.parentFragment
    }
    return fragment.activity as? L
}
