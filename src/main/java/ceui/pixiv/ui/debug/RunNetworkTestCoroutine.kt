package ceui.pixiv.ui.debug

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.SnapshotCard

class RunNetworkTestCoroutine(private val fragment: NetworkTestFragment, private val mode: Int) {

    // Mode 0 collects the view model's flow; any other mode runs that collection while the view is started.
    suspend fun run() {
        if (mode == 0) {
            fragment.viewModel().stateFlow.collect(SnapshotCard(5, fragment))
        } else {
            // Collection restarts each time the view reaches STARTED and is cancelled when the
            // view drops below it.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                RunNetworkTestCoroutine(fragment, 0).run()
            }
        }
    }
}
