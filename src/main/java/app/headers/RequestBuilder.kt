package app.headers

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody

/**
 * The builder of an [http.Request] (OkHttp's Request.Builder, as the shipped build holds it):
 * what [http.Request.newBuilder] copies into it.
 */
class RequestBuilder(val fromScratch: Boolean) {
    var url: HttpUrl? = null
    var method: String = "GET"
    var body: RequestBody? = null
    var tags: MutableMap<Class<*>, Any> = mutableMapOf()
    var headers: Headers.Builder = Headers.Builder()
}
