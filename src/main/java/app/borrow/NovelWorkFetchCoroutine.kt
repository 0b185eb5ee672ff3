/*
 * Looks up cached results through the shaft service for one user, content type, keyword, work and
 * page direction.
 */
package app.borrow

import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.CacheLookupRequest

class NovelWorkFetchCoroutine(
    private val uid: Long,
    private val kind: ContentType,
    private val keyword: String,
    private val workId: Long,
    private val direction: PageDirection,
    private val label: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val service = PixivApiHolder.shaftService()
        // The content type and direction are passed as their value fields, not as the enum
        // objects.
        val request = CacheLookupRequest(uid, kind.value, keyword, workId, direction.value, label)
        return service.lookupCache(request)
    }
}
