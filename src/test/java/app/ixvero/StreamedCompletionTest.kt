/*
 * Builds a StreamAccumulator around a suspended continuation and feeds it by hand, so each test
 * reads the Result the accumulator resumes with. One test checks that content appended in pieces
 * is returned once, even when finishStream is called twice and fail follows. The other checks the
 * IOException for a stream holding only reasoning text, and the HttpStatusException built from a
 * 429 response.
 */
package app.ixvero

import app.ai.upscale.UpscaleListener
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** A streamed completion: its content and usage accumulated, delivered once; a blank stream and an HTTP error fail it. */
@RunWith(RobolectricTestRunner::class)
class StreamedCompletionTest {

    /**
     * runCatching turns an exception the accumulator resumes with into a failed Result, which the
     * tests read through exceptionOrNull.
     */
    private fun complete(feed: (StreamAccumulator) -> Unit): Result<String> = runBlocking {
        runCatching {
            suspendCancellableCoroutine { continuation ->
                feed(StreamAccumulator("r1", {}, 200, continuation, System.nanoTime()))
            }
        }
    }

    @Test
    fun theContentIsDeliveredOnceWithItsUsageAndALateFailureChangesNothing() {
        val text = complete { stream ->
            stream.contentBuffer.append("Hello").append(", moon")
            stream.reasoningBuffer.append("thinking")
            stream.chunkCount = 2
            stream.usage = JSONObject("""{"prompt_tokens":5,"completion_tokens":3,"completion_tokens_details":{"reasoning_tokens":1}}""")
            stream.completed = true
            stream.finishStream()
            stream.finishStream()
            // This failure comes after the stream has finished; the assertion below expects the
            // delivered content to stand.
            stream.fail(object : UpscaleListener {}, IOException("late"), null)
        }
        assertEquals("Hello, moon", text.getOrThrow())
    }

    @Test
    fun aBlankStreamAndAnHttpErrorFail() {
        val blank = complete { stream ->
            stream.reasoningBuffer.append("only thoughts")
            stream.chunkCount = 4
            stream.finishStream()
        }.exceptionOrNull()
        assertTrue(blank is IOException)
        // 13 is the length of "only thoughts"; no content was appended, so the stream counts as
        // empty.
        assertEquals("empty stream completion: reasoning=13 chars, chunks=4", blank!!.message)

        val refused = Response.Builder().request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(429).message("Too Many Requests")
            .body("slow down".toResponseBody()).build()
        val http = complete { stream -> stream.fail(object : UpscaleListener {}, null, refused) }.exceptionOrNull()
        assertEquals(429, (http as HttpStatusException).statusCode)
        // The message joins the status code with the response body's text.
        assertEquals("HTTP 429: slow down", http.message)
    }
}
