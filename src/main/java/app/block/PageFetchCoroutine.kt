/*
 * Fetches one page through the shared client, sending the limit only when it is positive and null
 * otherwise.
 */
package app.block

class PageFetchCoroutine(val itemId: Long, val limit: Int, val tag: String) {
    suspend fun run(): Any {
        val safeLimit = if (limit > 0) limit else null
        return ceui.pixiv.api.PixivApiHolder.client().fetchPage(itemId, tag, safeLimit)
    }
}
