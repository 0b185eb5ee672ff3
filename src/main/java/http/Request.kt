/*
 * Holds an HTTP request's URL, method, headers, optional body and class-keyed tags, plus a
 * settable cache-control value. newBuilder copies these into a fresh RequestBuilder so that a
 * variant can be built, and toString renders a one-line summary.
 */
package http

import app.headers.RequestBuilder
import okhttp3.CacheControl as SnapshotManifest
import okhttp3.Headers as FeedItem
import okhttp3.HttpUrl
import okhttp3.RequestBody

/**
 * An HTTP request.
 */
class Request internal constructor(
  val url: HttpUrl,
  val method: String,
  val headers: FeedItem,
  val body: RequestBody?,
  internal val tags: Map<Class<*>, Any>
) {
  var cacheControl: SnapshotManifest? = null

  /**
   * Each read returns a new builder, and the tags are copied into a new mutable map, so edits made
   * through it leave this request unchanged.
   */
  val newBuilder: RequestBuilder
    get() {
      val builder = RequestBuilder(false)
      builder.url = url
      builder.method = method
      builder.body = body
      builder.tags = if (tags.isEmpty()) mutableMapOf() else tags.toMutableMap()
      builder.headers = headers.newBuilder()
      return builder
    }

  override fun toString(): String {
    return buildString {
      append("Request{method=")
      append(method)
      append(", url=")
      append(url)
      // Headers and tags are left out when empty, giving for example Request{method=GET, url=...}.
      if (headers.size != 0) {
        append(", headers=[")
        headers.forEachIndexed { index, pair ->
          val (k, v) = pair
          if (index > 0) append(", ")
          append(k).append(':').append(v)
        }
        append(']')
      }
      if (tags.isNotEmpty()) {
        append(", tags=").append(tags)
      }
      append('}')
    }
  }
}
