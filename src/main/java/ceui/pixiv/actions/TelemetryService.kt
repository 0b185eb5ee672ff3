package ceui.pixiv.actions

import app.queue.ActionQueue
import app.queue.FailedAction
import app.queue.SucceededAction
import ceui.pixiv.events.EventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Telemetry of the borrowed-account search: payloads recorded here (checked by
 * [TelemetryPayloads.isPayloadValid]) go out with the app's event reports ([EventReporter]).
 */
class TelemetryService(private val owner: String = "") {

    private val pending = ArrayList<TelemetryPayload>()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Keeps [payload] for the next [recordEvents]; false when it fails the checks. */
    fun record(payload: TelemetryPayload): Boolean {
        if (!TelemetryPayloads.isPayloadValid(payload, owner)) return false
        synchronized(pending) { pending.add(payload) }
        return true
    }

    /** Removes and returns the oldest [max] waiting payloads (all when null). */
    fun take(max: Int?): List<TelemetryPayload> = synchronized(pending) {
        val batch = pending.take(max ?: pending.size)
        pending.subList(0, batch.size).clear()
        batch
    }

    /** Starts the event reporter that carries the telemetry. */
    fun start() {
        EventReporter.start()
    }

    /** Sends what waits when the search gave no answer in time. */
    fun onTimeout() {
        scope.launch { recordEvents(this@TelemetryService, "timeout", null) }
    }

    /**
     * Told on the main thread that a queued action succeeded. The queue's outcomes add no payload:
     * only the search's own steps are recorded (through [record]).
     */
    fun onActionSucceeded(outcome: SucceededAction) {}

    /** Told on the main thread that a queued action failed; as [onActionSucceeded], nothing is recorded. */
    fun onActionFailed(outcome: FailedAction) {}

    companion object {
        val idPattern = Regex("[A-Za-z0-9_-]{8,64}")
        val contentTypes = setOf("illust", "novel")
        val pages = setOf("first", "next")
        val routes = setOf("borrowed_official", "preview_fallback", "preview_direct", "cache_hit")
        val kinds = setOf("request", "flow_started", "flow_terminal")
        val outcomes = setOf("started", "success", "failure", "cancelled")
        val flowOutcomes = setOf(
            "official_success", "fallback_success", "preview_success", "cache_success", "cancelled", "total_failure",
        )

        /** Moves the recorded payloads into event reports and flushes them (for [reason]); returns how many. */
        @JvmStatic
        suspend fun recordEvents(owner: TelemetryService, reason: String?, queue: ActionQueue?): Int {
            val batch = ActionBatchSource(owner).next(null)
            if (batch.isEmpty()) return 0
            batch.forEach { payload ->
                EventReporter.enqueue(
                    EventReporter.Event(
                        payload.requesterUid, "search_telemetry", payload.contentType,
                        EventReporter.buildPayload(payload, payload.contentType, payload.requesterUid),
                        payload.occurredAt,
                    )
                )
            }
            EventReporter.flush(reason ?: "telemetry")
            return batch.size
        }
    }
}
