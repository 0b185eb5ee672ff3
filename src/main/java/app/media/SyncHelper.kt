package app.media

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells its collectors ([events]) each time the downloads in progress were updated. */
object SyncHelper {
    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmStatic
    val events: SharedFlow<Unit> = updates

    /** Tells the collectors of [events] that the downloads in progress changed. */
    @JvmStatic
    fun notifyUpdated() {
        updates.tryEmit(Unit)
    }
}
