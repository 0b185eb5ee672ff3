/*
 * Turns each streamed chunk event into a ProgressEvent on owner.progressEvents, tagged with this
 * request's fixed settings.
 */
package app.ixvero

class StreamChunkCallback(
    val owner: MessageCacheStore,
    val requestId: Long,
    val endpointUrl: String,
    val bodyStart: Int,
    val tokenLimit: Int,
) : (ProgressSink) -> Unit {

    override fun invoke(event: ProgressSink) {
        // The local names are crossed, but each value returns to its same-named field.
        val progress = event.chunk
        val chunk = event.tokens

        owner.progressEvents.value = (ProgressEvent(
            requestId = requestId,
            endpointUrl = endpointUrl,
            bodyStart = bodyStart,
            tokenLimit = tokenLimit,
            chunk = progress,
            tokens = chunk,
        ))
    }
}
