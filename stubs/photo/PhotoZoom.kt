// Stand-in for the zoom view library's zoomable view state (not served here): whether tracing is on
// while its lifecycle is started (ViewLifecycleObserver).
package photo

class PhotoZoom {
    var traceEnabledOnce: Boolean = false
}
