/*
 * Asks to save one page of raw JSON under a user, kind and key; unlike the lookup, page and store
 * token are required.
 */
package ceui.pixiv.shaftapi

import com.google.gson.JsonElement

data class CacheStoreRequest(
    val uid: Long,
    val kind: String,
    val key: String,
    val page: JsonElement,
    val storeToken: String,
) {
    override fun toString(): String =
        "Nana7miSearchCacheStoreReq(uid=$uid, kind=$kind, key=$key, page=$page, storeToken=$storeToken)"
}
