package ceui.pixiv.actions

import app.network.response.Illust
import app.queue.ActionRequest
import app.queue.QueuePolicy
import novel.Novel
import org.json.JSONObject
import store.ObjectStore
import kotlin.math.ceil

/**
 * The bulk bookmark's figures: how many of the picked works are artworks or novels, the restrict
 * that new bookmarks get, and the time that a bulk bookmark takes. Bookmarks go to the site one at
 * a time through the action queue, at least [QueuePolicy.minGapMs] apart.
 */
object BookmarkActions {

    /**
     * How many of the work ids [ids] are artworks ([illusts] true) or novels (false), as the loaded
     * objects ([ObjectStore]) tell them apart.
     */
    @JvmStatic
    fun countBookmarks(ids: List<*>, illusts: Boolean): Int {
        val type = if (illusts) Illust::class.java else Novel::class.java
        return ids.count { id -> (id as? Number)?.let { ObjectStore.get(type, it.toLong()) } != null }
    }

    /** The site's restrict value that new bookmarks get, "public" or "private". */
    @JvmStatic
    fun restrictType(): String = BookmarkRestrict.current().value

    /**
     * Bookmarks the work [id] of [kind] ("illust" or "novel") at the site with [restrict], or takes
     * the bookmark back where [added] is false, through the action queue.
     */
    @JvmStatic
    @JvmOverloads
    fun queueBookmark(kind: String, id: Long, restrict: String, added: Boolean = true) = ActionQueueStarter.enqueue(
        ActionRequest("${kind}_bookmark", "${kind}_bookmark:$id",
            JSONObject().put("${kind}_id", id).put("restrict", restrict).put("bookmark", added).toString())
    )

    /** The time that [total] bookmarks take through the action queue, as "about N min" (or s). */
    @JvmStatic
    fun fee(total: Int): String {
        val seconds = ceil(total * QueuePolicy().minGapMs / 1000.0).toLong()
        return if (seconds < 60) "about ${seconds}s" else "about ${ceil(seconds / 60.0).toLong()} min"
    }
}
