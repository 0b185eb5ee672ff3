package spotlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.pshaft.R
import common.SwitchLambda
import databinding.ItemCardBinding
import holders.BoundHolder
import palette.ThemePalette

/**
 * The list of special-feature articles, drawn as cards in the theme's [palette]; a card opens its
 * article's web page.
 */
class SpotlightFragment : Fragment() {

    lateinit var palette: ThemePalette

    private val items = ArrayList<SpotlightItem>()

    private val adapter = CardAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        palette = ThemePalette.of(inflater.context)
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    /** Shows [articles] in place of the current list. */
    fun submit(articles: List<SpotlightArticle>) {
        items.clear()
        articles.mapTo(items) { SpotlightItem(it) }
        adapter.notifyDataSetChanged()
    }

    /** Article cards (item_card), styled and wired by SwitchLambda kind 6. */
    inner class CardAdapter : RecyclerView.Adapter<BoundHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoundHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
            return BoundHolder(ItemCardBinding.bind(view))
        }

        override fun onBindViewHolder(holder: BoundHolder, position: Int) {
            val item = items[position]
            holder.item = item
            val binding = holder.binding as ItemCardBinding
            binding.badge.text = item.article.category
            binding.title.text = item.article.title
            binding.subtitle.text = item.article.publishDate
            SwitchLambda(6, this@SpotlightFragment).invoke(holder)
        }
    }
}
