package collector

import kotlinx.coroutines.flow.FlowCollector

/** Collects a flow into a callback; kind 2: each value to [onChange]. */
class ValueCollector(private val onChange: (Any?) -> Unit, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> onChange(value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
