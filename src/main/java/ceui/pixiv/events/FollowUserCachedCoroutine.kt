/*
 * Looks up a stored user record by id, turning any thrown error into a null result.
 */
package ceui.pixiv.events

import app.network.response.Illust.User as NovelAuthor
import store.ObjectStore

/** 缓存里的作者；查询失败一律返 null，交给在线请求兜底。 */
internal suspend fun fetchCachedNovelAuthor(userId: Long): NovelAuthor? = try {
    ObjectStore.find(NovelAuthor::class.java, userId)
} catch (t: Throwable) {
    null
}
