// Plain stand-in for the event transport's DefaultScheduler (its backends and executor), which no
// served package holds.
package app.scheduling

import app.transport.TransportEvent
import java.util.concurrent.Executor
import java.util.logging.Logger

/** Queues events on [executor] for the backends of [backendRegistry]. */
class EventScheduler(val executor: Executor, val backendRegistry: BackendRegistry) {

    /** The backends by name. */
    fun interface BackendRegistry {
        fun get(name: String): Backend?
    }

    /** A backend: [prepare] readies an event for it. */
    fun interface Backend {
        fun prepare(event: TransportEvent): TransportEvent
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger("DefaultScheduler")
    }
}
