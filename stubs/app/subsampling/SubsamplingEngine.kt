// Stand-in for the zoom view library's subsampling engine (panpf zoomimage, not served here): for one
// zoomable view it shows a large image in tiles decoded by region at the sample size that the
// current zoom needs. It keeps the tile manager and the state copied from it (tiles in front and
// behind, the image region loaded, the sample size), follows the zoom engine's flows
// (ObserveCoroutine, EngineFlowCollector) and stops loading while its lifecycle is below STARTED
// (ViewLifecycleObserver). Only the members that the app's classes use are here.
package app.subsampling

import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import app.zoomable.ZoomableEngine
import app.zoomcore.LogLevel
import app.zoomcore.ZoomConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tile.Tile

class SubsamplingEngine(
    /** The zoomable view whose engine gives the visible part of the image and the scale. */
    val zoomable: Zoomable,
    val logger: ZoomConfig = zoomable.engine.logger,
    /** Told after each change of the state below (a redraw). */
    val onChanged: (SubsamplingEngine) -> Unit = {},
) {
    /** The zoomable view as the engine sees it. */
    interface Zoomable {
        val engine: ZoomableEngine
    }

    /** The image shown in tiles: its key for logs. */
    fun interface ImageSource {
        fun key(): String
    }

    class State {
        var imageSource: ImageSource? = null
    }

    val state = State()
    val eventFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 8)
    var lifecycle: Lifecycle? = null
    var stopped = false
    var tileManager: TileManager? = null
    var foregroundTiles: List<Tile> = emptyList()
    var backgroundTiles: List<Tile> = emptyList()
    var loadRect: Rect = Rect()
    var sampleSize: Int = 0

    val imageKey: String? get() = state.imageSource?.key()

    private var scope: CoroutineScope? = null

    /** Shows the image that [decoder] reads in tiles; a null decoder clears the tiles. */
    fun setImage(key: String?, decoder: BitmapRegionDecoder?) {
        tileManager?.clean("setImage")
        tileManager = null
        state.imageSource = key?.let { k -> ImageSource { k } }
        if (decoder != null) {
            tileManager = TileManager(
                decoder,
                ManagerCallback(0, this),
                ManagerCallback(1, this),
                ManagerCallback(2, this),
            )
        }
        refreshTiles("setImage")
    }

    /** Starts following the zoom engine: transform, container and content size, read mode, events. */
    fun start() {
        if (scope != null) return
        val s = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        scope = s
        for (kind in 0..4) {
            s.launch { ObserveCoroutine(kind, this@SubsamplingEngine).invoke(this) }
        }
    }

    fun stop() {
        scope?.cancel()
        scope = null
        tileManager?.clean("stop")
    }

    /**
     * Loads the tiles that cover the visible part of the image at the sample size of the current
     * scale, unless the engine is stopped.
     */
    fun refreshTiles(caller: String) {
        val manager = tileManager ?: return
        if (stopped) {
            if (LogLevel.Debug >= logger.level) {
                logger.pipeline.log(LogLevel.Debug, logger.tag, "SubsamplingEngine. refreshTiles:$caller. interrupted, stopped. '$imageKey'")
            }
            return
        }
        val engineState = zoomable.engine.state
        val visible = engineState.sourceVisibleRect
        val scale = engineState.transform.scaleX
        if (visible.right <= visible.left || visible.bottom <= visible.top || scale <= 0f) return
        val rect = Rect(visible.left.toInt(), visible.top.toInt(), visible.right.toInt(), visible.bottom.toInt())
        manager.refreshTiles(rect, scale, caller)
    }
}
