/*
 * Holds a cache lookup reply: whether it hit, the cached page as raw JSON, when it was stored and
 * its age, a store token, and quota and plan data.
 */
package ceui.pixiv.shaftapi

import com.google.gson.JsonElement

/**
 * Every field defaults to null, so callers must null-check even hit before using it.
 */
data class CacheLookupResponse(
    val hit: Boolean? = null,
    val page: JsonElement? = null,
    val storedAt: Long? = null,
    val ageMs: Long? = null,
    val storeToken: String? = null,
    val quotas: List<Nana7miQuotaWindow>? = null,
    val plan: Nana7miPlan? = null,
) {
    override fun toString(): String =
        "Nana7miSearchCacheLookupResp(hit=$hit, page=$page, storedAt=$storedAt, ageMs=$ageMs, storeToken=$storeToken, quotas=$quotas, plan=$plan)"
}
