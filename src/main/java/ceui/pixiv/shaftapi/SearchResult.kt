/*
 * Gives each search outcome its own case in a sealed class, so a when over it must handle success
 * and every failure: disabled, rate limited, HTTP status, unreadable response or I/O error.
 */
package ceui.pixiv.shaftapi

import java.io.IOException

sealed class SearchResult {
    /**
     * Unlike TranslateResponse, every field here except plan is non-null.
     */
    data class Success(
        val translations: List<String>,
        val quotas: List<Nana7miQuotaWindow>,
        val serverTime: Long,
        val plan: Nana7miPlan?,
    ) : SearchResult()

    data object Disabled : SearchResult()
    data class RateLimited(val limit: ApiResult.RateLimited) : SearchResult()
    data class HttpFailure(val status: Int, val error: String?) : SearchResult()
    data class InvalidResponse(val cause: Exception? = null) : SearchResult()
    data class NetworkFailure(val cause: IOException) : SearchResult()
}
