package state

import data.Source
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects values into one state ([state]) and emits into it, one value per call, what [source]
 * holds from the current offset on.
 */
class StateCollector(private val source: Source) {

    val state = MutableStateFlow<Any?>(null)

    /** The position in [source] of the next value [emit] reads. */
    var offset = 0L
        private set

    /** Makes [value] the collected state; returns it. */
    suspend fun collect(value: Any?): Any? {
        state.emit(value)
        return value
    }

    /** Reads the value at the current offset of [source] and collects it; null once the source ends. */
    suspend fun emit(): Any? {
        val value = source.read(offset) ?: return null
        offset++
        return collect(value)
    }
}
