package app.ixvero

import android.app.Activity
import android.view.View
import appcontext.ContextUtils
import ceui.lisa.activities.Shaft
import gallery.DragHandle

/**
 * Holds per-activity state.
 */
internal class ShaftActivityHelper(
    private val activity: Activity,
    owner: androidx.lifecycle.LifecycleOwner
) {
    /**
     * Throws ClassCastException if the application is not a Shaft.
     */
    private val settings: ShaftSettings = (ContextUtils.application(activity) as Shaft).settings
    private val lifecycleObserver: androidx.lifecycle.n_2 =
        androidx.lifecycle.n_2(5, this)

    /**
     * These stay null until the caller assigns them.
     */
    var binding: DragHandle? = null
    var rootView: View? = null
}
