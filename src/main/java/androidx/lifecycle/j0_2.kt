package androidx.lifecycle

import app.lifecycle.AnalyticsRuntime

/**
 * A posted task of the app: k picks what it does and v holds its target, cast in each branch.
 * Kind 6: tells the analytics runtime in v that triggers are available.
 */
class j0_2(@JvmField val k: Int, @JvmField var v: Any?) : Runnable {

    constructor(k: Int) : this(k, null)

    override fun run() {
        when (k) {
            6 -> (v as AnalyticsRuntime).onTriggersAvailable()
            16 -> (v as app.image.zoom.AnimationState).view.invalidate()
            // Kind 24 (the bottom sheet's corner settling) is used in the tree but not written yet.
            else -> throw UnsupportedOperationException("j0_2 kind $k is not written yet")
        }
    }
}
