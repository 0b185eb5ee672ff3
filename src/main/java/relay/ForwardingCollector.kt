package relay

import kotlinx.coroutines.flow.FlowCollector
import pipeline.Stage

/** Passes each value through [stage] on to [downstream]. */
class ForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    private val stage: Stage,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(stage.apply(value))
    }
}
