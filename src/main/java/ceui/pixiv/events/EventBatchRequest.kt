package ceui.pixiv.events

/** A batch of events for [uid], sent by [EventReporter.flush]; [reason] says what started it. */
data class EventBatchRequest(
    val uid: Long,
    val reason: String,
    val events: List<EventReporter.Event>,
)
