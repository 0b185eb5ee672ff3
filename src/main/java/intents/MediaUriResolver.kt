package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import ceui.pixiv.widget.WidgetBookmarkReceiver

/** Intents that the home-screen widgets hand out. */
object MediaUriResolver {

    /**
     * A broadcast to [WidgetBookmarkReceiver] that bookmarks [illustId]. [source] (e.g.
     * "spotlight/12") names the widget instance; it goes into the intent's data, so that each
     * instance keeps a PendingIntent of its own.
     */
    @JvmStatic
    fun bookmarkPendingIntent(illustId: Int, context: Context, source: String): PendingIntent {
        val intent = Intent(context, WidgetBookmarkReceiver::class.java).apply {
            data = Uri.fromParts("widget", source, null)
            putExtra(WidgetBookmarkReceiver.EXTRA_ILLUST_ID, illustId)
        }
        return PendingIntent.getBroadcast(
            context,
            source.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
