/*
 * Checks a telemetry payload field by field against limits and the fixed sets in TelemetryService,
 * then against rules for its event type, then against the owner; the first failed check returns
 * false. A separate helper wraps an error in a FailDecision with a permanent-failure message.
 */
package ceui.pixiv.actions

import app.queue.FailDecision

internal object TelemetryPayloads {
    fun isPayloadValid(payload: TelemetryPayload, owner: String): Boolean {
        if (payload.eventId.matches(TelemetryService.idPattern).not()) return false
        if (payload.flowId.matches(TelemetryService.idPattern).not()) return false
        if (payload.occurredAt <= 0) return false
        if (payload.requesterUid <= 0) return false
        // A null borrowedUid passes; a non-null one must be positive.
        if (payload.borrowedUid?.let { it <= 0 } == true) return false
        if (payload.query.length > 1_000) return false
        if (payload.contentType !in TelemetryService.contentTypes) return false
        if (payload.page !in TelemetryService.pages) return false
        if (payload.route !in TelemetryService.routes) return false
        if (payload.eventType !in TelemetryService.kinds) return false
        if (payload.outcome !in TelemetryService.outcomes) return false
        if (payload.flowOutcome?.let { it !in TelemetryService.flowOutcomes } == true) return false
        // A null reason or errorType passes; only a length over 100 fails.
        if (payload.reason?.length?.let { it > 100 } == true) return false
        if (payload.errorType?.length?.let { it > 100 } == true) return false
        if (payload.httpStatus?.let { it !in 100..599 } == true) return false
        // The inclusive range 0..86,400,000 ms allows up to one day.
        if (payload.durationMs?.let { it !in 0L..86_400_000L } == true) return false
        // Both must be non-blank and at most 50 characters, so a 51-character version fails.
        if (payload.appVersion.isNullOrBlank() || payload.appVersion.length > 50) return false
        if (payload.appChannel.isNullOrBlank() || payload.appChannel.length > 50) return false
        // Request events need a non-started outcome and no flow fields, plus a borrowedUid when
        // routed via borrowed_official. Flow_started needs outcome started.
        val eventValid = when (payload.eventType) {
            "request" -> payload.outcome != "started" &&
                payload.flowOutcome == null &&
                payload.durationMs == null &&
                (payload.route != "borrowed_official" || payload.borrowedUid != null)
            "flow_started" -> payload.outcome == "started" &&
                payload.flowOutcome == null &&
                payload.durationMs == null
            "flow_terminal" -> {
                // Each flow outcome fixes the outcome and, for successes, the route; for example,
                // fallback_success needs success and preview_fallback.
                val outcomeValid = when (payload.flowOutcome) {
                    "official_success" -> payload.outcome == "success" &&
                        payload.route == "borrowed_official" &&
                        payload.borrowedUid != null
                    "fallback_success" -> payload.outcome == "success" &&
                        payload.route == "preview_fallback"
                    "preview_success" -> payload.outcome == "success" &&
                        payload.route == "preview_direct"
                    "cache_success" -> payload.outcome == "success" &&
                        payload.route == "cache_hit"
                    "cancelled" -> payload.outcome == "cancelled"
                    "total_failure" -> payload.outcome == "failure"
                    else -> false
                }
                // Only terminal events carry a duration; the other two types require it to be
                // null.
                outcomeValid && payload.durationMs != null
            }
            else -> false
        }
        if (eventValid.not()) return false
        // A blank owner accepts any requester; otherwise it must equal the uid as decimal text,
        // for example "42" for 42.
        return owner.isBlank() || owner == payload.requesterUid.toString()
    }

    fun createPermanentFailure(error: Throwable?, reason: String): FailDecision {
        return FailDecision(error, "permanent telemetry failure: $reason")
    }
}
