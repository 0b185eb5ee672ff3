/*
 * Carries one cache lookup: user id, kind and key, the oldest acceptable entry age in
 * milliseconds, a page, and an optional request id.
 */
package ceui.pixiv.shaftapi

data class CacheLookupRequest(
    val uid: Long,
    val kind: String,
    val key: String,
    val maxAgeMs: Long,
    val page: String,
    val requestId: String? = null,
) {
    override fun toString(): String =
        "Nana7miSearchCacheLookupReq(uid=$uid, kind=$kind, key=$key, maxAgeMs=$maxAgeMs, page=$page, requestId=$requestId)"
}
