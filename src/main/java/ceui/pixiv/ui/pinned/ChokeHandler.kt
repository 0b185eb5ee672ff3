package ceui.pixiv.ui.pinned

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow

/** The pinned list's screen; while its view is started it follows [refreshRequests]. */
class ChokeHandler : Fragment() {

    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Runs while the view is STARTED: each request reloads the pinned list's view. */
    suspend fun whileStarted() {
        refreshRequests.collect { view?.invalidate() }
    }
}
