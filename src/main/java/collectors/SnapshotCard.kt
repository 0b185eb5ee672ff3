package collectors

import ceui.pixiv.ui.debug.NetworkTestFragment
import ceui.pixiv.ui.debug.NetworkTestUiUpdater
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of a collected flow to the network test screen's UI update of [mode]. */
class SnapshotCard(private val mode: Int, private val fragment: NetworkTestFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        NetworkTestUiUpdater(fragment, mode).invoke(value)
    }
}
