package app.load

import app.network.response.NovelTextResponse
import ceui.pixiv.api.ApiClient
import ceui.pixiv.api.PixivApiHolder
import novel.Novel
import java.io.Serializable

/** Loads novels' texts and their authors' novel lists, and remembers when each text was loaded. */
class ItemLoadCoroutine(private val api: ApiClient = PixivApiHolder.getApi()) {

    /** When (System.currentTimeMillis) each novel's text was last loaded, by novel id. */
    private val loadedAt = HashMap<Long, Long>()

    /** The text of [novel]; null for no novel. */
    suspend fun loadIllust(novel: Novel?): NovelTextResponse? {
        if (novel == null) return null
        val text = api.getNovelText(novel.id)
        loadedAt[novel.id] = System.currentTimeMillis()
        return text
    }

    /** Loads the texts of those [items] not loaded since [timestamp]; how many it loaded. */
    suspend fun loadItems(timestamp: Long, items: List<Novel>?): Int {
        var count = 0
        for (item in items.orEmpty()) {
            if ((loadedAt[item.id] ?: 0L) >= timestamp) continue
            if (loadIllust(item) != null) count++
        }
        return count
    }

    companion object {
        /**
         * The novels of [novel]'s author, page after page from the first page's URL [key] (the
         * author's novel list when null), without [novel] itself.
         */
        @JvmStatic
        suspend fun loadPages(repo: ItemLoadCoroutine, key: Serializable?, novel: Novel?): List<Novel> {
            val userId = novel?.user?.id ?: return emptyList()
            val pages = ArrayList<Novel>()
            var url: String? = key as String? ?: "v1/user/novels?user_id=$userId"
            while (url != null) {
                val page = repo.api.getUserNovels(url)
                page.list.orEmpty().filterTo(pages) { it.id != novel.id }
                url = page.nextUrl
            }
            return pages
        }

        /** How many novels' texts were loaded at or after [timestamp]. */
        @JvmStatic
        suspend fun loadTimestamp(repo: ItemLoadCoroutine, timestamp: Long): Int =
            repo.loadedAt.values.count { it >= timestamp }
    }
}
