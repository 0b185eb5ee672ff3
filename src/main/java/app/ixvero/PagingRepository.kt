package app.ixvero

import analytics.AnalyticsHolder
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Response

/** Shared steps of the streamed model requests: failing a waiting caller, logging usage, HTTP errors. */
object PagingRepository {

    /** Resumes [callback] with [error] unless it has already been resumed or cancelled. */
    fun resumeWithFailure(callback: CancellableContinuation<String>, error: Exception) {
        if (callback.isActive) callback.resumeWithException(error)
    }

    /** Logs a completion's token usage (-1 where the server did not report it) and its duration. */
    fun logUsage(promptTokens: Int, completionTokens: Int, reasoningTokens: Int, elapsedMs: Long, reasoningChars: Int) {
        AnalyticsHolder.logNotice(promptTokens, completionTokens, reasoningTokens, elapsedMs, reasoningChars)
    }

    /** The body of [response] as text, cut to [maxChars]; empty when it has none or cannot be read. */
    fun readErrorBody(response: Response, maxChars: Int): String {
        val text = try {
            response.body?.string().orEmpty()
        } catch (e: Exception) {
            ""
        }
        return if (text.length > maxChars) text.take(maxChars) else text
    }

    /** The error for an HTTP reply with status [code] and [message]. */
    fun httpError(code: Int, message: String): HttpStatusException =
        HttpStatusException(code, "HTTP $code: $message")
}
