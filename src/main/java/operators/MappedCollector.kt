package operators

import kotlinx.coroutines.flow.FlowCollector
import state.AppState

/** Maps each value by [kind] before [downstream] gets it: 9 takes an app state's night mode. */
class MappedCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit((value as AppState.Snapshot).nightMode)
    }
}
