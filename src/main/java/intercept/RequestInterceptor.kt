package intercept

import app.image.decode.DecodeResult

/** A step around an image request: it may change the request, answer it, or pass it on. */
interface RequestInterceptor {
    /** Orders the interceptors: lower weights run first. */
    val sortWeight: Int

    suspend fun intercept(chain: InterceptorChain): Result<DecodeResult>
}
