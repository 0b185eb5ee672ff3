/*
 * Lifecycle observer with two behaviours chosen by kind. Kind 0 treats target as a
 * SubsamplingEngine: on every event it logs at debug level and checks whether the engine's own
 * lifecycle is at least STARTED. When the stopped flag changes, it cleans tiles on stop and
 * refreshes tiles in both directions. Any other kind treats target as a PhotoZoom and toggles its
 * traceEnabledOnce on start and stop events.
 */
package app.subsampling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.zoomcore.LogLevel

import photo.PhotoZoom

import app.support.EngineSupport.checkThread as requireMainThread

class ViewLifecycleObserver(val kind: Int, val target: Any) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // Stops the engine while its lifecycle is below STARTED
                val engine = target as SubsamplingEngine
                val logger = engine.logger
                val tag = logger.tag
                val pipeline = logger.pipeline
                val minLevel = logger.level
                val debug = LogLevel.Debug
                // Logs only when Debug is at or above the logger's minimum level, and the message
                // reports the state of the source lifecycle.
                if (debug >= minLevel) {
                    pipeline.log(
                        debug,
                        tag,
                        "SubsamplingEngine. lifecycle. " + source.lifecycle.currentState +
                            ". disabledAutoStopWithLifecycle=false. '" + engine.imageKey + "'",
                    )
                }
                val lifecycle = engine.lifecycle
                // Reads the engine's own lifecycle rather than source, and does nothing when the
                // engine has none.
                if (lifecycle != null) {
                    val started = lifecycle.currentState >= Lifecycle.State.STARTED
                    val stopped = !started
                    // The main-thread check runs before stopped is read or changed.
                    requireMainThread()
                    // Acts only on a change, so repeated events in the same state do nothing. For
                    // example, ON_PAUSE leaves the state at STARTED and changes nothing, while
                    // ON_STOP drops it to CREATED and stops the engine.
                    if (engine.stopped != stopped) {
                        if (debug >= minLevel) {
                            pipeline.log(debug, tag, "SubsamplingEngine. stopped=$stopped. '" + engine.imageKey + "'")
                        }
                        engine.stopped = stopped
                        val caller = if (!started) "stopped" else "started"
                        // Tiles are cleaned only when stopping, but refreshTiles runs in both
                        // cases with the caller label.
                        if (!started) {
                            engine.tileManager?.clean(caller)
                        }
                        engine.refreshTiles(caller)
                    }
                }
            }
            else -> {
                val zoom = target as PhotoZoom
                if (event == Lifecycle.Event.ON_START) {
                    // Events other than ON_START and ON_STOP leave traceEnabledOnce unchanged.
                    zoom.traceEnabledOnce = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    zoom.traceEnabledOnce = false
                }
            }
        }
    }
}
