package request

import app.viewer.ImageLoader

/** One run of an image request in a loader, with the keys under which its results are cached. */
class RequestContext(@JvmField val loader: ImageLoader, @JvmField val request: ImageRequest) {
    @JvmField
    val cacheKey: Lazy<String> = lazy { request.key }

    @JvmField
    val memoryCacheKey: Lazy<String> = lazy { cacheKey.value }

    @JvmField
    val resultCacheKey: Lazy<String> = lazy { cacheKey.value + "_result" }

    @JvmField
    val downloadCacheKey: Lazy<String> = lazy { request.uri.value }

    /** The key that names the request in the loader's log. */
    fun logKey(): String = request.key
}
