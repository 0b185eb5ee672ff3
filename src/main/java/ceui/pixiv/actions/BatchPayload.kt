/*
 * Groups telemetry events for one batch; the list defaults to null.
 */
package ceui.pixiv.actions

data class BatchPayload(
    val events: List<TelemetryPayload>? = null,
)
