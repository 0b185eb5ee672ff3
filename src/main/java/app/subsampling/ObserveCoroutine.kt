/*
 * Suspend function object that, by kind, collects one ZoomableEngine flow (transform, container
 * size, content size or read mode) or the engine's eventFlow. Each value goes to an
 * EngineFlowCollector tagged with the matching kind number. It suspends while the flow is
 * collected, so it ends when that flow completes or the calling coroutine is cancelled.
 */
package app.subsampling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

import app.zoomable.ZoomableEngine

class ObserveCoroutine(val kind: Int, val target: SubsamplingEngine) : suspend (CoroutineScope) -> Unit {

    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // Each of the first four branches casts zoomable.engine to ZoomableEngine, so another
        // engine type throws ClassCastException. Any kind above 3 collects eventFlow with
        // collector kind 4.
        when (kind) {
            // Transform changes are debounced by 100 ms, so during rapid gestures only a value
            // that holds that long is delivered.
            0 -> (target.zoomable.engine as ZoomableEngine).transform
                .debounce { 100L }
                .collect(EngineFlowCollector(0, target))
            1 -> (target.zoomable.engine as ZoomableEngine).containerSize
                .collect(EngineFlowCollector(1, target))
            2 -> (target.zoomable.engine as ZoomableEngine).contentSize
                .collect(EngineFlowCollector(2, target))
            3 -> (target.zoomable.engine as ZoomableEngine).readMode
                .collect(EngineFlowCollector(3, target))
            else -> target.eventFlow.collect(EngineFlowCollector(4, target))
        }
    }
}
