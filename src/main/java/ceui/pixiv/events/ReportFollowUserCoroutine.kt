/*
 * Queues a follow-style event for a user, taking the author from the local store first and from
 * the user-detail API second.
 */
package ceui.pixiv.events

import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * follow / unfollow：把作者信息作为 payload 上报。
 * 先在主线程派发器上查缓存，没有命中再走网络；两者失败都按 null 上报。
 */
internal suspend fun EventReporter.reportFollowUser(userId: Long, type: String) {
    val cached = withContext(Dispatchers.Main) {
        fetchCachedNovelAuthor(userId)
    }
    val user = cached ?: runCatching {
        // This network call runs only when the store lookup returned null.
        PixivApiHolder.api.getUserDetail(userId).user
    }.getOrNull()
    val payload = buildPayload(user, "user", userId)
    enqueue(EventReporter.Event(userId, type, "user", payload))
}
