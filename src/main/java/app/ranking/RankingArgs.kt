package app.ranking

import ceui.pixiv.api.PixivApiHolder
import session.SessionHolder

/**
 * The arguments of a [RankingFragment]: its "data type" (0 artworks, else novels) and its
 * "star type", the restrict of the bookmarks that it lists ("public" when none is given).
 */
data class RankingArgs(val dataType: Int, val starType: String?) {

    /**
     * A page of the signed-in user's bookmarks of this data type and restrict: the page at
     * [nextUrl], or the first page when it is null.
     */
    suspend fun load(nextUrl: String?): Any {
        val api = PixivApiHolder.client()
        return if (dataType == 0) {
            if (nextUrl != null) api.getUserIllusts(nextUrl)
            else api.getUserBookmarkIllusts(SessionHolder.currentUserId(), starType ?: "public", null)
        } else {
            if (nextUrl != null) api.getUserNovels(nextUrl)
            else api.fetchBookmarks(SessionHolder.currentUserId(), starType ?: "public", null)
        }
    }
}
