package auth

/**
 * A token request that gave no token: [message] says why, [cause] is the error behind it, if any.
 */
sealed class AuthFailure : AuthResult() {
    abstract val message: String
    abstract val cause: Throwable?
}
