package auth

/**
 * Failure indicating a missing code.
 */
data class MissingCode(
    override val message: String,
    override val cause: Throwable? = null,
) : AuthFailure()
