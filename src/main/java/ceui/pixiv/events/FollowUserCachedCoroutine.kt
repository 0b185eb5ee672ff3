package ceui.pixiv.events

import model.NovelAuthor
import pool.ObjectPool

/** 缓存里的作者；查询失败一律返 null，交给在线请求兜底。 */
internal suspend fun fetchCachedNovelAuthor(userId: Long): NovelAuthor? = try {
    // Any Throwable becomes null, so the caller falls back to the network request.
    ObjectPool.get(NovelAuthor::class, userId).value
} catch (t: Throwable) {
    null
}
