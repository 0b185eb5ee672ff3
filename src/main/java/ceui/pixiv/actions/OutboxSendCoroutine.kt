package ceui.pixiv.actions

import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal object OutboxSendCoroutine {
    suspend fun CoroutineScope.send(operation: TagListHolder, fallback: Int): Any? = try {
        val api = PixivApiHolder.api
        val uid = operation.userId
        // fallback 0 loads illust bookmark tags and any other value loads novel tags. Any thrown
        // exception other than cancellation returns null.
        if (fallback == 0) api.getIllustBookmarkTags(uid).tags else api.getNovelBookmarkTags(uid).tags
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) { null }
}
