package app.actions

import android.content.Context
import app.download2.DownloadQueueViewModel
import app.download2.IllustItem
import ceui.lisa.activities.Shaft
import ceui.pixiv.db.AppDatabase2

/**
 * A menu item's watch-later toggle of [item]; [kind] 2: removes the work when [watchLater] says it
 * is listed, adds it otherwise. [database] has no watch-later table (AppDatabase2 has no entities),
 * so the list is kept in the preferences file watch_later, the work's JSON under its id.
 */
class WatchLaterAction(
    private val fragment: DownloadQueueViewModel,
    private val watchLater: Boolean,
    private val database: AppDatabase2?,
    private val item: IllustItem,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val prefs = fragment.requireContext().getSharedPreferences("watch_later", Context.MODE_PRIVATE)
            val key = item.illust.id.toString()
            if (watchLater) prefs.edit().remove(key).apply()
            else prefs.edit().putString(key, Shaft.sGson.toJson(item.illust)).apply()
        }
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /** Whether the work [id] is on the watch-later list. */
        @JvmStatic
        fun isListed(context: Context, id: Long): Boolean =
            context.getSharedPreferences("watch_later", Context.MODE_PRIVATE).contains(id.toString())
    }
}
