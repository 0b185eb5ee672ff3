/*
 * Acknowledges a telemetry event with an ok flag, the event id and a duplicate flag; both flags
 * default to false.
 */
package ceui.pixiv.shaftapi

data class TelemetryAck(
    val ok: Boolean = false,
    val eventId: String? = null,
    val duplicate: Boolean = false,
) {
    override fun toString(): String =
        "Nana7miSearchTelemetryAck(ok=$ok, eventId=$eventId, duplicate=$duplicate)"
}
