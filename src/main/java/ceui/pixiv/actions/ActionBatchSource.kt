package ceui.pixiv.actions

/** Hands out the telemetry payloads that wait in [service], a batch at a time. */
class ActionBatchSource(private val service: TelemetryService) {

    /** The next batch: at most [max] payloads (all that wait when null); empty when none wait. */
    suspend fun next(max: Int?): ArrayList<TelemetryPayload> = ArrayList(service.take(max))
}
