package auth

/**
 * Failure raised while performing the request, such as an I/O error.
 */
data class NetworkError(override val message: String, override val cause: Throwable?) :
    AuthFailure()
