package app.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.network.base.FeedItem

/**
 * Inflates a cell of [CellAdapterDelegate]: one plain full-width container, which the cell kind's
 * callbacks fill. The inflaters of the cell kinds share it.
 */
open class CellInflater : (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewBinding {
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (attachToParent) parent.addView(root)
        return ViewBinding { root }
    }
}

/** A cell of [CellAdapterDelegate]: the same cell across updates while its [id] stays. */
open class CellItem(val id: Any) : FeedItem {
    override fun key(): Any = id
}
