package gallery

import ceui.pixiv.api.ApiClient
import ceui.pixiv.api.PixivApiHolder

/**
 * Loads one page of a user's works at [offset] and returns the date of its first entry,
 * or null when the page is empty.
 */
class UserWorksPageLoader(
    private val type: WorkType,
    private val userId: Long,
    private val offset: Int
) {

    suspend fun load(): String? {
        val apiClient: ApiClient = PixivApiHolder.getApi()
        // Novels use their own endpoint. Manga and illustrations share one, and any non-manga type
        // requests illustrations.
        if (type == WorkType.NOVEL) {
            val piePage = apiClient.getUserNovels(
                "https://app-api.pixiv.net/v1/user/novels?user_id=$userId&offset=$offset"
            )
            val list = piePage.list
            if (list != null) {
                val piePageFirst = list.firstOrNull()
                if (piePageFirst != null) {
                    return piePageFirst.publishTime
                }
            }
            return null
        }
        val url =
            "https://app-api.pixiv.net/v1/user/illusts?filter=for_android&user_id=$userId&type=${if (type == WorkType.MANGA)  "manga" else "illust"}&offset=$offset"
        val piePage = apiClient.getUserIllusts(url)
        val list = piePage.list
        // A null list and an empty list both yield null.
        if (list == null) return null
        return list.firstOrNull()?.createDate
    }
}
