/*
 * Keeps per-activity state: the shared Settings, an n_2 built with this helper, and a binding and
 * root view that start null.
 */
package app.ixvero

import android.app.Activity
import android.view.View
import ceui.lisa.activities.Shaft
import ceui.lisa.utils.Settings
import gallery.DragHandle

/**
 * Holds per-activity state.
 */
internal class ShaftActivityHelper(
    private val activity: Activity,
    owner: androidx.lifecycle.LifecycleOwner
) {
    /**
     * The cast throws ClassCastException unless the activity's application is a Shaft.
     */
    val settings: Settings = (activity.application as Shaft).let { Shaft.sSettings }
    val lifecycleObserver: androidx.lifecycle.n_2 =
        androidx.lifecycle.n_2(5, this)

    var binding: DragHandle? = null
    var rootView: View? = null
}
