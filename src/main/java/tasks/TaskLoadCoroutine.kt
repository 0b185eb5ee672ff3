package tasks

import app.network.response.UserDetailResponse
import ceui.pixiv.api.ApiClient
import ceui.pixiv.api.PixivApiHolder
import novel.Novel
import java.time.OffsetDateTime

/** Loads the novels of followed users published in a time range, and novels' authors. */
class TaskLoadCoroutine(private val api: ApiClient = PixivApiHolder.getApi()) {

    companion object {
        /**
         * The novels of followed users published at or after [start] (epoch ms), from the feed
         * page [url] (the first page when null) on, added to [into] (a new list when null).
         */
        @JvmStatic
        suspend fun loadRange(repo: TaskLoadCoroutine, start: Long, url: String?, into: MutableList<Novel>?): List<Novel> {
            val items = into ?: ArrayList()
            var page = if (url == null) repo.api.getFollowNovels("all") else repo.api.getUserNovels(url)
            while (true) {
                // The feed is newest first, so the first older novel ends the range.
                for (novel in page.novels.orEmpty()) {
                    val time = novel.publishTime?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } ?: continue
                    if (time < start) return items
                    items.add(novel)
                }
                val next = page.nextUrl ?: return items
                page = repo.api.getUserNovels(next)
            }
        }

        /** The profile of [novel]'s author; null for no novel or no author. */
        @JvmStatic
        suspend fun loadRepo(repo: TaskLoadCoroutine, novel: Novel?): UserDetailResponse? {
            val user = novel?.user ?: return null
            return repo.api.getUserDetail(user.id)
        }
    }
}
