/*
 * Exchanges credentials, refresh tokens or sign-in codes for Pixiv OAuth tokens, and builds
 * PKCE-protected login and sign-up URLs. The init block wraps the given OkHttp client with
 * 15-second timeouts and a fixed User-Agent, then builds the Retrofit API on top of it. Both
 * requestToken overloads block on the call and pass the response through parseResponse, which
 * turns it into Success or ServerRejected; exceptions thrown by the call become NetworkError. The
 * URL builders save a fresh verifier through pkceStorage, and a caller passes that verifier back
 * as codeVerifier when exchanging the code.
 */
package auth

import android.net.Uri
import app.emoji.Bridge
import app.login.model.PixivOAuthApi
import app.login.model.RawTokenResponse
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import pkce.FlowUtils
import retrofit2.Response
import retrofit2.Retrofit

/**
 * OAuth client for Pixiv authentication.
 *
 * [requestToken] performs a blocking network call.
 */
class AuthClient(
    internal val config: AuthConfig,
    baseClient: OkHttpClient,
    internal val pkceStorage: Bridge,
) {
    // Lenient JSON parser that ignores unknown keys
    private val json = Json {
        // Unknown keys in the token body are skipped rather than failing the decode. The same
        // instance goes to TokenResponseMapper, so nested decodes follow these rules too.
        ignoreUnknownKeys = true
        isLenient = true
    }

    // Retrofit API for OAuth endpoints
    private val api: PixivOAuthApi

    init {
        // newBuilder leaves baseClient untouched and applies the timeouts and interceptor only to
        // this copy. The interceptor removes any User-Agent before adding one, so each request
        // carries exactly this value.
        val okHttpClient = baseClient.newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", "PixivIOSApp/5.8.3 (iOS 10.3.1; iPhone7,2)")
                        .build()
                )
            }
            .build()

        // Retrofit throws IllegalArgumentException here if config.baseUrl does not end in "/", so
        // a bad config fails at construction.
        api = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(okHttpClient)
            .build()
            .create(PixivOAuthApi::class.java)
    }

    /**
     * Only the arguments that suit grantType need to be set. For example, OAuthUtils passes
     * "refresh_token" with just refreshToken and leaves the rest null.
     */
    fun requestToken(
        grantType: String,
        username: String? = null,
        password: String? = null,
        refreshToken: String? = null,
        code: String? = null,
    ): AuthResult {
        // Parse errors are caught inside parseResponse and become ServerRejected. An IOException
        // from reading the body there still lands in the catch below and becomes NetworkError.
        return try {
            val retrofitResponse = api.fetchToken(
                config.clientId,
                config.clientSecret,
                config.redirectUri,
                grantType,
                username,
                password,
                refreshToken,
                code,
                true,
                true
            ).execute()

            parseResponse(retrofitResponse)
        } catch (e: IOException) {
            NetworkError(e.message ?: "Network error", e)
        } catch (e: Exception) {
            // Both catches give NetworkError and differ only in the default message used when the
            // exception has none.
            NetworkError(e.message ?: "Unexpected error", e)
        }
    }

    /**
     * The [grantType] grant (authorization_code) for the [code] that the sign-in page's callback
     * gave, with the PKCE [codeVerifier] kept when the page was opened, for the client [clientId].
     */
    fun requestToken(grantType: String, code: String, codeVerifier: String, clientId: String): AuthResult {
        // This overload uses the clientId argument instead of config.clientId, and it maps every
        // exception to NetworkError.
        return try {
            parseResponse(
                api.exchangeCode(
                    clientId, config.clientSecret, config.redirectUri, grantType, code, codeVerifier, true
                ).execute()
            )
        } catch (e: Exception) {
            NetworkError(e.message ?: "Network error", e)
        }
    }

    fun generateLoginUrl(): String {
        // Each call creates a new verifier and challenge. The verifier is saved before the URL is
        // returned, so it matches the challenge in that URL.
        val (verifier, challenge) = FlowUtils.generatePkce()
        pkceStorage.savePkceVerifier(verifier)

        return Uri.parse(config.loginUrl)
            .buildUpon()
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("client", config.client)
            .build()
            .toString()
    }

    /**
     * Same steps as generateLoginUrl, but based on config.signUpUrl.
     */
    fun generateSignUpUrl(): String {
        val (verifier, challenge) = FlowUtils.generatePkce()
        pkceStorage.savePkceVerifier(verifier)

        return Uri.parse(config.signUpUrl)
            .buildUpon()
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("client", config.client)
            .build()
            .toString()
    }

    /** Parse a Retrofit [Response] into an [AuthResult]. */
    private fun parseResponse(response: Response<ResponseBody>): AuthResult {
        val code = response.raw().code
        // string() consumes the body, which can be read only once, so the text is kept in raw and
        // reused as Success.rawBody. Retrofit gives a null body for unsuccessful responses.
        val raw = response.body()?.string()

        return when {
            !response.raw().isSuccessful -> {
                // An error with no body text falls back to a message such as "HTTP 401".
                val errorMessage = response.errorBody()?.string() ?: "HTTP $code"
                ServerRejected(code, errorMessage, null)
            }

            raw != null -> {
                try {
                    // A body missing a required field, or one that is not JSON, throws here and
                    // becomes ServerRejected with the original HTTP code.
                    val rawResponse = json.decodeFromString(
                        RawTokenResponse.serializer(), raw
                    )
                    Success(
                        TokenResponseMapper.toOAuthResponse(rawResponse, json), raw
                    )
                } catch (e: Exception) {
                    ServerRejected(
                        code, "Failed to parse response: ${e.message}", e
                    )
                }
            }

            else -> ServerRejected(code, "Empty response body", null)
        }
    }
}
