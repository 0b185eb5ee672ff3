package app.lifecycle

import androidx.fragment.app.FragmentActivity

/** Told of an activity's lifecycle event. */
interface LifecycleCallbacks {
    fun onEvent(event: FragmentActivity)
}
