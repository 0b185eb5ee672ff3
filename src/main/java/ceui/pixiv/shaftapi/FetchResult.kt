package ceui.pixiv.shaftapi

import java.io.IOException

/**
 * Sealed, so a when over it must cover all five cases. Disabled is kept apart from the failure
 * cases and carries no data.
 */
sealed class FetchResult {
    /** Quota fetching is disabled. */
    data object Disabled : FetchResult()

    /** HTTP-level failure with the given status code. */
    data class HttpFailure(val status: Int) : FetchResult()

    /** The response body could not be used as a quota payload. */
    data class InvalidResponse(val cause: Exception? = null) : FetchResult()

    /** I/O failure while talking to the server. */
    data class NetworkFailure(val cause: IOException) : FetchResult()

    /**
     * Parsed quota response. `quotas` may be empty; `plan` and `engine`
     * may be absent.
     */
    data class Success(
        val quotas: List<Nana7miQuotaWindow>,
        val serverTime: Long,
        val plan: Nana7miPlan?,
        val engine: CloudTranslateEngine?,
    ) : FetchResult()
}
