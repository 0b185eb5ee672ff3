/*
 * Shows a paged load's state as one list row. LoadStateItem wraps a LoadState, and loadStateCell
 * builds a renderer whose factory makes a padded, centred TextView inside a LoadStateRow. onBind
 * then writes the loading text, the error's own message (or a generic failure string when it has
 * none), or nothing for any other state.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.network.base.Error
import app.network.base.FeedCell
import app.network.base.FeedItem
import app.network.base.FeedRenderer
import app.network.base.ListCell
import app.network.base.LoadState
import app.network.base.Loading
import ceui.pixiv.pshaft.R

/** A list row that shows a load's state: loading, or its error. */
data class LoadStateItem(val state: LoadState) : FeedItem {
    override fun key(): Any = "load_state"
}

/** The row binding of [loadStateCell]: one centred text. */
class LoadStateRow(val text: TextView) : ViewBinding {
    override fun getRoot(): TextView = text
}

/** The cell of [LoadStateItem] rows. */
fun loadStateCell(): ListCell = object : FeedRenderer<LoadStateItem, LoadStateRow>(LoadStateItem::class.java, { _, parent: ViewGroup, _ ->
    LoadStateRow(TextView(parent.context).apply {
        gravity = Gravity.CENTER
        // 16 dp in pixels, truncated: at density 2.0 the padding is 32 px on each side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    })
}) {
    override fun onBind(cell: FeedCell) {
        // The cast holds because this renderer's factory only ever builds LoadStateRow bindings.
        val text = (cell.binding as LoadStateRow).text
        text.text = when (val state = (cell.requireItem() as LoadStateItem).state) {
            is Loading -> text.context.getString(R.string.artwork_pages_loading)
            is Error -> state.throwable.message ?: text.context.getString(R.string.vb_load_failed)
            else -> ""
        }
    }
}
