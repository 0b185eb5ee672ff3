// Plain stand-in for the crash-reporting SDK's check for a crash of the previous run (its
// controller's crash marker, session recorder and scope policy), which no served package holds.
package app.net

/** Holds the [hit]: the pieces that tell whether the previous run crashed. */
class HitSpanHolder(val hit: Hit) {

    /** The crash [marker] (its store in v, its file name in k), the [sessionRecorder] and the scope [policy]. */
    class Hit(val marker: Marker, val sessionRecorder: Recorder, val policy: ScopePolicy)

    /** A marker file: [v] its store, [k] its name. */
    class Marker(val v: Any?, val k: Any?)

    /** The session recorder: [store] keeps the scopes recorded. */
    class Recorder(val store: Any?)

    /** The scope that is active now. */
    class ScopePolicy(private val activeScope: String?) {
        /** Whether [recordedScope] is not the active scope. */
        fun isActiveScopeChanged(recordedScope: String): Boolean = activeScope != null && activeScope != recordedScope
    }
}
