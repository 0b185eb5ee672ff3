package app.ixvero

/** One chunk of a streamed model request: the request, its endpoint and limits, the text and its token count. */
data class ProgressEvent(
    val requestId: Long,
    val endpointUrl: String,
    val bodyStart: Int,
    val tokenLimit: Int,
    val chunk: String,
    val tokens: Int?,
)
