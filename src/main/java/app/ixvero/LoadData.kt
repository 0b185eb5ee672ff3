// Result's constructor and throwOnFailure are internal to the standard library: this is a
// hand-written suspend function that reads its resumed result raw, as MainFlowContinuation hands it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixvero

import app.ai.upscale.UpscaleListener
import bi.c_2
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/** The owner on whose behalf [loadData]'s stream reports its failure. */
private object ModelStreamOwner : UpscaleListener

/**
 * One chat completion from the OpenAI-style model API at [baseUrl] (`POST …/chat/completions`
 * with [apiKey] as bearer token): [systemPrompt] and [userText] sent to [model]. With [stream] the
 * reply is read as server-sent chunks, each content piece passed to [onChunk] as a ProgressSink
 * (the piece and the count of pieces so far); without, as one JSON reply. [onRequest] runs just
 * before the request goes out. Returns the reply's content (or COROUTINE_SUSPENDED); throws
 * HttpStatusException on an HTTP error and IOException on a failed or empty stream.
 *
 * A hand-written suspend function: its state between resumptions is kept in
 * [MainFlowContinuation], which calls back in here with nulls (the saved values are used).
 */
fun PagingRepository.loadData(
    baseUrl: String?,
    apiKey: String?,
    model: String?,
    systemPrompt: String?,
    userText: String?,
    onChunk: ((Any?) -> Any?)?,
    client: OkHttpClient?,
    stream: Boolean?,
    onRequest: (() -> Any?)?,
    continuation: c_2,
): Any? {
    val state = if (continuation is MainFlowContinuation && continuation.label and Int.MIN_VALUE != 0) {
        continuation.label -= Int.MIN_VALUE
        continuation
    } else {
        MainFlowContinuation(this, continuation)
    }
    var result: Any? = state.result
    when (state.label) {
        0 -> {
            Result<Any?>(result).throwOnFailure()
            onRequest?.invoke()
            val messages = JSONArray()
                .put(JSONObject().put("role", "system").put("content", systemPrompt))
                .put(JSONObject().put("role", "user").put("content", userText))
            val body = JSONObject()
                .put("model", model)
                .put("stream", stream == true)
                .put("messages", messages)
            val request = Request.Builder()
                .url(baseUrl!!.trimEnd('/') + "/chat/completions")
                .header("Authorization", "Bearer $apiKey")
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            val call = Ref.ObjectRef<Any?>()
            call.element = client!!.newCall(request)
            state.firstText = baseUrl
            state.secondText = apiKey
            state.thirdText = model
            state.fourthText = systemPrompt
            state.fifthText = userText
            state.listener = onChunk
            state.response = client
            state.isCached = stream
            state.callbackRef = onRequest
            state.resultRef = call
            state.label = 1
            val read: suspend () -> String = { awaitReply(call.element as Call, onChunk, stream == true) }
            result = read.startCoroutineUninterceptedOrReturn(state)
            if (result === COROUTINE_SUSPENDED) return result
        }
        1 -> Result<Any?>(result).throwOnFailure()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return result
}

/** Sends [call] and collects its reply into a StreamAccumulator, which resumes with the content. */
private suspend fun awaitReply(call: Call, onChunk: ((Any?) -> Any?)?, stream: Boolean): String =
    suspendCancellableCoroutine { cont ->
        val accumulator = StreamAccumulator(
            UUID.randomUUID().toString(),
            { event -> onChunk?.invoke(event) },
            2000,
            cont,
            System.nanoTime(),
        )
        cont.invokeOnCancellation {
            accumulator.cancelled = true
            call.cancel()
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                accumulator.fail(ModelStreamOwner, e, null)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!response.isSuccessful) {
                        accumulator.fail(ModelStreamOwner, null, response)
                        return
                    }
                    try {
                        if (stream) readChunks(response, accumulator) else readWhole(response, accumulator)
                        accumulator.completed = true
                        accumulator.finishStream()
                    } catch (e: Exception) {
                        accumulator.fail(ModelStreamOwner, e, null)
                    }
                }
            }
        })
    }

/** Reads the `data:` lines of a streamed reply up to `[DONE]`. */
private fun readChunks(response: Response, accumulator: StreamAccumulator) {
    val source = response.body!!.source()
    while (!accumulator.cancelled) {
        val line = source.readUtf8Line() ?: break
        if (!line.startsWith("data:")) continue
        val data = line.removePrefix("data:").trim()
        if (data == "[DONE]") break
        val json = JSONObject(data)
        json.optJSONObject("usage")?.let { accumulator.usage = it }
        val delta = json.optJSONArray("choices")?.optJSONObject(0)?.optJSONObject("delta") ?: continue
        if (!delta.isNull("reasoning_content")) accumulator.reasoningBuffer.append(delta.optString("reasoning_content"))
        val text = if (delta.isNull("content")) "" else delta.optString("content")
        if (text.isEmpty()) continue
        accumulator.contentBuffer.append(text)
        accumulator.chunkCount++
        accumulator.chunkListener(ProgressSink(text, accumulator.chunkCount))
    }
}

/** Reads a reply sent in one piece: its first choice's message and its usage. */
private fun readWhole(response: Response, accumulator: StreamAccumulator) {
    val json = JSONObject(response.body!!.string())
    json.optJSONObject("usage")?.let { accumulator.usage = it }
    val message = json.optJSONArray("choices")?.optJSONObject(0)?.optJSONObject("message") ?: return
    if (!message.isNull("content")) accumulator.contentBuffer.append(message.optString("content"))
    accumulator.chunkCount = 1
}
