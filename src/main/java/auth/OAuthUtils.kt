/*
 * Exposes token refresh and login and sign-up URLs through one shared AuthClient, created on first
 * use. refreshToken turns AuthResult into a return value or an exception, and it blocks on the
 * network like requestToken.
 */
package auth

import app.emoji.Bridge
import okhttp3.OkHttpClient

/**
 * Static entry points that delegate to a lazily created [AuthClient]
 * using the default configuration.
 */
object OAuthUtils {

    /**
     * lazy is synchronized by default, so concurrent first calls still build only one client.
     */
    internal val lazyClient = lazy {
        AuthClient(AuthConfig.default(), OkHttpClient(), Bridge(8))
    }

    fun refreshToken(refreshToken: String): PixivOAuthResponse {
        return when (val result = lazyClient.value.requestToken(
            grantType = "refresh_token",
            refreshToken = refreshToken
        )) {
            is Success -> result.response
            is ServerRejected -> {
                // Only HTTP 400 with that text becomes InvalidRefreshTokenException. For example,
                // a 400 with other text or a 401 ends up as RuntimeException.
                if (result.httpCode == 400 && result.message.contains("Invalid refresh token")) {
                    throw InvalidRefreshTokenException(result.message)
                }
                throw RuntimeException(
                    "Token refresh failed (HTTP ${result.httpCode}): ${result.message}",
                    result.cause
                )
            }
            is AuthFailure -> throw RuntimeException(
                "Token refresh failed: ${result.message}",
                result.cause
            )
        }
    }

    fun loginUrl(): String {
        return lazyClient.value.generateLoginUrl()
    }

    fun signUpUrl(): String {
        return lazyClient.value.generateSignUpUrl()
    }
}
