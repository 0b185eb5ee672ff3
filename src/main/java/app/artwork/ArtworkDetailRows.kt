package app.artwork

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.databinding.DescriptionViewHolder
import app.network.base.FeedItem
import app.network.response.Illust
import bindings.CountBinding
import binding.BindingAdapters
import ceui.pixiv.pshaft.R
import ceui.pixiv.widgets.V3TagFlowView
import ui.cells.CellBinder

/** The description row of an artwork's detail list: the work's caption (HTML). */
data class DescriptionItem(val illustId: Long, val caption: String) : FeedItem {
    override fun key(): Any = illustId
}

/** The tags row of an artwork's detail list: the tag names, in the work's order. */
data class TagsItem(val illustId: Long, val tags: List<String>) : FeedItem {
    override fun key(): Any = illustId
}

/** The row of an artwork's detail list with its id chips (artwork id, user id, AI, restriction). */
data class DetailChipsItem(val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}

/** The player row of an animated work (ugoira), above its detail rows. */
data class UgoiraItem(val illust: Illust) : FeedItem {
    override fun key(): Any = illust.id
}

/** The header of the works related to an artwork, below its detail rows. */
data class RelatedHeaderItem(val illustId: Long, val title: String?) : FeedItem {
    override fun key(): Any = illustId
}

/** The views of the artwork screen's detail rows (FragmentHandler's row kinds), made in code. */
object ArtworkDetailRows {

    /** The detail rows of [illust], shown below its pages. */
    @JvmStatic
    fun rowsOf(illust: Illust): List<FeedItem> {
        val rows = ArrayList<FeedItem>()
        if (illust.isUgoira) rows.add(UgoiraItem(illust))
        // The author row's follow flags as CellBinder 23 reads them.
        if (illust.user != null) rows.add(CellBinder(23)(IllustStatus(illust, false, false)) as IllustStatus)
        rows.add(ShaftSettings(illust))
        val tags = illust.tags.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) }
        if (tags.isNotEmpty()) rows.add(TagsItem(illust.id, tags))
        if (!illust.caption.isNullOrBlank()) rows.add(DescriptionItem(illust.id, illust.caption))
        rows.add(DetailChipsItem(illust))
        rows.add(RelatedHeaderItem(illust.id, illust.title))
        return rows
    }

    fun inflate(kind: Int, inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding {
        val context = parent.context
        val pad = BindingAdapters.dp(16)
        val root: ViewGroup = when (kind) {
            12 -> V3TagFlowView(context)
            else -> LinearLayout(context).apply { orientation = if (kind == 13 || kind == 2) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL }
        }
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.setPadding(pad, pad / 2, pad, pad / 2)
        if (attach) parent.addView(root)
        return when (kind) {
            2 -> CountBinding(root, counted(root, R.string.layouts_bookmarks), counted(root, R.string.layouts_views))
            3 -> ViewBinding { root }.also { text(root, 0f).textSize = 16f }
            11 -> DescriptionViewHolder(root, text(root, 0f), text(root, 0f))
            else -> ViewBinding { root }
        }
    }

    /** A count of the counts row, after its label ([label]); the row's counts share its width. */
    private fun counted(row: ViewGroup, label: Int): TextView {
        val cell = LinearLayout(row.context)
        row.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        text(cell, 0f).apply { setText(label); setPadding(0, 0, BindingAdapters.dp(8), 0) }.alpha = 0.6f
        return text(cell, 0f)
    }

    private fun text(parent: ViewGroup, weight: Float): TextView {
        val view = TextView(parent.context)
        view.setTextColor(parent.context.getColor(R.color.v3_text_1))
        parent.addView(view, if (weight > 0f) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
            else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }
}
