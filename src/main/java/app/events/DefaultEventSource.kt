package app.events

/** The event source that hands each event sent to its listeners. */
class DefaultEventSource : EventSource<Any> {
    val listeners = ArrayList<(Event, Any?) -> Unit>()

    fun send(event: Event, payload: Any?) {
        listeners.toList().forEach { it(event, payload) }
    }
}
