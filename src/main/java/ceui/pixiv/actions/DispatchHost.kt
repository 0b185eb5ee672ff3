package ceui.pixiv.actions

import app.network.response.Illust
import ceui.pixiv.api.ApiClient

/**
 * Sends artwork bookmarks at the site for the user of [session] (its bookmark tags);
 * [DispatchContinuation] keeps the state of [dispatch] between resumptions.
 */
class DispatchHost(@JvmField val session: TagListHolder) {
    companion object {
        /** Bookmarks [entry] at the site, publicly; nothing to send without a work. */
        @JvmStatic
        suspend fun dispatch(host: DispatchHost, entry: Illust?): Any? {
            if (entry == null) return null
            return ApiClient.api().addIllustBookmark(entry.id, "public")
        }
    }
}
