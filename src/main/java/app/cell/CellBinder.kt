package app.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.download2.IllustItem
import app.network.base.FeedAdapter
import app.network.base.FeedCell
import app.network.base.FeedRenderer
import app.network.base.FeedItem
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import databinding.ItemWorkBinding
import holders.BoundHolder
import works.IllustListFragment

/**
 * Draws a work row with an action button: [onCreated] gets the row's [BoundHolder] once, when the
 * row is made; [onClick] gets it on a tap on the row. The holder's item is the row's artwork. A long
 * press opens the works menu of the list that shows the row; a work hidden as a spoiler shows blurred.
 */
class CellBinder(
    private val onCreated: (Any?) -> Any?,
    private val onClick: (Any?) -> Any?,
) : FeedRenderer<FeedItem, ItemWorkBinding>(
    IllustItem::class.java,
    { inflater: LayoutInflater, parent: ViewGroup, attach: Boolean ->
        val root = inflater.inflate(R.layout.item_work, parent, attach)
        ItemWorkBinding(root, root.requireViewById(R.id.action_button))
    },
) {

    override fun onCreated(cell: FeedCell) {
        val binding = cell.binding as ItemWorkBinding
        val holder = BoundHolder(binding)
        binding.rootView.setTag(R.id.action_button, holder)
        binding.rootView.setOnClickListener { onClick(holder) }
        binding.rootView.setOnLongClickListener { view ->
            IllustListFragment.showMenu(FragmentManager.findFragment(view), cell, cell.requireItem() as IllustItem,
                (cell.bindingAdapter as FeedAdapter).currentList.filterIsInstance<IllustItem>())
        }
        onCreated(holder)
    }

    override fun onBind(cell: FeedCell) {
        val binding = cell.binding as ItemWorkBinding
        val illust = (cell.requireItem() as IllustItem).illust
        (binding.rootView.getTag(R.id.action_button) as BoundHolder).item = illust
        binding.rootView.requireViewById<TextView>(R.id.title).text = illust.title.orEmpty()
        val hidden = IllustListFragment.isHidden(illust.id)
        binding.rootView.requireViewById<View>(R.id.spoiler_blur).isVisible = hidden
        val image = binding.rootView.requireViewById<ImageView>(if (hidden) R.id.spoiler_image else R.id.image)
        Glide.with(image).load(SettingsSaver.resolveUrl(illust.imageUrls?.medium))
            .placeholder(R.color.light_bg).into(image)
    }
}
