package ceui.pixiv.actions

import app.queue.ActionHandler
import app.queue.FailDecision
import app.queue.PendingAction
import app.queue.RetryDecision
import ceui.pixiv.api.ApiClient
import ceui.pixiv.db.mirror.ContentType
import ceui.pixiv.db.mirror.bookmarkChanged
import org.json.JSONObject

/**
 * Carries out a queued action of the artwork site: [kind] 0 an artwork bookmark (added or taken
 * back), 1 a novel bookmark (each followed by the bookmark mirror), 2 a follow (or its end). While [enabled] answers false the action waits for a retry.
 */
class QueuedActionHandler(private val enabled: FlagProvider, private val kind: Int) : ActionHandler {
    override suspend fun handle(action: PendingAction): Any? {
        if (enabled.c() != true) return RetryDecision(cause = IllegalStateException("queue disabled"))
        val payload = JSONObject(action.payload)
        return when (kind) {
            0 -> {
                // "bookmark" false takes the bookmark back; the bookmark mirror follows.
                val added = payload.optBoolean("bookmark", true)
                if (added) {
                    ApiClient.api().addIllustBookmark(payload.getLong("illust_id"), payload.optString("restrict", "public"))
                } else {
                    ApiClient.api().deleteIllustBookmark(payload.getLong("illust_id"))
                }
                bookmarkChanged(ContentType.ILLUST, payload.getLong("illust_id"), added, payload.optString("restrict", "public"))
                null
            }
            1 -> {
                ApiClient.api().addNovelBookmark(payload.getLong("novel_id"), payload.optString("restrict", "public"))
                bookmarkChanged(ContentType.NOVEL, payload.getLong("novel_id"), true, payload.optString("restrict", "public"))
                null
            }
            2 -> {
                // "follow" false stops following.
                if (payload.optBoolean("follow", true)) {
                    ApiClient.api().followUser(payload.getLong("user_id"), payload.optString("restrict", "public"))
                } else {
                    ApiClient.api().unfollowUser(payload.getLong("user_id"))
                }
                null
            }
            else -> FailDecision(null, "no request for ${action.type}")
        }
    }
}
