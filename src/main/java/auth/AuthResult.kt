package auth

/**
 * Outcome of a token request: [Success] with the parsed response, or an [AuthFailure].
 */
sealed class AuthResult
