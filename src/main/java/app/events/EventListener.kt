package app.events

/** A listener handed each [Event] that it is sent. */
fun interface EventListener {
    fun onEvent(event: Event)
}
