package presets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.room.b1_2
import app.databinding.SeriesCellBinding
import app.download2.IllustItem
import app.network.base.FeedCell
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import rank.UserFeedItem

/**
 * Shows a cell's artwork images, by [kind]: 16 a series ranking row's cover (its preview image;
 * novels have a caption there, so none) and author avatar, run when the row is attached; 17 an
 * artwork card's image and title (item_work), run on bind.
 */
class ArtworkPreset(@JvmField val kind: Int) : b1_2 {

    override fun invoke(p1: Any?): Any? {
        val cell = p1 as FeedCell
        when (kind) {
            16 -> {
                val binding = cell.binding as SeriesCellBinding
                val item = cell.requireItem() as UserFeedItem
                val preview = if (item.source == "novel") null else item.preview
                binding.cover.visibility = if (preview == null) View.INVISIBLE else View.VISIBLE
                Glide.with(binding.cover).load(SettingsSaver.resolveUrl(preview))
                    .placeholder(R.color.light_bg).into(binding.cover)
                Glide.with(binding.userHead).load(SettingsSaver.resolveUrl(item.avatarUrl)).into(binding.userHead)
            }
            17 -> {
                val root = cell.binding.root
                val illust = (cell.requireItem() as IllustItem).illust
                root.requireViewById<TextView>(R.id.title).text = illust.title.orEmpty()
                val image = root.requireViewById<ImageView>(R.id.image)
                Glide.with(image).load(SettingsSaver.resolveUrl(illust.imageUrls?.medium))
                    .placeholder(R.color.light_bg).into(image)
            }
        }
        return Unit
    }
}
