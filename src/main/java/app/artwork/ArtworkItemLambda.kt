package app.artwork

import android.content.Context
import android.content.Intent
import app.network.response.Illust
import ceui.lisa.activities.TemplateActivity
import holders.BoundHolder
import store.ObjectStore

/**
 * Row actions of the artwork lists, by kind. Kind 7 opens the artwork page of the row's work
 * (its [BoundHolder.item]), keeping the work as the latest copy.
 */
class ArtworkItemLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (kind) {
        7 -> {
            val holder = p as BoundHolder
            openArtwork(holder.itemView.context, holder.item as Illust)
            Unit
        }
        else -> throw IllegalArgumentException("ArtworkItemLambda kind $kind")
    }

    companion object {
        /** Opens the artwork page of [illust], keeping it as the latest copy of the work. */
        @JvmStatic
        fun openArtwork(context: Context, illust: Illust) {
            ObjectStore.put(illust.id, illust)
            context.startActivity(
                Intent(context, TemplateActivity::class.java)
                    .putExtra("dataType", "\u4f5c\u54c1\u8be6\u60c5")
                    .putExtra("illust id", illust.id.toInt())
            )
        }
    }
}
