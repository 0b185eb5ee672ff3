// Plain stand-in for the event transport's EventInternal, which no served package holds.
package app.transport

/** One event to send: the [transportName] that it came through and its [payload]. */
class TransportEvent(val transportName: String, val payload: ByteArray)
