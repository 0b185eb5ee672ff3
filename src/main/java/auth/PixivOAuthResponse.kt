package auth

/**
 * Immutable domain representation of a Pixiv OAuth token response.
 *
 * @param issuedAtMillis local time in milliseconds when the response was mapped.
 */
data class PixivOAuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val scope: String,
    val user: PixivOAuthUser?,
    val issuedAtMillis: Long,
)
