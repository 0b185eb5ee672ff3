package ceui.lisa.network

import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionHolder

/**
 * Client of the app's own server (the community feed): builds [ShaftApiV2Service] on first use for
 * the base URL of the settings ([PixivApiHolder.baseUrl]), signs requests for the signed-in account,
 * turns every answer into an [ApiResult] and keeps the posts it loaded by id.
 */
object ShaftApiV2Client {

    private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

    @Volatile
    private var client: ShaftApiV2Service? = null

    @Volatile
    private var clientBase: String? = null

    private val posts = ConcurrentHashMap<Long, PlazaItem>()

    /** The service for the current settings (rebuilt when the base URL setting changed). */
    @JvmStatic
    fun service(): ShaftApiV2Service {
        val base = PixivApiHolder.baseUrl()
        client?.let { if (clientBase == base) return it }
        return synchronized(this) {
            val current = client
            if (current != null && clientBase == base) {
                current
            } else {
                create(base).also {
                    client = it
                    clientBase = base
                }
            }
        }
    }

    /** The media type of the JSON bodies that the server reads. */
    @JvmStatic
    fun mediaType(): MediaType = JSON

    /**
     * The signer's uid, the time in milliseconds and the signature (HMAC-SHA256 of "uid:ts", keyed
     * with the signed-in account's token), for [uid]; null when no account is signed in.
     */
    @JvmStatic
    fun signedHeadersFor(uid: Long): Triple<String, String, String>? {
        val token = SessionHolder.currentToken()
        if (token.isEmpty()) return null
        val ts = System.currentTimeMillis().toString()
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(token.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val digest = mac.doFinal("$uid:$ts".toByteArray(Charsets.UTF_8))
        val sign = digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
        return Triple(uid.toString(), ts, sign)
    }

    /** Runs [block]; a failure that it throws becomes an [ApiResult.Error] with status 0. */
    suspend fun <T> execute(block: suspend () -> ApiResult<T>): ApiResult<T> = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Error(0, e.message ?: e.javaClass.simpleName, null)
    }

    /** Keeps the loaded posts by id, so that a post opened from a list shows before it reloads. */
    @JvmStatic
    fun onItemsLoaded(items: List<PlazaItem>) {
        for (item in items) posts[item.id] = item
    }

    /** A post that a list loaded, or null. */
    @JvmStatic
    fun cachedPost(id: Long): PlazaItem? = posts[id]

    private fun create(base: String): ShaftApiV2Service {
        val okHttp = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
            .client(okHttp)
            .addCallAdapterFactory(ApiResultAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(Shaft.sGson))
            .build()
            .create(ShaftApiV2Service::class.java)
    }

    /** Lets the service's suspend functions answer with an [ApiResult]. */
    private object ApiResultAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
            val inner = getParameterUpperBound(0, returnType)
            if (getRawType(inner) != ApiResult::class.java || inner !is ParameterizedType) return null
            val bodyType = getParameterUpperBound(0, inner)
            return object : CallAdapter<Any?, Call<ApiResult<Any?>>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any?>): Call<ApiResult<Any?>> = ApiResultCall(call)
            }
        }
    }

    /** A call that always succeeds, with the outcome of [delegate] as an [ApiResult]. */
    private class ApiResultCall(private val delegate: Call<Any?>) : Call<ApiResult<Any?>> {

        override fun enqueue(callback: Callback<ApiResult<Any?>>) {
            delegate.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    val result: ApiResult<Any?> = ApiResult.Error(0, t.message ?: t.javaClass.simpleName, null)
                    callback.onResponse(this@ApiResultCall, Response.success(result))
                }
            })
        }

        override fun execute(): Response<ApiResult<Any?>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(ApiResult.Error(0, e.message ?: e.javaClass.simpleName, null))
        }

        private fun toResult(response: Response<Any?>): ApiResult<Any?> =
            if (response.isSuccessful) {
                ApiResult.Success(response.body())
            } else {
                val raw = try {
                    response.errorBody()?.string()
                } catch (e: IOException) {
                    null
                }
                ApiResult.Error(response.code(), response.message(), raw)
            }

        override fun clone(): Call<ApiResult<Any?>> = ApiResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
