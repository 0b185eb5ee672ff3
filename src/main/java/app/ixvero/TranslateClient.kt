package app.ixvero

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import ceui.lisa.activities.Shaft

/**
 * Machine translation of plain text through Google's public web endpoint, from a detected source
 * language into a chosen one.
 */
object TranslateClient {

    private const val ENDPOINT = "https://translate.googleapis.com/translate_a/single"

    /** [ENDPOINT], or the same path on the base URL setting (Settings.appApiProxy) when it is set. */
    private val endpoint: String
        get() = Shaft.sSettings?.appApiProxy?.trim().orEmpty()
            .let { if (it.isEmpty()) ENDPOINT else it.trimEnd('/') + "/translate_a/single" }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Where a text is translated to: Google's engine and the target language. */
    data class Target(val language: String)

    /** Google's engine translating into [targetLanguage] (a language tag such as "en" or "zh-CN"). */
    fun google(targetLanguage: String): Target = Target(targetLanguage)

    /**
     * [text] translated for [target]; line breaks are kept. Throws [HttpStatusException] on a
     * reply other than 2xx and IOException when the network fails.
     */
    suspend fun translate(text: String, target: Target): String {
        if (text.isBlank()) return text
        val url = endpoint.toHttpUrl().newBuilder()
            .addQueryParameter("client", "gtx")
            .addQueryParameter("sl", "auto")
            .addQueryParameter("tl", target.language)
            .addQueryParameter("dt", "t")
            .addQueryParameter("q", text)
            .build()
        val body = withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                val string = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw HttpStatusException(response.code, "translate: HTTP ${response.code}")
                }
                string
            }
        }
        // The reply's first element lists the translated segments, each as [translated, source, ...].
        val segments = JSONArray(body).getJSONArray(0)
        val out = StringBuilder()
        for (i in 0 until segments.length()) {
            val segment = segments.optJSONArray(i) ?: continue
            out.append(segment.optString(0))
        }
        return out.toString()
    }
}
