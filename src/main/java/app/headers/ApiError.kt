package app.headers

/**
 * A failed API call, as the app's error mapping classifies it (the subclasses in app.error: one
 * per HTTP status it tells apart, plus network, timeout, security and serialization failures).
 * [code] is the HTTP status, or null where the call never got an HTTP answer.
 */
abstract class ApiError(code: Int?) {
    /** The HTTP status of the answer, or null for failures without one. */
    val statusCode: Int? = code

    /**
     * Whether trying the same call again may succeed: failures without an HTTP answer, 429 and the
     * 5xx statuses by default; the subclasses for errors that a retry can't mend say false.
     */
    open fun isRetryable(): Boolean = statusCode == null || statusCode == 429 || statusCode >= 500
}
