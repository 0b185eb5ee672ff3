// Stand-in for the zoom view library's subsampling engine's flow collectors (not served here): each
// value of a zoom engine flow (0 transform, 1 container size, 2 content size, 3 read mode) or an
// engine event (4) makes the engine load the tiles it now needs.
package app.subsampling

import kotlinx.coroutines.flow.FlowCollector

class EngineFlowCollector(val kind: Int, val engine: SubsamplingEngine) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val caller = when (kind) {
            0 -> "transformChanged"
            1 -> "containerSizeChanged"
            2 -> "contentSizeChanged"
            3 -> "readModeChanged"
            else -> "event:$value"
        }
        engine.refreshTiles(caller)
    }
}
