package panels

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow

/** A panel screen; while its view is started it follows [refreshRequests]. */
class PanelFragment : Fragment() {

    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Runs while the view is STARTED: each request redraws the panel's view. */
    suspend fun whileStarted() {
        refreshRequests.collect { view?.invalidate() }
    }
}
