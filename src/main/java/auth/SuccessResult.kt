package auth

/**
 * Successful response parsed into [response]; [rawBody] is the unparsed body.
 */
data class Success(val response: PixivOAuthResponse, val rawBody: String) : AuthResult()
