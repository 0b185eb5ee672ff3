package illust

import androidx.viewbinding.ViewBinding
import app.download2.IllustItem
import app.network.base.FeedCell
import app.network.base.FeedItem
import app.network.base.FeedRenderer
import presets.ArtworkPreset
import rank.TypeInfo

/**
 * Draws artwork cards ([IllustItem] rows, [TypeInfo]'s item_work): [preset] binds each card.
 * [variant] selects the card's form; '\u0000' (the plain card) is the one in use.
 */
class IllustCard(
    private val preset: ArtworkPreset,
    @Suppress("UNUSED_PARAMETER") variant: Char,
) : FeedRenderer<FeedItem, ViewBinding>(IllustItem::class.java, TypeInfo) {

    override fun onBind(cell: FeedCell) {
        preset(cell)
    }
}
