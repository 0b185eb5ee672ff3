package flows

import android.app.Application
import gallery.PlayerBinder
import kotlinx.coroutines.flow.FlowCollector
import state.AppState
import video.LogoView
import viewer.ViewerModel
import zoom.ZoomImageView

/**
 * Collectors of several flows, chosen by [kind]: 6 hands zoom events to the [target] view,
 * 10 frames to the logo view, 11 events to the viewer model, 12 player updates to the binder,
 * 21 app states to the Application (its night mode).
 */
class FlowCollectors(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> (target as ZoomImageView).onZoomEvent(value)
            10 -> (target as LogoView).showFrame(value as Int)
            11 -> (target as ViewerModel).onEvent(value)
            12 -> (target as PlayerBinder).onPlayerUpdate(value)
            21 -> AppState.apply(target as Application, value as Int)
            else -> throw IllegalStateException("no collector of kind $kind")
        }
    }
}
