package panels

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableSharedFlow

/** A panel screen; while its view is started it follows [refreshRequests] (app.artwork.BackgroundTask kind 8). */
class PanelFragment : Fragment() {

    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
