/*
 * Gathers the streamed answer text, reasoning text, usage data and chunk count for one request,
 * then resumes a waiting coroutine with either the text or an exception. finishStream is the
 * success path and sets finished, so a repeated call returns at once. fail reports errors, but
 * hands off to finishStream when completed is already set.
 */
package app.ixvero

import app.ai.upscale.UpscaleListener
import analytics.AnalyticsHolder
import okhttp3.Response as HttpResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class StreamAccumulator(
    val requestId: String,
    val chunkListener: (ProgressSink) -> Unit,
    val maxBodyChars: Int,
    val callback: CancellableContinuation<String>,
    val startNanos: Long
) {
    val contentBuffer = StringBuilder()
    val reasoningBuffer = StringBuilder()
    var usage: JSONObject? = null

    var stopped = false
    var finished = false
    var cancelled = false
    /**
     * When set, a later fail call still delivers the collected text instead of an error.
     */
    var completed = false

    var chunkCount = 0

    fun finishStream() {
        if (finished) return
        finished = true

        val elapsedMs = (System.nanoTime() - startNanos) / 1_000_000
        val text = contentBuffer.toString()

        // Whitespace-only output counts as empty and fails with an IOException giving the
        // reasoning length and chunk count.
        if (text.isBlank()) {
            val error = IOException(
                "empty stream completion: reasoning=${reasoningBuffer.length}" +
                        " chars, chunks=$chunkCount"
            )
            AnalyticsHolder.logOutput(elapsedMs)
            PagingRepository.resumeWithFailure(callback, error)
            return
        }

        AnalyticsHolder.logVerbose(chunkCount, contentBuffer.length, reasoningBuffer.length)

        // -1 means unreported; reasoning tokens come from completion_tokens_details when present,
        // else from the top-level usage object.
        var promptTokens = -1
        var compTokens = -1
        var reasoningTokens = -1
        usage?.let { u ->
            promptTokens = u.optInt("prompt_tokens", -1)
            compTokens = u.optInt("completion_tokens", -1)
            val ctd = u.optJSONObject("completion_tokens_details")
            if (ctd != null) {
                reasoningTokens = ctd.optInt("reasoning_tokens", -1)
            } else {
                reasoningTokens = u.optInt("reasoning_tokens", -1)
            }
        }
        PagingRepository.logUsage(promptTokens, compTokens, reasoningTokens, elapsedMs, reasoningBuffer.length)

        callback.resume(text)
    }

    fun fail(owner: UpscaleListener, e: Exception?, response: HttpResponse?) {
        if (finished) return

        if (completed) {
            finishStream()
            return
        }

        // A non-success status becomes an HTTP error with the body, or with the exception message
        // if the body is blank. A success status adds the body's first 200 characters to the
        // message, and with no response e passes through, or a generic IOException when e is null.
        val exception = when {
            response != null -> {
                val code = response.code
                if (!response.isSuccessful) {
                    val body = PagingRepository.readErrorBody(response, maxBodyChars)
                    if (body.isBlank()) PagingRepository.httpError(code, e?.message.orEmpty())
                    else PagingRepository.httpError(code, body)
                } else {
                    val body = PagingRepository.readErrorBody(response, maxBodyChars)
                    if (!body.isBlank()) IOException("${e?.message ?: "stream failed"}: ${body.take(200)}")
                    else e ?: IOException("stream failed")
                }
            }
            else -> e ?: IOException("stream failed")
        }
        PagingRepository.resumeWithFailure(callback, exception)
    }
}
