package auth

import ceui.lisa.activities.Shaft

/**
 * Where and as which client the app signs in: the token endpoint's [baseUrl], the login and
 * sign-up pages that the PKCE flow opens, and the client's credentials.
 */
data class AuthConfig(
    @JvmField val baseUrl: String,
    @JvmField val loginUrl: String,
    @JvmField val signUpUrl: String,
    @JvmField val redirectUri: String,
    @JvmField val clientId: String,
    @JvmField val clientSecret: String,
    /** The client name that the login and sign-up pages are given. */
    @JvmField val client: String,
) {
    companion object {
        /** The sign-in host; the web API base URL setting (Settings.appApiProxy) overrides it. */
        const val DEFAULT_BASE_URL = "https://oauth.secure.pixiv.net/"
        const val DEFAULT_WEB_BASE_URL = "https://app-api.pixiv.net/"
        const val REDIRECT_URI = "https://app-api.pixiv.net/web/v1/users/auth/pixiv/callback"

        /** The client's credentials: set from the build's configuration, none are kept here. */
        @JvmField
        var defaultClientId: String = System.getProperty("app.oauth.client_id", "")

        @JvmField
        var defaultClientSecret: String = System.getProperty("app.oauth.client_secret", "")

        /** The configuration for the current settings. */
        @JvmStatic
        fun default(): AuthConfig {
            val proxy = Shaft.sSettings?.appApiProxy?.trim().orEmpty()
            val base = if (proxy.isEmpty()) DEFAULT_BASE_URL else withSlash(proxy)
            val web = if (proxy.isEmpty()) DEFAULT_WEB_BASE_URL else withSlash(proxy)
            return AuthConfig(
                baseUrl = base,
                loginUrl = web + "web/v1/login",
                signUpUrl = web + "web/v1/provisional-accounts/create",
                redirectUri = if (proxy.isEmpty()) REDIRECT_URI else web + "web/v1/users/auth/pixiv/callback",
                clientId = defaultClientId,
                clientSecret = defaultClientSecret,
                client = "pixiv-android",
            )
        }

        /** The configuration for the settings at first use (Java callers). */
        @JvmField
        val DEFAULT: AuthConfig = default()

        private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
    }
}
