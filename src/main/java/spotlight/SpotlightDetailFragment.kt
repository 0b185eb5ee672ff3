package spotlight

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.DispatchLambda
import holders.BoundHolder
import util.ViewUtils

/**
 * A special-feature article with the articles related to it; a related row opens that article's
 * web page (DispatchLambda kind 18).
 */
class SpotlightDetailFragment : Fragment() {

    private val items = ArrayList<SpotlightItem>()

    private val adapter = RowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    /** Shows [related] in place of the current rows. */
    fun submit(related: List<SpotlightArticle>) {
        items.clear()
        related.mapTo(items) { SpotlightItem(it) }
        adapter.notifyDataSetChanged()
    }

    /** A row: a frame holding the article's title above its category and date. */
    private class RowBinding(val root: FrameLayout, val title: TextView, val subtitle: TextView) : y2.a_2 {
        override fun getRoot(): View = root
    }

    inner class RowAdapter : RecyclerView.Adapter<BoundHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoundHolder {
            val context = parent.context
            val pad = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
            ).toInt()
            val frame = FrameLayout(context)
            frame.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            frame.setPadding(pad, pad, pad, pad)
            val column = LinearLayout(context)
            column.orientation = LinearLayout.VERTICAL
            val title = TextView(context)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val subtitle = TextView(context)
            column.addView(title)
            column.addView(subtitle)
            frame.addView(column)
            return BoundHolder(RowBinding(frame, title, subtitle))
        }

        override fun onBindViewHolder(holder: BoundHolder, position: Int) {
            val item = items[position]
            holder.item = item
            val binding = holder.binding as RowBinding
            binding.title.text = item.article.title
            val date = item.article.publishDate
            binding.subtitle.text =
                if (date.isNullOrEmpty()) item.article.category else "${item.article.category} · $date"
            ViewUtils.setOnClick(binding.root, DispatchLambda(this@SpotlightDetailFragment, 18, holder))
        }
    }
}
