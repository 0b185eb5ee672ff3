/*
 * Builds a payload for one target and queues it as a single event with the given type.
 */
package ceui.pixiv.events

internal suspend fun EventReporter.report(
    payload: Any,
    targetType: String,
    targetId: Long,
    type: String,
) {
    val rawJson = buildPayload(payload, targetType, targetId)
    enqueue(EventReporter.Event(targetId, type, targetType, rawJson))
}
