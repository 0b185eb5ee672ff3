package reactive

/** A source that, once subscribed, pushes its value to the emitter and completes. */
interface EmitterSource {
    fun subscribe(emitter: androidx.room.w_2)
}

/** A request for one value, produced by [loader]. */
class SourceRequest(val loader: () -> Any?)
