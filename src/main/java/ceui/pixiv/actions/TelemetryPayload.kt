package ceui.pixiv.actions

/**
 * Payload of a telemetry event.
 */
data class TelemetryPayload(
    val eventId: String,
    val flowId: String,
    val eventType: String?,
    val occurredAt: Long,
    val requesterUid: Long,
    val borrowedUid: Long?,
    val query: String,
    val contentType: String,
    val page: String,
    val route: String,
    val outcome: String,
    val flowOutcome: String?,
    val reason: String?,
    val errorType: String?,
    val httpStatus: Int?,
    val durationMs: Long?,
    val appVersion: String?,
    val appChannel: String?
)
