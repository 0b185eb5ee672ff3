package auth

/**
 * The sign-in server rejected a refresh token as invalid: the user has to sign in again.
 */
class InvalidRefreshTokenException(message: String) : RuntimeException(message)
