package progress

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The progress of a batch job: [ticks] fires once for each finished step, and [finished] turns
 * true once the whole job is done.
 */
class ProgressTracker {

    val ticks = MutableSharedFlow<Unit>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val finished = MutableStateFlow(false)

    fun done() {
        finished.value = true
    }
}
