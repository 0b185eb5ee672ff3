package ceui.pixiv.shaftapi

import app.network.response.Account
import java.io.IOException

/**
 * Outcome of a Shaft API call.
 */
sealed class ApiResult {
    /** Successful call with its parsed value. */
    data class Success(val value: AccountPayload) : ApiResult()

    /** The uid's account is not premium; the account is still carried for display. */
    data class NotPremium(val uid: Long, val account: Account) : ApiResult()

    /** The feature is disabled in the lite build. */
    data object DisabledForLite : ApiResult()

    /**
     * The request was rate-limited; [scope] names the limit that was hit.
     */
    data class RateLimited(
        val retryAfterSeconds: Long?,
        val scope: String?,
        val resetsAt: Long?,
        val serverTime: Long?,
    ) : ApiResult() {
        /** True for the per-uid scopes `uid_5h` and `uid_weekly`. */
        val isUserScope: Boolean get() = scope == "uid_5h" || scope == "uid_weekly"
    }

    /** Transport failure (IOException). */
    data class NetworkFailure(val cause: IOException) : ApiResult()

    /** Unhandled HTTP status; [status] lets callers branch. */
    data class HttpFailure(val status: Int) : ApiResult()

    /** The response body could not be used. */
    data class InvalidResponse(val cause: Exception? = null) : ApiResult()

    /** The server rejected the request as invalid. */
    data object InvalidRequest : ApiResult()

    /** No account is available for the uid. */
    data object NoAccount : ApiResult()
}
