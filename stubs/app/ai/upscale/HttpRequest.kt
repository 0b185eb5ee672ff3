// Plain stand-in for the crash-reporting SDK's HTTP GET request, which no served package holds.
package app.ai.upscale

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A GET of [url] with the query [params] and the headers set. */
class HttpRequest(private val url: String, private val params: Map<String, String>) {
    private val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String): HttpRequest = apply { headers[name] = value }

    /** Sends the request and reads the whole answer. */
    @Throws(IOException::class)
    fun execute(): HttpResponse {
        val query = params.entries.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
        }
        val full = if (query.isEmpty()) url else url + (if ('?' in url) "&" else "?") + query
        val connection = URL(full).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() }
            return HttpResponse(code, body)
        } finally {
            connection.disconnect()
        }
    }
}

/** An answer: its status [code] and its [body]. */
class HttpResponse(val code: Int, val body: String?)
