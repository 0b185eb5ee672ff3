package auth

/**
 * HTTP response that was unsuccessful, had an empty body, or could not be parsed.
 */
data class ServerRejected(
    val httpCode: Int,
    override val message: String,
    override val cause: Throwable?
) : AuthFailure()
