/*
 * Reports whether a store succeeded plus an optional free-text reason; both may be null.
 */
package ceui.pixiv.shaftapi

data class CacheStoreResponse(
    val stored: Boolean? = null,
    val reason: String? = null,
) {
    override fun toString(): String =
        "Nana7miSearchCacheStoreResp(stored=$stored, reason=$reason)"
}
