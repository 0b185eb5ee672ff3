package ceui.pixiv.api

import app.callbacks.SuspendTaskRunner
import ceui.lisa.activities.Shaft
import ceui.pixiv.shaftapi.RequestContext
import ceui.pixiv.shaftapi.ShaftApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionHolder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * Holds the web API client: built on first use for the base URL of the settings (the web API
 * base URL setting, Settings.appApiProxy, else [DEFAULT_BASE_URL]) and sending the signed-in
 * account's token; [reset] drops it so that the next call builds it for changed settings.
 */
object PixivApiHolder {

    /** The site's own web API host, used when the settings name none. */
    const val DEFAULT_BASE_URL = "https://app-api.pixiv.net/"

    /** The host of [DEFAULT_BASE_URL], which full addresses are checked against. */
    private val DEFAULT_HOST = DEFAULT_BASE_URL.toHttpUrl().host

    /** The site's web host, used for the web search when the settings name no base URL. */
    const val WEB_BASE_URL = "https://www.pixiv.net/"

    @Volatile
    private var client: ApiClient? = null

    @Volatile
    private var webClient: PixivApi? = null

    /** The web search client: on the settings' base URL where one is set, else [WEB_BASE_URL]. */
    @JvmStatic
    fun pixivApi(): PixivApi = webClient ?: synchronized(this) {
        webClient ?: build(if (Shaft.sSettings?.appApiProxy?.trim().isNullOrEmpty()) WEB_BASE_URL else baseUrl())
            .create(PixivApi::class.java).also { webClient = it }
    }

    @Volatile
    private var shaftClient: Pair<String, ShaftApi>? = null

    /** The client of the app server's plan calls, on [baseUrl] (rebuilt when it changed). */
    @JvmStatic
    fun shaftApi(): ShaftApi {
        val base = baseUrl()
        shaftClient?.let { if (it.first == base) return it.second }
        return synchronized(this) {
            shaftClient?.takeIf { it.first == base }?.second
                ?: build(base).create(ShaftApi::class.java).also { shaftClient = base to it }
        }
    }

    /** Same as [shaftApi]. */
    @JvmStatic
    fun shaftService(): ShaftApi = shaftApi()

    /** The app server's client with the signed-in account's uid, for the calls that it signs. */
    @JvmStatic
    fun requestContext(): RequestContext = RequestContext(shaftApi(), SessionHolder.currentUserId())

    /** The client for the current settings and account. */
    @get:JvmName("api")
    val api: ApiClient
        get() = client ?: synchronized(this) {
            client ?: create().also { client = it }
        }

    /** Same as [api]. */
    @JvmStatic
    fun getApi(): ApiClient = api

    /** Same as [api]. */
    @JvmStatic
    fun apiClient(): ApiClient = api

    /** Same as [api]. */
    @JvmStatic
    fun client(): ApiClient = api

    /** The base URL that calls go to: the setting's, with a trailing slash, or the default. */
    @JvmStatic
    fun baseUrl(): String {
        val proxy = Shaft.sSettings?.appApiProxy?.trim().orEmpty()
        return when {
            proxy.isEmpty() -> DEFAULT_BASE_URL
            proxy.endsWith("/") -> proxy
            else -> "$proxy/"
        }
    }

    /** Drops the client, so that the next call builds one for the current settings. */
    fun reset() {
        synchronized(this) {
            client = null
            webClient = null
        }
    }

    private val refreshLock = Any()

    private fun create(): ApiClient = build(baseUrl()).create(ApiClient::class.java)

    private fun build(base: String): Retrofit {
        val okHttp = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                // A call that names its own token (a borrowed account's) keeps it.
                val token = if (chain.request().header("Authorization") != null) "" else SessionHolder.currentToken()
                val request = chain.request().newBuilder()
                // A full address on the default host (gallery.UserWorksPageLoader's) goes to the base URL too.
                val url = chain.request().url
                val current = baseUrl()
                if (url.host == DEFAULT_HOST && current != DEFAULT_BASE_URL) {
                    request.url(current.toHttpUrl().resolve(url.encodedPath.drop(1) + url.encodedQuery?.let { "?$it" }.orEmpty())!!)
                }
                if (token.isNotEmpty()) {
                    request.header("Authorization", "Bearer $token")
                }
                val response = chain.proceed(request.build())
                // An expired token answers 400 invalid_grant: refresh it once (SuspendTaskRunner
                // kind 10, through the sign-in client) and send the call again with the new one.
                if (response.code != 400 || token.isEmpty() ||
                    !response.peekBody(4096).string().contains("invalid_grant")
                ) return@Interceptor response
                val fresh = synchronized(refreshLock) {
                    SessionHolder.currentToken().takeIf { it != token }
                        ?: runBlocking { SuspendTaskRunner(10, null, 0).run(this) as String? }
                } ?: return@Interceptor response
                response.close()
                chain.proceed(request.header("Authorization", "Bearer $fresh").build())
            })
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(Shaft.sGson))
            .build()
    }
}
