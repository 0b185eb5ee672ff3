package app.feed2

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.network.base.FeedCell
import app.network.base.FeedItem
import app.network.base.FeedRenderer
import ceui.lisa.utils.SettingsSaver
import ceui.lisa.view.DynamicHeightImageView
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide

/**
 * Draws the hot tag cells of [itemClass] (recy_tag_grid: the artwork, the translation, the tag):
 * a tap searches the tag, a long press opens the artwork ([IllustLongClickListener] of [kind]).
 */
class HotTagRenderer(
    private val fragment: FeedFragment,
    itemClass: Class<out HotTagItem>,
    private val kind: Int,
) : FeedRenderer<FeedItem, ViewBinding>(
    itemClass,
    { inflater, parent, attach ->
        val root = inflater.inflate(R.layout.recy_tag_grid, parent, attach)
        ViewBinding { root }
    },
) {

    override fun onCreated(cell: FeedCell) {
        val root = cell.binding.root
        root.setOnClickListener { FeedFragment.startSearch(fragment, (cell.requireItem() as HotTagItem).target) }
        root.setOnLongClickListener(IllustLongClickListener(fragment, cell, kind))
    }

    override fun onBind(cell: FeedCell) {
        val item = cell.requireItem() as HotTagItem
        val root = cell.binding.root
        root.requireViewById<TextView>(R.id.title).text = "#" + item.target.name.orEmpty()
        val translated = root.requireViewById<TextView>(R.id.chinese_title)
        translated.text = item.target.translatedName.orEmpty()
        translated.visibility = if (item.target.translatedName.isNullOrEmpty()) View.GONE else View.VISIBLE
        val image = root.requireViewById<DynamicHeightImageView>(R.id.illust_image)
        // Square cells; the first tag's cell, across the grid, half as high as wide.
        image.setHeightRatio(if (kind == 0) 0.5 else 1.0)
        Glide.with(image).load(SettingsSaver.resolveUrl(item.illust?.imageUrls?.medium))
            .placeholder(R.color.light_bg).into(image)
    }
}
