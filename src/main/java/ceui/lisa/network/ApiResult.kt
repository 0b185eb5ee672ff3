package ceui.lisa.network

/**
 * Outcome of a call to the app's own server: the parsed body, or the failure with its HTTP status
 * (0 where no request was sent or no answer came), a short message and the raw error body, which
 * holds a [PlazaErrorBody] when the server sent one.
 */
sealed class ApiResult<out T> {
    /** A 2xx answer and its parsed body. */
    data class Success<out T>(val data: T) : ApiResult<T>()

    /** A failed call. */
    data class Error<out T>(
        val statusCode: Int,
        val message: String?,
        val rawBody: String?,
    ) : ApiResult<T>()
}
