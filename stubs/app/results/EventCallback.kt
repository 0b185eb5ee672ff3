// Plain stand-in for the event transport's TransportScheduleCallback, which no served package holds.
package app.results

/** Told whether an event was queued: null, or the error. */
fun interface EventCallback {
    fun onResult(error: Exception?)
}
